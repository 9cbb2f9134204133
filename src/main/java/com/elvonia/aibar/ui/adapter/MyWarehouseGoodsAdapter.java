/*
 * Displays commodity return requests, with one row per PmsCommodityReturn. Each row shows the
 * applicant's details, an audit-state label and a nested list of returned commodities with their
 * counts. The audit status string chooses the label colour and text, and which of the button and
 * refusal sections are visible. The refuse, agree and reapply buttons send the row position to the
 * OnTfCallBack given at construction, always with an empty content string.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.CommInfo;
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.entity.PmsCommodityReturn;
import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWarehouseGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives the refuse, agree and reapply taps. It is supplied only through the constructor and
     * has no setter.
     */
    private OnTfCallBack mOnTfCallBack;
    private List<PmsCommodityReturn>list;
    public MyWarehouseGoodsAdapter(Context context,List<PmsCommodityReturn>list,OnTfCallBack mOnTfCallBack) {
        this.mContext = context;
        this.list=list;
        this.mOnTfCallBack= mOnTfCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_warehouse_goods,null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The entry is fetched once and reused, so every field below comes from the same object.
        PmsCommodityReturn pcr=list.get(position);
        if (pcr != null) {
            // The icon depends on an exact match of the agent name with "公司总代". Any other name,
            // including null, gets the sjdl image.
            if ("公司总代".equals(pcr.getAgentName())) {
                ((ViewHolder) viewHolder).goods_img.setImageResource(R.mipmap.zglpt);
            } else {
                ((ViewHolder) viewHolder).goods_img.setImageResource(R.mipmap.sjdl);
            }
            ((ViewHolder) viewHolder).time_tv.setText(pcr.getCreateTime());
            ((ViewHolder) viewHolder).agent_name.setText(pcr.getAgentName()+"("+pcr.getLeaderName()+")");
            ((ViewHolder) viewHolder).phone_tv.setText(pcr.getMobilePhone());
            ((ViewHolder) viewHolder).agent_store.setText(pcr.getStoreName());
            ((ViewHolder) viewHolder).refuse_et.setText(pcr.getRemake());
            // Statuses "0", "1" and "3" hide both the button and refusal sections. Status "2"
            // shows the refusal section with only reapply_tv visible, so refuse_tv and agree_tv
            // are only ever hidden here, never shown again. Any other status, including null,
            // changes none of these views, so a recycled holder keeps the previous row's label and
            // visibility.
            if ("0".equals(pcr.getAduitstatus())) {
                ((ViewHolder) viewHolder).state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
                ((ViewHolder) viewHolder).state_tv.setText("未审核");
                ((ViewHolder) viewHolder).button_layout.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).refuse_layout.setVisibility(View.GONE);
            } else if ("1".equals(pcr.getAduitstatus())) {
                ((ViewHolder) viewHolder).state_tv.setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((ViewHolder) viewHolder).state_tv.setText("已同意");
                ((ViewHolder) viewHolder).button_layout.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).refuse_layout.setVisibility(View.GONE);
            } else if ("2".equals(pcr.getAduitstatus())) {
                ((ViewHolder) viewHolder).state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
                ((ViewHolder) viewHolder).state_tv.setText("已拒绝");
                ((ViewHolder) viewHolder).refuse_tv.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).agree_tv.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).reapply_tv.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).button_layout.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).refuse_layout.setVisibility(View.VISIBLE);
            } else if ("3".equals(pcr.getAduitstatus())) {
                ((ViewHolder) viewHolder).state_tv.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((ViewHolder) viewHolder).state_tv.setText("已关闭");
                ((ViewHolder) viewHolder).button_layout.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).refuse_layout.setVisibility(View.GONE);
            }
            ((ViewHolder) viewHolder).recycle.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh list and nested adapter are built on every bind; an empty num gives an empty
            // nested list.
            List<PersonageCheckedBean> mList = new ArrayList<>();
            // Each num entry becomes a PersonageCheckedBean with its name and its value parsed as
            // an int. For example, a value of "12" gives a checked count of 12. A non-numeric or
            // null value makes Integer.parseInt throw, and that bind fails.
            if(!ToolUtil.isEmpty(pcr.getNum())) {
                for (int i = 0; i < pcr.getNum().size(); i++) {
                    PersonageCheckedBean pc = new PersonageCheckedBean();
                    pc.setCommodityName(pcr.getNum().get(i).getName());
                    pc.setCheckednum(Integer.parseInt(pcr.getNum().get(i).getValue()));
                    mList.add(pc);
                }
            }
            // The nested RecyclerView gets a new layout manager and adapter on each bind,
            // replacing those left from the row it showed before.
            CommodityReturnListAdapter inventoryGoodsListAdapter = new CommodityReturnListAdapter(mContext, mList);
            ((ViewHolder) viewHolder).recycle.setAdapter(inventoryGoodsListAdapter);

            ((ViewHolder) viewHolder).refuse_tv.setOnClickListener(new View.OnClickListener() {
                // Each bind installs new listeners that capture this row's position, replacing the
                // previous row's listeners on a recycled holder.
                @Override
                public void onClick(View v) {
                    // Passes the bind-time position and an empty string; the callback must look up
                    // the entry itself if it needs the data.
                    mOnTfCallBack.onValueRefuse(position,"");
                }
            });
            ((ViewHolder) viewHolder).agree_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like refuse, only the position carries information; the content argument is
                    // always "".
                    mOnTfCallBack.onValueAgree(position,"");
                }
            });

            ((ViewHolder) viewHolder).reapply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reapply button is made visible only for status "2", so this handler can
                    // fire only on rows that showed a refused state.
                    mOnTfCallBack.onValueReapply(position,"");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of item_warehouse_goods, including the nested recycle list and refuse_et,
     * which is filled from getRemake.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_img;
        TextView state_tv, time_tv,agent_name,phone_tv,agent_store,refuse_tv,agree_tv,reapply_tv;
        EditText refuse_et;
        RecyclerView recycle;
        LinearLayout button_layout,refuse_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            state_tv = itemView.findViewById(R.id.state_tv);
            goods_img=itemView.findViewById(R.id.goods_img);
            agent_name=itemView.findViewById(R.id.agent_name);
            agent_store=itemView.findViewById(R.id.agent_store);
            phone_tv=itemView.findViewById(R.id.phone_tv);
            recycle = itemView.findViewById(R.id.recycle);
            button_layout = itemView.findViewById(R.id.button_layout);
            refuse_layout=itemView.findViewById(R.id.refuse_layout);
            refuse_tv=itemView.findViewById(R.id.refuse_tv);
            agree_tv=itemView.findViewById(R.id.agree_tv);
            reapply_tv=itemView.findViewById(R.id.reapply_tv);
            refuse_et=itemView.findViewById(R.id.refuse_et);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callback for the three audit buttons. Each method receives the bound row position and a
     * content string, which this adapter always passes as "".
     */
    public interface OnTfCallBack{
        void onValueRefuse(int position, String content);
        void onValueAgree(int position, String content);
        void onValueReapply(int position, String content);
    }
}
