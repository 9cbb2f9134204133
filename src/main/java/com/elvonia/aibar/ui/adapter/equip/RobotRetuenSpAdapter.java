/*
 * Binds each return-approval record in list into one item_equipreturn_sp row. A row shows the
 * avatar, time, agent and leader names, masked phone, reason, order code, unit count and a status
 * badge. The status string decides which action views are visible. Refuse, agree and reapply taps
 * pass through Utils.isFastClick() to the OnTfCallBack given at construction, with the bound
 * position and an empty reason. Row taps call the listener from setOnItemClickListener without a
 * null check, so it must be set before any row is tapped. The copy button puts the order code on
 * the system clipboard.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//退机审核
public class RobotRetuenSpAdapter extends RecyclerView.Adapter<RobotRetuenSpAdapter.RobotRetuenSpViewHolder> {

    private Context mContext;
    /**
     * The caller's list reference is kept as is. getItemCount and every bind read it directly, so
     * the owner must notify the adapter after changing it.
     */
    private List<RobotWithdrawalApproveBeans.PerResultListBean> list;
    //点击事件
    private EquipReturnSpAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Receives the three approval actions. It is typed with EquipReturnSpAdapter's callback
     * interface, so callers pass an implementation of that type.
     */
    private EquipReturnSpAdapter.OnTfCallBack mOnTfCallBack;

    /**
     * No row-tap listener is taken here. It comes only from setOnItemClickListener and stays null
     * until that runs.
     */
    public RobotRetuenSpAdapter(Context mContext, List<RobotWithdrawalApproveBeans.PerResultListBean> list, EquipReturnSpAdapter.OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    @NonNull
    @NotNull
    @Override
    public RobotRetuenSpViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without attaching it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipreturn_sp, parent, false);
        return new RobotRetuenSpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RobotRetuenSpViewHolder holder, int position) {
        RobotWithdrawalApproveBeans.PerResultListBean item = list.get(position);
        // Loads the avatar from getHeadPortrait() with RoundedCorners(10) and centerCrop options,
        // showing icon1 until the image arrives.
        Glide.with(mContext)
                .load(list.get(position).getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).centerCrop()
                        .placeholder(R.mipmap.icon1))
                .into(holder.goods_img);
        holder.time_tv.setText(item.getCreatetime());
        // Names that StringUtils.isEmpty reports as empty become "" so the text never prints null.
        // For example, agent "A" with an empty leader shows "A()".
        String agentName = item.getAgentName();
        String leaderName = item.getLeaderName();
        if (StringUtils.isEmpty(agentName)) {
            agentName = "";
        }
        if (StringUtils.isEmpty(leaderName)) {
            leaderName = "";
        }
        holder.agent_name.setText(agentName + "(" + leaderName + ")");
        // This checks the raw getter rather than the local copy, and shows "无" when the agent name
        // is empty.
        if (StringUtils.isEmpty(item.getAgentName())) {
            holder.agent_store.setText("无");
        } else {
            holder.agent_store.setText(item.getAgentName());
        }
        // Only an 11-character phone is passed to getHideStr with 3 and 4. Other lengths and empty
        // numbers clear phone_tv.
        if (!StringUtils.isEmpty(item.getMobilePhone()) && item.getMobilePhone().length() == 11) {
            holder.phone_tv.setText(FormatTools.getHideStr(item.getMobilePhone(), 3, 4));
        } else {
            holder.phone_tv.setText("");
        }
        //退机原因
        holder.refuse_et.setText(item.getReason());
        holder.number_tv.setText(item.getCode());
        // The total is followed by the unit 台, so a total of 3 shows "3台".
        holder.allprice_tv.setText(item.getTotal() + "台");
        // Status "0" is pending: a blue badge, refuse and agree visible, reapply hidden, and the
        // refusal area hidden. A status other than "0", "1" or "2" changes none of these views, so
        // a recycled holder keeps what its previous bind set.
        if ("0".equals(item.getStatus())) {//未审核
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            holder.state_tv.setBackgroundResource(R.mipmap.lanse);
            holder.state_tv.setText("未审核");
            holder.refuse_tv.setVisibility(View.VISIBLE);
            holder.agree_tv.setVisibility(View.VISIBLE);
            holder.reapply_tv.setVisibility(View.GONE);
            holder.button_layout.setVisibility(View.VISIBLE);
            holder.refuse_layout.setVisibility(View.GONE);
        } else if ("1".equals(item.getStatus())) {//同意
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
            holder.state_tv.setBackgroundResource(R.mipmap.r_green);
            holder.state_tv.setText("已同意");
            //退机审批隐藏底部按钮
            holder.button_layout.setVisibility(View.GONE);
            holder.refuse_layout.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {//拒绝
            holder.state_tv.setBackgroundResource(R.mipmap.hongse);
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
            holder.state_tv.setText("已拒绝");
            //退机审批隐藏底部按钮
            holder.button_layout.setVisibility(View.GONE);
            // Only the refused state shows refuse_layout; both other handled states hide it.
            holder.refuse_layout.setVisibility(View.VISIBLE);
        }
        // Each listener is replaced on every bind and captures this bind's position and item. The
        // index passed out is therefore the one from the holder's latest bind.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        //拒绝
        holder.refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when Utils.isFastClick() returns true. All three action
                // buttons pass "" as the reason.
                if (Utils.isFastClick()) {
                    mOnTfCallBack.onValueRefuse(position, "");
                }
            }
        });
        //同意
        holder.agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mOnTfCallBack.onValueAgree(position, "");
                }
            }
        });
        //重新申请
        holder.reapply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    mOnTfCallBack.onValueReapply(position, "");
                }
            }
        });
        //单号复制
        holder.cppy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order code from getCode(), the same value shown in number_tv, then
                // confirms with a toast.
                ClipData clipData = ClipData.newPlainText("Label", item.getCode());
                cm.setPrimaryClip(clipData);
                ToastUtil.showToast(mContext, "复制成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binds only set values on stored
     * references.
     */
    class RobotRetuenSpViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;//条目布局
        TextView time_tv;//时间
        TextView state_tv;
        ImageView goods_img;
        TextView number_tv;//单号
        TextView agent_name;
        TextView agent_store;
        TextView phone_tv;
        TextView allprice_tv;
        LinearLayout button_layout;
        TextView refuse_tv;
        TextView agree_tv;
        TextView cppy_tv;
        TextView reapply_tv;
        EditText refuse_et;
        LinearLayout refuse_layout;
        RelativeLayout top_rel;

        public RobotRetuenSpViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            time_tv = view.findViewById(R.id.time_tv);
            state_tv = view.findViewById(R.id.state_tv);
            goods_img = view.findViewById(R.id.goods_img);
            agent_name = view.findViewById(R.id.agent_name);
            agent_store = view.findViewById(R.id.agent_store);
            phone_tv = view.findViewById(R.id.phone_tv);
            number_tv = view.findViewById(R.id.number_tv);
            cppy_tv = view.findViewById(R.id.cppy_tv);
            allprice_tv = view.findViewById(R.id.allprice_tv);
            button_layout = view.findViewById(R.id.button_layout);
            refuse_layout = view.findViewById(R.id.refuse_layout);
            refuse_tv = view.findViewById(R.id.refuse_tv);
            agree_tv = view.findViewById(R.id.agree_tv);
            reapply_tv = view.findViewById(R.id.reapply_tv);
            refuse_et = view.findViewById(R.id.refuse_et);
            top_rel = view.findViewById(R.id.top_rel);
        }
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener stored here is the one row taps call from onBindViewHolder.
     */
    public void setOnItemClickListener(EquipReturnSpAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 请求审核回调
     */
    public interface OnTfCallBack {
        /**
         * index is the adapter position captured at bind time, and reason is "" when the call
         * comes from this adapter.
         */
        void onValueRefuse(int index, String reason);

        void onValueAgree(int index, String reason);

        void onValueReapply(int index, String reason);
    }
}
