/*
 * Shows PmsAgent entries in a plain RecyclerView using item_rwarning_list. Each bind loads the
 * avatar with Glide, sets the name and an optional location, and picks a badge from the item's
 * code. Unlike a list that decides navigation itself, this adapter only passes a tap on view_lin
 * to the OnItemClickListener with the bound position and leaves the rest to the host. The list is
 * kept by reference and read on each bind and count.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RwarningListAdapter1 extends RecyclerView.Adapter<RwarningListAdapter1.RwarningListViewHolder> {
    private Context mContext;
    /**
     * Package-private and shared with the caller; its size and order define the rows.
     */
    List<PmsAgent> list;

    public RwarningListAdapter1(Context mContext, List<PmsAgent> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public RwarningListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflation uses the constructor's context rather than the parent's, with attachToRoot
        // false so the RecyclerView attaches the row.
        View inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.item_rwarning_list, parent, false);
        return new RwarningListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RwarningListViewHolder holder, int position) {
        PmsAgent dataBean = list.get(position);

        // The same drawable covers both the loading state and a failed or empty avatar load.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.morentx)  // 占位符
                .error(R.mipmap.morentx);       // 加载失败的占位符

        Glide.with(mContext)
                .load(dataBean.getHeadPortrait())
                .apply(mRequestOptions)
                .into(holder.head_img);

        // The name is set as returned, with no fallback text for empty values.
        holder.name_tv.setText(dataBean.getAgentName());

        // Clearing the text as well as hiding the view means a recycled row keeps no old location.
        if (StringUtils.isEmpty(dataBean.getLocation())) {
            holder.address_tv.setVisibility(View.GONE);
            holder.address_tv.setText("");
        } else {
            holder.address_tv.setText(dataBean.getLocation());
            holder.address_tv.setVisibility(View.VISIBLE);
        }

        // "shanghu" and "dailishang" each get their own badge; resource 0 clears any badge left by
        // a previous item.
        if("shanghu".equals(dataBean.getCode())){
            holder.iv_type.setBackgroundResource(R.mipmap.morentx_shanghu);
        }else if("dailishang".equals(dataBean.getCode())){
            holder.iv_type.setBackgroundResource(R.mipmap.morentx_daili);
        }else{
            holder.iv_type.setBackgroundResource(0);
        }

        // The listener is replaced on each bind and reads onItemClickListener only when tapped, so
        // the host can set it after the adapter is attached.
        holder.view_lin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row views found once per inflated row.
     */
    class RwarningListViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_img;
        ImageView iv_type;
        TextView name_tv, address_tv;
        LinearLayout view_lin;

        public RwarningListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            head_img = itemView.findViewById(R.id.head_img);
            iv_type = itemView.findViewById(R.id.iv_type);
            name_tv = itemView.findViewById(R.id.name_tv);
            address_tv = itemView.findViewById(R.id.address_tv);
            view_lin = itemView.findViewById(R.id.view_lin);
        }
    }

    /**
     * Package-private; set through setOnItemClickListener.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
