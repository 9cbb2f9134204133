/*
 * Shows a list of PmsAppBusinessBean entries as RecyclerView rows using the item_newmenu layout.
 * Each row shows the business name as its title and an image that Glide loads from the entry's
 * image URL. The constructor's list is kept as the same object, so changes to it need an adapter
 * notification. A row tap passes the row's position to the listener from setOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAppBusinessBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty list assigned here is always replaced by the constructor argument.
     */
    private List<PmsAppBusinessBean>list=new ArrayList<>();
    public MenuAdapter(Context context, List<PmsAppBusinessBean>list) {
        this.mContext = context;
        this.list=list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each holder inflates its own item_newmenu view, and RecyclerView handles attaching it.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_newmenu,null);
        return new ViewHolder(view);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // For a null entry nothing is rebound, so a recycled holder keeps its earlier text, image
        // and click listener.
        if (list.get(i) != null) {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.title.setText(list.get(i).getBusinessName());
            Glide.with(mContext).load(list.get(i).getImageUrl()).into(vh.imgeView);
            // Position i is captured at bind time, and the listener field is read only when the
            // row is tapped.
            viewHolder.itemView.setOnClickListener(view -> {
                mOnItemClickListener.onItemClick(viewHolder.itemView, i);
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title and image views looked up once from item_newmenu.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imgeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            imgeView = itemView.findViewById(R.id.img);
        }
    }
    /**
     * A later call replaces the previous listener, and rows bound earlier use the new one on their
     * next tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
