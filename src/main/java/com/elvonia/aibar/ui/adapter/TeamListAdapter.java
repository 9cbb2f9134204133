/*
 * Fills draggable team rows from TeamBean items through BaseItemDraggableAdapter, which inflates
 * the layout id passed in and calls convert for each item to set the name, a circular avatar and
 * the phone number.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.TeamBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamListAdapter extends BaseItemDraggableAdapter<TeamBean, BaseViewHolder> {

    /**
     * Used only for the Glide request in convert.
     */
    private Context mContext;

    public TeamListAdapter(Context context, int layoutResId, @Nullable List<TeamBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamBean item) {
        // A null item leaves the row's views as they were.
        if (item != null) {
            TextView textView = holder.getView(R.id.tv_title);
            textView.setText(item.getAgentName());

            // icon2 shows while the avatar loads and icon1 if the load fails; centerCrop then
            // circleCrop gives a round avatar, and DiskCacheStrategy.ALL caches both the fetched
            // image and the transformed one.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon2)
                    .error(R.mipmap.icon1)
                    .centerCrop()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(item.getHeadPortrait())
                    .transition(new DrawableTransitionOptions().dontTransition())
                    .apply(options)
                    .into((CircleImageView) holder.getView(R.id.iv_tag_1));

            TextView phoneTv = holder.getView(R.id.tv_content);
            phoneTv.setText(item.getMobilePhone());
        }
    }
}
