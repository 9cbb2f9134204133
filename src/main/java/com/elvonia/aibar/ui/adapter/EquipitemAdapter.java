/*
 * Binds a list of EquipItemBean rows for a RecyclerView. Each row shows the item's number and,
 * when the item's show flag is set, a tappable image that flips the item's checked flag. The
 * adapter keeps the caller's list reference, so flags set here are seen by whoever owns the list.
 * Those flags also decide which image appears the next time the row is bound. No counts are kept,
 * and the stored item-click listener is never called by the shown code.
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

public class EquipitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<EquipItemBean> list;

    public EquipitemAdapter(Context context, List<EquipItemBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_equipitem, and the holder looks up its two views once so
        // that later binds do not search the view tree again.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipitem, null);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final EquipItemBean item= list.get(position);
        if (item != null) {
            ((ViewHolder)holder).equipnumb_tv.setText(item.getEquipNumb());

            // The image follows the stored checked flag, so a recycled holder shows the right
            // image for its new item. When show is false the image is GONE and takes no space.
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
                    // The image is swapped before the flag flips, so it shows the new state: a
                    // checked item gets weixuanzhong and ends up unchecked, and an unchecked one
                    // gets xuanzhong.
                    if(item.isChecked()){
                        ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.weixuanzhong);
                        ((ViewHolder) holder).pschoice_img.setEnabled(true);
                    }else{
                        ((ViewHolder) holder).pschoice_img.setImageResource(R.drawable.xuanzhong);
                        ((ViewHolder) holder).pschoice_img.setEnabled(true);
                    }
                    item.setChecked(!item.isChecked());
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
}
