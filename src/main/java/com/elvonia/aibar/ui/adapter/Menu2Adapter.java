/*
 * Shows a list of PmsAgentMenu entries as RecyclerView rows. Each row shows the entry's name as a
 * title and an image that Glide loads from the entry's picture URL. The list given to the
 * constructor is kept as the same object, so item count and binding read it directly, and the
 * caller must notify the adapter after changing it. A row tap passes the row's position to the
 * listener registered through setOnItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class Menu2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty list assigned here is always overwritten by the constructor argument.
     */
    private List<PmsAgentMenu>list=new ArrayList<>();
    public Menu2Adapter(Context context, List<PmsAgentMenu>list) {
        this.mContext = context;
        this.list=list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row inflates item_newmenu, and RecyclerView attaches the returned view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_newmenu,null);
        return new ViewHolder(view);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry leaves the holder's title, image and click listener as its previous binding
        // set them.
        if (list.get(i) != null) {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.title.setText(list.get(i).getName());
            Glide.with(mContext).load(list.get(i).getPictureUrl()).into(vh.imgeView);
            // The lambda captures the bound index i, so a tap reports the position from bind time,
            // not any later position after an unbound move.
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
     * Caches the title and image views of item_newmenu so binding does not look them up again.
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
     * Replaces any earlier listener; the field is read at tap time, so a listener set after
     * binding still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
