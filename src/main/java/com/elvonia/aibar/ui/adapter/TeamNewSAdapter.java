/*
 * Binds SelectNoActiviteBean.InfoBean entries to teamsort_item rows with an agent(leader) name
 * line, a round door photo and a phone line. onCreateViewHolder caches the row's views in
 * ViewHolder, and onBindViewHolder fills them from mData on each bind. updateList replaces the
 * list and redraws all rows, and row taps go to the OnItemClickListener declared in this class.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SelectNoActiviteBean;
import com.elvonia.aibar.utils.tools.FormatTools;

import java.util.List;

public class TeamNewSAdapter extends RecyclerView.Adapter<TeamNewSAdapter.ViewHolder> {

	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;
	private List<SelectNoActiviteBean.InfoBean> mData;

	public TeamNewSAdapter(Context context, List<SelectNoActiviteBean.InfoBean> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = mInflater.inflate(R.layout.teamsort_item, parent, false);
		ViewHolder vh = new ViewHolder(convertView);
		vh.tvTag = convertView.findViewById(R.id.catalog);
		vh.tvName = convertView.findViewById(R.id.tv_title);
		vh.tvPhone = convertView.findViewById(R.id.tv_content);
		vh.heagimg = convertView.findViewById(R.id.iv_tag_1);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// The catalog header of the shared layout never shows in this list.
		holder.tvTag.setVisibility(View.GONE);
		// The listener is attached only if one was set before this bind; a later call to
		// setOnItemClickListener reaches a row only once it is bound again.
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
		// The name line always uses the combined form: agent A with leader B gives A(B), and a
		// null part is appended as the text null.
		String tvName = mData.get(position).getAgentName() + "(" + mData.get(position).getLeaderName() + ")";
		holder.tvName.setText(tvName);
		// The empty listener makes the name clickable, so a tap on it stops there and does not
		// fire the row click.
		holder.tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


		RequestOptions options = new RequestOptions()
				.placeholder(R.mipmap.icon2)
				.error(R.mipmap.icon1)
				.centerCrop()
				.circleCrop()  // 圆形头像
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// Loads the door photo, not a head portrait, cropped to a circle with a cross-fade once
		// loaded; icon2 shows while loading and icon1 if the load fails.
		Glide.with(mContext)
				.load(mData.get(position).getDoorPhoto())
				.transition(DrawableTransitionOptions.withCrossFade())
				.apply(options)
				.into(holder.heagimg);


        // The phone is shown only as returned by FormatTools.getHideStr with 3 and 4; unlike
        // TeamNewAdapter, there is no role branch.
        holder.tvPhone.setText(FormatTools.getHideStr(mData.get(position).getMobilePhone(), 3, 4));

	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View itemView, int position);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvTag;// 分类的标签
		TextView tvName;
		TextView tvPhone;
		ImageView heagimg;

		public ViewHolder(View view) {
			super(view);
		}

	}

	public void updateList(List<SelectNoActiviteBean.InfoBean> list) {
		mData = list;
		notifyDataSetChanged();
	}

	/**
	 * Returns the entry as Object, so callers cast it back to InfoBean.
	 */
	public Object getItem(int position) {
		return mData.get(position);
	}

}
