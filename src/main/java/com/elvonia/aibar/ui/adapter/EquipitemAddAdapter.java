/*
 * Binds the same rows as the plain item adapter, but limits how many items can be selected.
 * checkedNum counts the selected items and tochecknum counts how many more may be selected. Each
 * accepted toggle moves one unit from one counter to the other. Callers seed both counters with
 * initChecknum before the user taps. Every accepted toggle reports the new pair through
 * OnTfCallBack.onValueChange so the screen can update its counters.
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

public class EquipitemAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;
    private Context mContext;
    private List<EquipItemBean> list;
    /**
     * Public so the owner can read the running total. Only initChecknum and the tap handler change
     * it.
     */
    public int checkedNum;//已选
    /**
     * Remaining allowance. It stays 0 until initChecknum is called, and while it is 0 no unchecked
     * item can be checked.
     */
    private int tochecknum;
    public EquipitemAddAdapter(Context context, List<EquipItemBean> list,OnTfCallBack mOnTfCallBack) {
        this.mContext = context;
        this.list = list;
        this.mOnTfCallBack=mOnTfCallBack;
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
                    // Unchecking always succeeds and returns one unit to the allowance.
                    if(item.isChecked()){
                        checkedNum=checkedNum-1;
                        tochecknum=tochecknum+1;
                        ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.weixuanzhong);
                        ((ViewHolder) holder).pschoice_img.setEnabled(true);
                    }else{
                        // With no allowance left the tap is ignored: the flag, the image and both
                        // counters stay as they are, and no callback fires. Example: after
                        // initChecknum(2, 1), one tap on an unchecked item gives (3, 0) and
                        // reports it. A second tap on an unchecked item returns here. Unchecking
                        // either item gives (2, 1) again.
                        if(tochecknum<=0){
                            return;
                        }else{
                            checkedNum=checkedNum+1;
                            tochecknum=tochecknum-1;
                            ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.xuanzhong);
                            ((ViewHolder) holder).pschoice_img.setEnabled(true);
                        }
                    }
                    item.setChecked(!item.isChecked());
                    // Reached only for an accepted toggle, after both counters and the flag have
                    // changed, so the listener always receives the new values.
                    mOnTfCallBack.onValueChange(checkedNum,tochecknum);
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
     * Sets both counters directly without looking at the items' flags, so the caller must pass
     * values that match the list's current selection.
     */
    public void initChecknum(int checkedNum,int tochecknum){
        this.checkedNum=checkedNum;
        this.tochecknum=tochecknum;
    }
    /**
     * Only onValueChange is invoked by this adapter, but implementers must still provide all three
     * methods.
     */
    public interface OnTfCallBack {
        void onValueAdd(int num,String type);
        void onValueCut(int num,String type);
        void onValueChange(int checkedNum,int tochecknum);
    }
}
