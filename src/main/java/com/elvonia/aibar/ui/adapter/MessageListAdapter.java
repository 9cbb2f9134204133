/*
 * Renders message rows whose icon and content line limit depend on one message type that is fixed
 * at construction. Each row's read marker, title, content and time come from its own ListBean. The
 * level string, also fixed at construction, decides whether every row's details section is shown.
 * Taps on a row's detail layout are passed with the position to the listener from
 * setOnItemClickListener.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.MessageListBean;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListViewHolder> {
    private Context context;
    private List<MessageListBean.ListBean> list;
    /**
     * Selects the icon and maximum content lines for all rows. Values other than 1 to 4 leave both
     * as the layout or a recycled holder had them.
     */
    private int type;
    /**
     * onBindViewHolder calls equals on this value, so it must be non-null by the time rows are
     * bound.
     */
    private String level;
    private OnItemClickListener onItemClickListener;

    public MessageListAdapter(Context context, List<MessageListBean.ListBean> list, int type, String level) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.level = level;
    }

    @NonNull
    @Override
    public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so layout params resolve against the
        // RecyclerView while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_message_list_item, viewGroup, false);
        return new MessageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListViewHolder holder, int i) {
        // Type 1 limits content to three lines with a trailing ellipsis. Types 2 to 4 allow up to
        // 100 lines, so long messages in those types show in nearly full.
        switch (type) {
            case 1:
                //系统
                holder.icon.setBackgroundResource(R.drawable.message_system_icon);
                holder.content.setMaxLines(3);
                holder.content.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 2:
                //流程
                holder.icon.setBackgroundResource(R.drawable.message_process_icon);
                holder.content.setMaxLines(100);
                holder.content.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 3:
                //工单
                holder.icon.setBackgroundResource(R.drawable.message_bill_icon);
                holder.content.setMaxLines(100);
                holder.content.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 4:
                //预警
                holder.icon.setBackgroundResource(R.drawable.message_warning_icon);
                holder.content.setMaxLines(100);
                holder.content.setEllipsize(TextUtils.TruncateAt.END);
                break;
        }
        // The unread marker is hidden only when status is exactly "1". A null status or any other
        // value, such as "0", shows it.
        if (list.get(i).getStatus() != null) {
            if ("1".equals(list.get(i).getStatus())) {
                holder.no_read_state.setVisibility(View.GONE);
            } else {
                holder.no_read_state.setVisibility(View.VISIBLE);
            }

        } else {
            holder.no_read_state.setVisibility(View.VISIBLE);
        }
        // Only the exact string "gongsizongdai" hides details_layout; any other level shows it on
        // every row.
        if (level.equals("gongsizongdai")) {
            holder.details_layout.setVisibility(View.GONE);
        } else {
            holder.details_layout.setVisibility(View.VISIBLE);
        }
        holder.title.setText(list.get(i).getTitle());
        holder.content.setText(list.get(i).getContent());
        holder.time.setText(list.get(i).getCreateTime());
        // The listener sits on detail_layout rather than the whole row. It still reports
        // holder.itemView and the position captured at bind time.
        holder.detail_layout.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It caches the
     * views of layout_message_list_item.
     */
    class MessageListViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView no_read_state, title, content, time;
        RelativeLayout detail_layout, details_layout;

        public MessageListViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
            icon = itemView.findViewById(R.id.icon);
            no_read_state = itemView.findViewById(R.id.no_read_state);
            detail_layout = itemView.findViewById(R.id.detail_layout);
            details_layout = itemView.findViewById(R.id.details_layout);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
