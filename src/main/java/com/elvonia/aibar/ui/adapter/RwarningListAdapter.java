/*
 * Renders PmsAgent entries through BaseItemDraggableAdapter, which builds holders from the layout
 * id given to the constructor and calls convert for each item. convert loads the avatar with
 * Glide, sets the name and location, and chooses a type badge from the item's code. A tap on
 * view_lin is handled here rather than by the host: a "dailishang" item's id goes to
 * OnTfCallBack.onRefresh, a "shanghu" item opens RwarningDetailActivity with its details as
 * extras, and other codes do nothing. The callback and context are fixed at construction.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.ui.replenishmentwarning.RwarningDetailActivity;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class RwarningListAdapter extends BaseItemDraggableAdapter<PmsAgent, BaseViewHolder> {
    public int checkedNum = 0;
    private Context mContext;

    private OnTfCallBack mOnTfCallBack;

    /**
     * Implemented by the hosting screen; convert calls onRefresh with the tapped "dailishang"
     * item's id.
     */
    public interface OnTfCallBack {
        //刷新当前页面
        void onRefresh(String id);

        //进入商户页面
        void goStore(String id);

    }

    public RwarningListAdapter(Context mContext, int layoutResId, @Nullable List<PmsAgent> data, OnTfCallBack mOnTfCallBack) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.mOnTfCallBack = mOnTfCallBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PmsAgent item) {
        // A null item leaves the holder's views exactly as they were last bound.
        if (null != item) {

            // The same drawable serves as placeholder while loading and as the image when loading
            // fails or the URL is empty.
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.morentx)  // 占位符
                    .error(R.mipmap.morentx);       // 加载失败的占位符

            Glide.with(mContext)
                    .load(item.getHeadPortrait())
                    .apply(mRequestOptions)
                    .into((ImageView) helper.getView(R.id.head_img));
            StringUtils.setText(helper.getView(R.id.name_tv), item.getAgentName());
            StringUtils.setText(helper.getView(R.id.address_tv), item.getAgentName());

            // With no location the address view is hidden; otherwise it shows the location and is
            // made visible again, since a recycled row may have been hidden.
            if (StringUtils.isEmpty(item.getLocation())) {
                helper.getView(R.id.address_tv).setVisibility(View.GONE);
            } else {
                StringUtils.setText(helper.getView(R.id.address_tv), item.getLocation());
                helper.getView(R.id.address_tv).setVisibility(View.VISIBLE);
            }

            // Resource 0 clears the background, so a recycled row with another code keeps no badge
            // from a previous item.
            if("shanghu".equals(item.getCode())){
                helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.morentx_shanghu);
            }else if("dailishang".equals(item.getCode())){
                helper.getView(R.id.iv_type).setBackgroundResource(R.mipmap.morentx_daili);
            }else{
                helper.getView(R.id.iv_type).setBackgroundResource(0);
            }

            helper.getView(R.id.view_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ("dailishang".equals(item.getCode())) {    // 代理商
                        mOnTfCallBack.onRefresh(item.getId());  //刷新当前页面
                    } else if ("shanghu".equals(item.getCode())) {    // 商户
                        // These extra keys must match the ones RwarningDetailActivity reads; the
                        // item's id, parent id, name, location and avatar are passed as they are.
                        Intent intent = new Intent(mContext, RwarningDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("pid", item.getParentId());
                        intent.putExtra("agentName", item.getAgentName());
                        intent.putExtra("address", item.getLocation());
                        intent.putExtra("headPortrait", item.getHeadPortrait());
                        mContext.startActivity(intent);
                    }

                }
            });

        }
    }

}
