/*
 * Shows equipment return requests for approval in a RecyclerView, one request per row. Each row
 * shows the applicant's avatar, names, store, phone, request code and unit count, plus a status
 * badge. The status decides which buttons appear: a pending row gets agree and refuse, and a
 * refused row shows its reason box. Button taps reach the OnTfCallBack given to the constructor, a
 * row tap reaches an optional OnItemClickListener, and the copy button puts the request code on
 * the clipboard. The fields and holder views are visible to subclasses in this package, which
 * rebind a row after calling super.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

//设备撤库审核
public class EquipReturnSpAdapter extends RecyclerView.Adapter<EquipReturnSpAdapter.ViewHolder> {
    protected Context mContext;
    /**
     * This list is held by reference; every position handed to a callback is an index into it.
     */
    protected List<PmsEquipmentReturn> list;
    /**
     * Stays null until setOnItemClickListener is called, and row taps do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Dereferenced without a null check when a button is tapped, so it must be non-null whenever
     * buttons can show.
     */
    protected OnTfCallBack mOnTfCallBack;

    public EquipReturnSpAdapter(Context mContext, List<PmsEquipmentReturn> list, OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent's layout params and leaves attaching
        // the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_equipreturn_sp, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PmsEquipmentReturn item = list.get(position);
        // The icon1 placeholder shows until the avatar loads.
        Glide.with(mContext).load(item.getHeadPortrait())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).centerCrop().placeholder(R.mipmap.icon1))
                .into(holder.goods_img);
        holder.time_tv.setText(item.getCreatetime());
        // Empty names become "", so a row with neither name shows "()". Example: agent "A" and
        // leader "B" give "A(B)".
        String agentName = StringUtils.isEmpty(item.getAgentName()) ? "" : item.getAgentName();
        String leaderName = StringUtils.isEmpty(item.getLeaderName()) ? "" : item.getLeaderName();
        holder.agent_name.setText(agentName + "(" + leaderName + ")");
        holder.agent_store.setText(StringUtils.isEmpty(item.getStoreName()) ? "无" : item.getStoreName());
        // Only a number of exactly 11 characters goes through FormatTools.getHideStr with 3 and 4.
        // Any other length, or an empty value, shows as blank.
        if (!StringUtils.isEmpty(item.getMobilePhone()) && item.getMobilePhone().length() == 11) {
            holder.phone_tv.setText(FormatTools.getHideStr(item.getMobilePhone(), 3, 4));
        } else {
            holder.phone_tv.setText("");
        }
        // The reason is bound on every row, but refuse_layout is visible only when the status is
        // "2".
        holder.refuse_et.setText(item.getReason());
        holder.number_tv.setText(item.getCode());
        // Example: a total of 5 shows as "5台".
        holder.allprice_tv.setText(item.getTotal() + "台");
        // 0未审核 1已同意 2已拒绝: only a pending row can be agreed or refused, a refused one shows its reason.
        holder.reapply_tv.setVisibility(View.GONE);
        holder.refuse_layout.setVisibility("2".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // A status other than 0, 1 or 2 changes none of the badge or button views, so they keep
        // what the holder last showed. For 1 and 2 only button_layout is hidden; the buttons
        // inside it keep their own visibility.
        if ("0".equals(item.getStatus())) {
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            holder.state_tv.setBackgroundResource(R.mipmap.lanse);
            holder.state_tv.setText("未审核");
            holder.refuse_tv.setVisibility(View.VISIBLE);
            holder.agree_tv.setVisibility(View.VISIBLE);
            holder.button_layout.setVisibility(View.VISIBLE);
        } else if ("1".equals(item.getStatus())) {
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
            holder.state_tv.setBackgroundResource(R.mipmap.r_green);
            holder.state_tv.setText("已同意");
            holder.button_layout.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {
            holder.state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
            holder.state_tv.setBackgroundResource(R.mipmap.hongse);
            holder.state_tv.setText("已拒绝");
            holder.button_layout.setVisibility(View.GONE);
        }
        // Every listener captures position as it was at bind time, and that bound index is what
        // the callbacks receive.
        holder.ll_item.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // Each button passes the row position with an empty reason, and the callback runs only
        // when Utils.isFastClick returns true.
        holder.refuse_tv.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                mOnTfCallBack.onValueRefuse(position, "");
            }
        });
        holder.agree_tv.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                mOnTfCallBack.onValueAgree(position, "");
            }
        });
        holder.reapply_tv.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                mOnTfCallBack.onValueReapply(position, "");
            }
        });
        // The copy has no isFastClick guard. It stores the request code as plain text labelled
        // "Label".
        holder.cppy_tv.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", item.getCode()));
            ToastUtil.showToast(mContext, "复制成功");
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }

    /**
     * The views are package-private, so EquipReturnSqAdapter, in the same package, can change them
     * after super binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item, button_layout, refuse_layout;
        TextView time_tv, state_tv, number_tv, agent_name, agent_store, phone_tv, allprice_tv;
        TextView refuse_tv, agree_tv, cppy_tv, reapply_tv;
        ImageView goods_img;
        EditText refuse_et;

        ViewHolder(View view) {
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
        }
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Rows bound before this call read the field at tap time, so
     * they pick up the new listener too.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 请求审核回调
     */
    public interface OnTfCallBack {
        /**
         * Both adapters here pass the row position as index and an empty reason.
         */
        void onValueRefuse(int index, String reason);

        void onValueAgree(int index, String reason);

        void onValueReapply(int index, String reason);
    }
}
