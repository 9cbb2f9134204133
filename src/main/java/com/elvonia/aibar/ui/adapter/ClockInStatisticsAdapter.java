/*
 * Binds each VisitRecordBean to a row of a draggable list: convert writes the name and type, then
 * shows or hides each optional section depending on whether its source value is empty. Pictures
 * are loaded with Glide through setImg, and a tap on any of the three image slots passes that
 * slot's URL to the OnImageClickListener given to setImageClickListener. The listener field is
 * read only when an image is tapped, so it may be set before or after binding but must be set
 * before the first tap.
 */
package com.elvonia.aibar.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.VisitRecordBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.view.YStarView;

import java.util.List;

public class ClockInStatisticsAdapter extends BaseItemDraggableAdapter<VisitRecordBean, BaseViewHolder> {
    /**
     * Context that scopes the Glide requests made in setImg.
     */
    private Context mContext;
    private Activity mActivity;
    private boolean isShow = false;
    public int checkedNum = 0;
    private String typeString;
    private OnImageClickListener onImageClickListener;


    public ClockInStatisticsAdapter(Context mContext, int layoutResId, @Nullable List<VisitRecordBean> data, Activity activity) {
        super(layoutResId, data);
        this.mContext = mContext;
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitRecordBean item) {
        if (item != null) {
            StringUtils.setText(helper.getView(R.id.hotelname_tv), item.getName());
            StringUtils.setText(helper.getView(R.id.clocktype_tv), item.getType());
            if (StringUtils.isEmpty(item.getCreateTime())) {
                helper.getView(R.id.time_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.time_tv).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.time_tv), item.getCreateTime());
            }

            if (StringUtils.isEmpty(item.getCreateUser())) {
                helper.getView(R.id.creater_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.creater_layout).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.creater_tv), item.getCreateUser());
            }

            if (StringUtils.isEmpty(item.getStoreType())) {
                helper.getView(R.id.hoteltype_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.hoteltype_layout).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.hoteltype_tv), item.getStoreType());
            }

            if (StringUtils.isEmpty(item.getMobile())) {
                helper.getView(R.id.phone_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.phone_layout).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.phone_tv), item.getMobile());
            }

            // The intent section needs both the rating text and the purpose level; if either one
            // is empty, the whole section is hidden.
            if (StringUtils.isEmpty(item.getValue()) || StringUtils.isEmpty(item.getPurposeLevel())) {
                helper.getView(R.id.intent_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.intent_layout).setVisibility(View.VISIBLE);
                YStarView yStarView = helper.getView(R.id.starBar);
                yStarView.setStarCount(5);
                // getPurposeLevel must hold a decimal integer here because it goes straight to
                // Integer.parseInt; for example, a level of "3" becomes a rating of 3 against the
                // star count of 5 set just above.
                yStarView.setRating(Integer.parseInt(item.getPurposeLevel()));
                yStarView.setChange(false);
                yStarView.setHalf(false);
                yStarView.setStar(R.drawable.ic_full, R.drawable.ic_empty);
                StringUtils.setText(helper.getView(R.id.rating_tv), item.getValue());
            }

            if (StringUtils.isEmpty(item.getDevopsContent())) {
                helper.getView(R.id.record_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.record_layout).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.record_tv), item.getDevopsContent());
            }

            // The image strip is hidden only when all three URLs are empty; if any one is present,
            // all three image views are loaded and given click listeners, including slots whose
            // URL is empty.
            if (StringUtils.isEmpty(item.getPictureUrl1()) && StringUtils.isEmpty(item.getPictureUrl2()) && StringUtils.isEmpty(item.getPictureUrl3())) {
                helper.getView(R.id.img_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.img_layout).setVisibility(View.VISIBLE);
                setImg(helper.getView(R.id.addimg1), item.getPictureUrl1());
                setImg(helper.getView(R.id.addimg2), item.getPictureUrl2());
                setImg(helper.getView(R.id.addimg3), item.getPictureUrl3());

                // Each listener captures this item and reports the URL of its own slot, so a
                // recycled row reports the URLs of the item it was last bound to.
                helper.getView(R.id.addimg1).setOnClickListener(v -> {
                    onImageClickListener.click(item.getPictureUrl1());
                });
                helper.getView(R.id.addimg2).setOnClickListener(v -> {
                    onImageClickListener.click(item.getPictureUrl2());
                });
                helper.getView(R.id.addimg3).setOnClickListener(v -> {
                    onImageClickListener.click(item.getPictureUrl3());
                });
            }

            if (StringUtils.isEmpty(item.getAddress())) {
                helper.getView(R.id.location_layout).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.location_layout).setVisibility(View.VISIBLE);
                StringUtils.setText(helper.getView(R.id.location_tv), item.getAddress());
            }
        }
    }

    /**
     * Crops the picture to fill the view first, then rounds its corners with a 10-pixel radius, so
     * the rounding is applied to the already cropped bitmap.
     */
    private void setImg(ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(img);
    }

    /**
     * Receives the URL of the tapped picture, exactly as stored on the item.
     */
    public interface OnImageClickListener {
        void click(String url);
    }

    public void setImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
