/*
 * Shows product classification entries as tiles with a name and a description, and forwards taps
 * and long presses on a tile to two separately registered listeners. The view holder finds its
 * views once; onBindViewHolder then sets both listeners, the texts and a background chosen by the
 * entry's status. Both listeners are read only when a tile is touched, so each must be set before
 * the user can click or long-press.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.model.callback.OnItemLongClickListener;

import java.util.List;

public class CommodityClassificationAdapter extends RecyclerView.Adapter<CommodityClassificationAdapter.CommodityClassificationViewHoler> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Held by reference; the item count is its size at each call.
     */
    private List<ClassificationBeans.BccListBean> list;

    public CommodityClassificationAdapter(Context context, List<ClassificationBeans.BccListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CommodityClassificationViewHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commodity_classification, viewGroup, false);
        return new CommodityClassificationViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CommodityClassificationViewHoler holder, final int position) {
        // The click reports the holder's whole item view rather than the tapped layout, together
        // with the position this holder was bound at.
        holder.ll_classification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        holder.ll_classification.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemLongClickListener.onItemLongClick(view, position);
                // Returning true marks the long press as handled, so releasing the finger does not
                // also fire the normal click.
                return true;
            }
        });
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_introduce.setText(list.get(position).getDescribe());
        // Status is compared as the string "1": that value selects the classification_beijing3
        // background, and any other value, null included, selects classification_beijing2. Setting
        // a background in both branches keeps a recycled tile from showing the previous entry's
        // look.
        if ("1".equals(list.get(position).getStatus())) {
            holder.ll_classification.setBackgroundResource(R.mipmap.classification_beijing3);
        } else {
            holder.ll_classification.setBackgroundResource(R.mipmap.classification_beijing2);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds its views once when created, so binding only sets text, backgrounds and listeners.
     */
    class CommodityClassificationViewHoler extends RecyclerView.ViewHolder {
        LinearLayout ll_classification;
        TextView tv_name, tv_introduce;

        public CommodityClassificationViewHoler(@NonNull View itemView) {
            super(itemView);
            ll_classification = itemView.findViewById(R.id.ll_classification);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }
}
