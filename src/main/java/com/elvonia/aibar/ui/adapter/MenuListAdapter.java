/*
 * Shows PmsAgentMenu entries as RecyclerView rows built from the item_menulist layout. Each row
 * shows the entry's name and an image that Glide loads from the picture URL. The constructor's
 * list is used directly for the item count and for binding. Tapping a row passes the view and
 * position to the listener set with setOnItemClickListener.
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
import com.elvonia.aibar.entity.PmsAgentMenu;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The constructor always replaces this initial empty list with its argument.
     */
    private List<PmsAgentMenu>list=new ArrayList<>();
    public MenuListAdapter(Context context, List<PmsAgentMenu>list) {
        this.mContext = context;
        this.list=list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses item_menulist, unlike the item_newmenu rows of the other menu adapters;
        // RecyclerView attaches the inflated view.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_menulist,null);
        return new ViewHolder(view);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry skips binding, so the holder keeps whatever title, image and click listener
        // it last had.
        if (list.get(i) != null) {
            // An empty or null name clears the title text.
            if (!StringUtils.isEmpty(list.get(i).getName())) {
                ((ViewHolder) viewHolder).title.setText(list.get(i).getName());
            } else {
                ((ViewHolder) viewHolder).title.setText("");
            }
            // Glide loads the picture URL into the image view, replacing any image left from an
            // earlier binding of this holder.
            Glide.with(mContext).load(list.get(i).getPictureUrl()).into(((ViewHolder) viewHolder).imgeView);
            // The click reports the index captured at bind time, together with the row's root
            // view.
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
     * Caches the title and image views of item_menulist for reuse across bindings.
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
     * Stores the single listener that every row's click handler reads when it is tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
