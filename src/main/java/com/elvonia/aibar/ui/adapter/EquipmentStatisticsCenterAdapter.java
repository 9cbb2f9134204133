/*
 * Feeds a ListView of agent entries. Each row's look depends on the display type, the entry's
 * pinned flag and a caller-owned list of booleans that marks the chosen row. The adapter never
 * changes the selection or the pinned flag itself. A tap reports the row through onValueBack. A
 * long press opens a one-entry popup, and choosing that entry reports the row through onValueCB,
 * leaving the caller to update the data and refresh the list.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentStatisticsBean;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.SetTitlePopup;

import java.util.List;

public class EquipmentStatisticsCenterAdapter extends BaseAdapter {
    private List<EquipmentStatisticsBean.AgentInfoListBean> listBeans;
    /**
     * Read by position alongside listBeans, so it must hold at least as many entries as listBeans
     * does.
     */
    private List<Boolean> isChoice;
    private Context context;
    private int type;
    private OnTfCallBack mOnTfCallBack;
    public EquipmentStatisticsCenterAdapter(Context context, List<EquipmentStatisticsBean.AgentInfoListBean> listBeans, List<Boolean> isChoice, int type,OnTfCallBack mOnTfCallBack) {
        this.context = context;
        this.listBeans = listBeans;
        this.isChoice = isChoice;
        this.type = type;
        this.mOnTfCallBack=mOnTfCallBack;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and caches its views in a tag, while a recycled row reuses
        // the cached holder. Because of that reuse, everything below must be set again on every
        // call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_equipment_statistics_center_item, null);
            holder.title = convertView.findViewById(R.id.title);
            holder.linearLayout = convertView.findViewById(R.id.title_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Type 0, fixed at construction, adds the org name in brackets: agent "A" with org "B"
        // gives "A(B)". Any other type shows the agent name alone.
        if (type == 0) {
            holder.title.setText(listBeans.get(position).getAgentName() + "(" + listBeans.get(position).getOrgName() + ")");
        } else {
            holder.title.setText(listBeans.get(position).getAgentName());
        }

        // Pinned rows (isTop "1") get the yizhiding background. Other rows are reset to bg_white0,
        // which also clears any background left on a recycled view.
        if ("1".equals(listBeans.get(position).getIsTop())){
            holder.linearLayout.setBackgroundResource(R.mipmap.yizhiding);
        }else{
            holder.linearLayout.setBackgroundResource(R.drawable.bg_white0);
        }

        // The chosen row is bold in colorAll, and every other row is reset to plain black.
        if (isChoice.get(position)) {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorAll));
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.title.setTypeface(Typeface.DEFAULT);
        }
        // Listeners are set again on each call, so they capture this call's position rather than
        // the one a recycled view was first built for.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTfCallBack.onValueBack(position);
            }
        });
        holder.title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // While the popup is open, an unpinned row shows wzhiding. The dismiss listener
                // restores bg_white0, and pinned rows keep their background throughout.
                if (!"1".equals(listBeans.get(position).getIsTop())){
                    holder.linearLayout.setBackgroundResource(R.mipmap.wzhiding);
                }
                String titles ;
                // The entry's text depends on whether the row is already pinned, but either choice
                // is reported through the same onValueCB.
                if ("1".equals(listBeans.get(position).getIsTop())){
                    titles="取消置顶";
                }else{
                    titles="置顶该记录";
                }
                SetTitlePopup titlePopup = new SetTitlePopup(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titlePopup.setItemOnClickListener(new SetTitlePopup.OnItemOnClickListener() {
                    @Override
                    public void onItemClick(ActionItem item, int index) {
                        // reports the list row, not the popup entry
                        mOnTfCallBack.onValueCB(position);
                    }
                });
                titlePopup.addAction(new ActionItem(context, titles, R.mipmap.ck, ""));
                titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (!"1".equals(listBeans.get(position).getIsTop())){
                            holder.linearLayout.setBackgroundResource(R.drawable.bg_white0);
                        }
                    }
                });
                titlePopup.show(holder.title);
                // Returning true consumes the long press, so the normal click handler does not
                // also fire.
                return true;
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView title;
        LinearLayout linearLayout;
    }

    public interface OnTfCallBack {
        void onValueBack(int position);
        void onValueCB(int position);
    }
}
