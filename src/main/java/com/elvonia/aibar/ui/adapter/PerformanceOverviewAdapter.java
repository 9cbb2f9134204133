/*
 * Lists agents as cards with a two-character badge, names and organization, and lets the user pin
 * or unpin a card. A tap goes to OnItemClickListener. A long press opens a one-item SetTitlePopup
 * whose choice calls OnTfCallBack.onValueCB with the row's position. The actual pin change and
 * list refresh are left to the caller. Each bean's isTop flag sets both the card background and
 * the popup label.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PerformanceOverviewBean;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.SetTitlePopup;

import java.util.List;

public class PerformanceOverviewAdapter extends RecyclerView.Adapter<PerformanceOverviewAdapter.PerformanceOverviewViewHolder> {
    private Context context;
    private List<PerformanceOverviewBean.AgentInfoListBean> list;
    private OnItemClickListener onItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    public PerformanceOverviewAdapter(Context context, List<PerformanceOverviewBean.AgentInfoListBean> list, OnTfCallBack onTfCallBack) {
        this.context = context;
        this.list = list;
        this.mOnTfCallBack = onTfCallBack;
    }

    @NonNull
    @Override
    public PerformanceOverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the root's own layout_ attributes are not applied and
        // RecyclerView gives the card default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_performance_overview_item, null);
        return new PerformanceOverviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PerformanceOverviewViewHolder holder, int position) {

        // The badge takes the first two characters of a longer name, so "Shanghai" gives "Sh". A
        // name of two characters or fewer is shown whole. A null name throws at length().
        if (list.get(position).getAgentName().length()>2){
            String s = list.get(position).getAgentName().substring(0, 2);
            holder.city.setText(s);
        }else{
            holder.city.setText(list.get(position).getAgentName());
        }

        holder.center_name.setText(list.get(position).getAgentName());
        holder.leader_name.setText("(" + list.get(position).getLeaderName() + ")");
        holder.organization_name.setText(list.get(position).getOrgName());
        // Only isTop "1" counts as pinned. Any other value, null included, gets the normal
        // background.
        if ("1".equals(list.get(position).getIsTop())) {
            holder.item_layout.setBackgroundResource(R.mipmap.zdkapian);
        } else {
            holder.item_layout.setBackgroundResource(R.drawable.performance_overview_bg);
        }

        // onItemClickListener must be set before the first tap, since it is called with no null
        // check.
        holder.item_layout.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, position));
        holder.item_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The single action's label follows the current pin state, so the same callback
                // serves both pinning and unpinning.
                String str = "1".equals(list.get(position).getIsTop()) ? "取消置顶" : "置顶该记录";

                // A new popup is built on each long press and anchored under center_name.
                SetTitlePopup menuWindow = new SetTitlePopup(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                menuWindow.setItemOnClickListener(new SetTitlePopup.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(ActionItem item, int position1) {
                        // position1 is ignored because the popup holds one action. The callback
                        // gets the adapter position captured at bind.
                        mOnTfCallBack.onValueCB(position);
                    }
                });
                menuWindow.addAction(new ActionItem(context, str, R.mipmap.ck, ""));

                menuWindow.show(holder.center_name);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire for it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnTfCallBack {
        void onValueCB(int position);   //置顶/取消置顶
    }

    public class PerformanceOverviewViewHolder extends RecyclerView.ViewHolder {
        TextView city, center_name, organization_name, leader_name;
        RelativeLayout item_layout;

        public PerformanceOverviewViewHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.city);
            center_name = itemView.findViewById(R.id.center_name);
            organization_name = itemView.findViewById(R.id.organization_name);
            leader_name = itemView.findViewById(R.id.leader_name);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }
}
