/*
 * The adapter picks its source in both onBindViewHolder and getItemCount by whether imagePath is
 * null. A non-null imagePath wins even when contents is also given, and those rows show only the
 * resource picture with the title hidden. Otherwise each PmsContent has its picture loaded with
 * Glide and its title set. The click listener can be set at any time, because each click reads the
 * field when it happens.
 */
package com.elvonia.aibar.ui.adapter;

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
import com.elvonia.aibar.entity.PmsContent;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

/**
 * Grid of promotional pictures: either the app's own picture resources or the back end's contents
 * (picture and title), whichever list is given; a tap reports the item's position.
 */
public class XCWLAdapter extends RecyclerView.Adapter<XCWLAdapter.XCWLViewHolder> {
    private Context context;
    private List<Integer> imagePath;
    private List<PmsContent> contents;
    /**
     * This can be null, and taps are ignored until it is set.
     */
    private OnItemClickListener onItemClickListener;

    public XCWLAdapter(Context context, List<Integer> imagePath, List<PmsContent> contents) {
        this.context = context;
        this.imagePath = imagePath;
        this.contents = contents;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public XCWLViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xcwl, viewGroup, false);
        return new XCWLViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull XCWLViewHolder holder, int position) {
        if (imagePath != null) {
            // Each Integer is used as a drawable resource id.
            holder.iv_picture.setImageResource(imagePath.get(position));
            holder.tv_title.setVisibility(View.GONE);
        } else {
            PmsContent content = contents.get(position);
            Glide.with(context).load(content.getPictureAddress()).into(holder.iv_picture);
            // No branch makes the title visible again, but both lists are set only in the
            // constructor, so every row of one adapter takes the same branch.
            holder.tv_title.setText(content.getTitle());
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at click time, so the reported index follows items
                // that have moved since binding, and it can be RecyclerView.NO_POSITION for a row
                // being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (imagePath != null) {
            return imagePath.size();
        }
        // With both lists null the grid has no rows.
        return contents == null ? 0 : contents.size();
    }

    class XCWLViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_picture;
        TextView tv_title;

        XCWLViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
