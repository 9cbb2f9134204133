/*
 * Binds TeamBean members to teamsort_item rows with a name line, a round avatar and a second line
 * holding a phone number or a role. onCreateViewHolder looks up the row's views once and stores
 * them in ViewHolder, whose constructor does no lookups, and onBindViewHolder fills them from
 * mData. The type passed at construction decides how the name line is built. updateList swaps in a
 * new list and redraws every row.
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
import com.elvonia.aibar.entity.TeamBean;
import com.elvonia.aibar.utils.tools.FormatTools;

import java.util.List;

public class TeamNewAdapter extends RecyclerView.Adapter<TeamNewAdapter.ViewHolder> {

	private LayoutInflater mInflater;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;
	private List<TeamBean> mData;
	/**
	 * Set once in the constructor; a value of 1 makes the name line show the leader name only.
	 */
	private int type;

	public TeamNewAdapter(Context context, List<TeamBean> data, int type) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.mContext = context;
		this.type=type;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View convertView = mInflater.inflate(R.layout.teamsort_item, parent, false);
		ViewHolder vh = new ViewHolder(convertView);
		vh.tvTag = convertView.findViewById(R.id.catalog);
		vh.tvName = convertView.findViewById(R.id.tv_title);
		vh.tvPhone = convertView.findViewById(R.id.tv_content);
		vh.heagimg=convertView.findViewById(R.id.iv_tag_1);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// The catalog header in the shared layout is always hidden here.
		holder.tvTag.setVisibility(View.GONE);
		// The click listener is attached only when one was already set, so rows bound before
		// setOnItemClickListener get no tap handler until they are bound again.
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
		String tvName = "";
		if(type==1){
			tvName = mData.get(position).getLeaderName();
		}else{
			// For agent A and leader B this gives A(B).
			tvName = mData.get(position).getAgentName()+"("+mData.get(position).getLeaderName()+")";
		}


		holder.tvName.setText(tvName);
		// An empty listener makes the name view clickable, so taps on the name are consumed there
		// and do not reach the row's listener.
		holder.tvName.setOnClickListener(new View.OnClickListener(){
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
		Glide.with(mContext)
				.load(mData.get(position).getHeadPortrait())
				.transition(DrawableTransitionOptions.withCrossFade())
				.apply(options)
				.into(holder.heagimg);


		// Only an isRole value of exactly the string 0 shows the role name; any other value,
		// including null, shows the phone number passed through FormatTools.getHideStr with 3 and
		// 4.
		if ("0".equals(mData.get(position).getIsRole())) {
			holder.tvPhone.setText(mData.get(position).getRoleName());
		} else {
			holder.tvPhone.setText(FormatTools.getHideStr(mData.get(position).getMobilePhone(), 3, 4));
		}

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

	/**
	 * The new list replaces the old reference and every row is redrawn, with no per-item change
	 * animations.
	 */
	public void updateList(List<TeamBean> list){
		mData = list;
		notifyDataSetChanged();
	}
	public Object getItem(int position) {
		return mData.get(position);
	}

}
