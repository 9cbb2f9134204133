/*
 * Presents HotelTypeSelectBean options as a single-choice list in item_hoteltype_choice rows. Each
 * bean carries its own checked flag. Tapping a row marks that bean checked, clears the flag on
 * every other bean and redraws all rows, so the two marker views and the text colour follow the
 * flags. After the flags change, any listener set with setOnItemClickListener is told which
 * position was picked.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.HotelTypeSelectBean;

import java.util.List;

public class HotelTypeCAdapter extends RecyclerView.Adapter<HotelTypeCAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<HotelTypeSelectBean> mData;
    private Context mContext;
    private OnTfCallBack mOnTfCallBack;

    public HotelTypeCAdapter(Context context, List<HotelTypeSelectBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = datas;
        this.mContext = context;
    }

    @Override
    public HotelTypeCAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hoteltype_choice, parent, false);
        final HotelTypeCAdapter.ViewHolder viewHolder = new HotelTypeCAdapter.ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.lin1 =  view.findViewById(R.id.line1);
        viewHolder.lin2 =  view.findViewById(R.id.line2);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotelTypeCAdapter.ViewHolder viewHolder, final int i) {
        final HotelTypeSelectBean bean = mData.get(i);
        // Null entries are skipped: no click handler, colour or text is set for them.
        if (bean!=null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop walks every entry so only the tapped one stays checked. For
                    // example, with three options and a tap on index 1, entries 0 and 2 become
                    // unchecked and entry 1 becomes checked.
                    for (int j = 0; j < mData.size(); j++) {
                        if (j == i) {
                            mData.get(i).setChecked(true);
                        } else {
                            mData.get(j).setChecked(false);
                        }
                    }
                    // Rebinds every row, not only the two that changed, so both the old and the
                    // new selection redraw.
                    notifyDataSetChanged();
                    // The listener runs after the flags are updated, so calling getItem(i) inside
                    // it sees the new selection.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, i);
                    }
                }
            });

            // Checked rows show line1 and line2 and use colorAll for the text. Unchecked rows hide
            // both with GONE, so the markers take no layout space, and use textColor2.
            if (mData.get(i).isChecked()) {
                viewHolder.lin1.setVisibility(View.VISIBLE);
                viewHolder.lin2.setVisibility(View.VISIBLE);
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorAll));
            } else {
                viewHolder.lin1.setVisibility(View.GONE);
                viewHolder.lin2.setVisibility(View.GONE);
                viewHolder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            }
            viewHolder.tvName.setText(mData.get(i).getValue());

        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, lin1,lin2;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(HotelTypeCAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns the bean at the index, including its current checked flag; an index out of range
     * throws.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    //define callback interface
    public interface OnTfCallBack {
        void onValueCB(int position, String id);
    }
}
