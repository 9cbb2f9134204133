/*
 * Binds rows for a deletion screen. Each tap on a visible selection image flips the item's checked
 * flag and rewrites a caller-supplied TextView with the number of items now selected. The count is
 * kept in checkedNum, which initChecknum seeds. The adapter never counts the flags itself, so the
 * label is right only when the seed matches the list. Unlike the add adapter, there is no upper
 * limit on how many items can be checked.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipItemBean;

import java.util.List;

public class EquipitemDelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;
    /**
     * Label owned by the screen, passed in at construction and rewritten on every tap.
     */
    private TextView textView;
    private Context mContext;
    private List<EquipItemBean> list;
    public int checkedNum;//已选

    /**
     * No OnTfCallBack is accepted here, so mOnTfCallBack stays null and the count reaches the
     * screen only through textView.
     */
    public EquipitemDelectAdapter(Context context, List<EquipItemBean> list,TextView textView) {
        this.mContext = context;
        this.list = list;
        this.textView=textView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipitem, null);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final EquipItemBean item= list.get(position);
        if (item != null) {
            ((ViewHolder)holder).equipnumb_tv.setText(item.getEquipNumb());

            // When show is false the image is GONE, so the row cannot be toggled until the flag is
            // set and the row is bound again.
            if(item.isShow()){
                if(item.isChecked()){
                    ((ViewHolder)holder).pschoice_img.setImageResource(R.drawable.xuanzhong);
                }else{
                    ((ViewHolder)holder).pschoice_img.setImageResource(R.drawable.weixuanzhong);
                }
                ((ViewHolder)holder).pschoice_img.setVisibility(View.VISIBLE);
            }else{
                ((ViewHolder)holder).pschoice_img.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).pschoice_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item.isChecked()){
                        checkedNum=checkedNum-1;
                        ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.weixuanzhong);
                        ((ViewHolder) holder).pschoice_img.setEnabled(true);
                    }else{
                        checkedNum=checkedNum+1;
                        ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.xuanzhong);
                        ((ViewHolder) holder).pschoice_img.setEnabled(true);
                    }
                    item.setChecked(!item.isChecked());
                    // Written after the flag flips, so it shows the new total. Starting from 0,
                    // checking two items gives "删除( 2)", and then unchecking one gives "删除( 1)".
                    textView.setText("删除( "+checkedNum+")");

                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView pschoice_img;
        TextView equipnumb_tv;
        public ViewHolder(View view) {
            super(view);
            this.pschoice_img=view.findViewById(R.id.pschoice_img);
            this.equipnumb_tv=view.findViewById(R.id.equipnumb_tv);
        }
    }
    /**
     * Sets the counter without touching any item or the label. The label changes only on the next
     * tap.
     */
    public void initChecknum(int checkedNum){
        this.checkedNum=checkedNum;
    }
    /**
     * Declared for implementers, but this adapter calls none of its methods.
     */
    public interface OnTfCallBack {
        void onValueAdd(int num,String type);
        void onValueCut(int num,String type);
    }
}
