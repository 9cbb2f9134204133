/*
 * Renders SelectBean menu entries with each entry's value as the title. A checked entry shows the
 * choose image on a blue-framed background; an unchecked one hides the image on a white
 * background. The adapter never changes checked state itself. A row tap only reports its position
 * to the listener, which has to update the beans and refresh the adapter for the highlight to
 * move.
 */
package com.elvonia.aibar.ui.adapter.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SelectBean;

import java.util.ArrayList;
import java.util.List;

//项目菜单分类
public class ProjectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is only an initial value; the constructor replaces it with the caller's list.
     */
    private List<SelectBean> list = new ArrayList<>();
    private Context mContext;

    public ProjectTypeAdapter(Context mContext, List<SelectBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout_ attributes, and RecyclerView then
        // gives the row its LayoutManager's default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_projectmenu, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing, so that row keeps the title, highlight and click handler
        // from its previous bind.
        if (list.get(position) != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(list.get(position).getValue());
            // Both branches set visibility and background, so recycled rows never carry over a
            // stale highlight.
            if (list.get(position).isChecked()) {
                viewHolder.imgeView.setVisibility(View.VISIBLE);
                viewHolder.item_rel.setBackgroundResource(R.drawable.bg_blue_kuang10);
            } else {
                viewHolder.imgeView.setVisibility(View.GONE);
                viewHolder.item_rel.setBackgroundResource(R.drawable.bg_white10d);
            }
            // The lambda calls the listener without a null check, so setOnItemClickListener must
            // run before any row is tapped.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imgeView;
        RelativeLayout item_rel;

        /**
         * Resolves the title, choose image and frame views once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            imgeView = view.findViewById(R.id.choose_img);
            item_rel = view.findViewById(R.id.item_rel);
        }
    }

    //点击事件
    private OnItemClickListener mOnItemClickListener;

    //回调接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
