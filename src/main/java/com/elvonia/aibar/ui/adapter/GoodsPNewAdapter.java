/*
 * Binds the same person entries as GoodsPAdapter into selectable rows. Here each entry's canEdit
 * flag serves as a selected state rather than an edit mode. The price field always starts with a
 * currency sign, followed by the custom price when one is set, and the tip is always hidden.
 * Tapping the checkbox image flips the flag on the entry and swaps the image, so a later bind
 * shows the same state. A stored classify setting can hide the checkbox.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.GoodPersonBean;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class GoodsPNewAdapter extends RecyclerView.Adapter<GoodsPNewAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	private OnItemClickListener mOnItemClickListener;
	private Context mContext;

	private List<GoodPersonBean.InfoBean> mData;


	public GoodsPNewAdapter(Context context, List<GoodPersonBean.InfoBean> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.goodspnew_item, parent, false);
		ViewHolder holder = new ViewHolder(view);
		holder.tvTag = view.findViewById(R.id.catalog);
		holder.tvName = view.findViewById(R.id.tv_title);
		holder.tvPhone = view.findViewById(R.id.tv_content);
		holder.heagimg = view.findViewById(R.id.iv_tag_1);
		holder.tvPrice = view.findViewById(R.id.price_tv);
		holder.tvTip = view.findViewById(R.id.tip_tv);
		holder.pschoice_img = view.findViewById(R.id.pschoice_img);

		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.tvTag.setVisibility(View.GONE);
		final GoodPersonBean.InfoBean item = mData.get(position);
		// This check runs before the null check, so it applies even to rows with a null entry.
		if ("1".equals(SPUtils.getData("classify", ""))) {
			holder.pschoice_img.setVisibility(View.GONE);
		}

		// A null entry stops binding here, so the price, checkbox image and texts stay as the
		// holder last showed them.
		if (item == null) {
			return;
		}

		if (StringUtils.isEmpty(item.getCustomPrice())) {
			// With no custom price, the field holds only the currency sign.
			holder.tvPrice.setText("\u00a5");
		} else {
			holder.tvPrice.setText("\u00a5" + item.getCustomPrice());
		}

		holder.tvTip.setVisibility(View.INVISIBLE);


		// A set flag shows the selected image and an unset flag shows the unselected one.
		if (item.isCanEdit()) {
			holder.pschoice_img.setImageResource(R.drawable.xuanzhong);
		} else {
			holder.pschoice_img.setImageResource(R.drawable.weixuanzhong);
		}

		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reports the position captured at bind time.
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}


		//点击复选框切换选中状态
		holder.pschoice_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The image is switched to the state the flag is about to take, and then the flag
				// is flipped, so the view and the entry agree without a rebind. For example, an
				// unselected entry first gets the selected image and then has canEdit set to true.
				if (item.isCanEdit()) {
					holder.pschoice_img.setImageResource(R.drawable.weixuanzhong);
				} else {
					holder.pschoice_img.setImageResource(R.drawable.xuanzhong);
				}

				item.setCanEdit(!item.isCanEdit());

			}
		});

		holder.tvName.setText(mData.get(position).getAgentName());
		holder.tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


		// This is the same circle-cropped, disk-cached avatar loading as in GoodsPAdapter.
		RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon2)//图片加载出来前，显示的图片
				.error(R.mipmap.icon1)//图片加载失败后，显示的图片
				.centerCrop()
				.circleCrop()//圆形
				.diskCacheStrategy(DiskCacheStrategy.ALL);


		Glide.with(mContext)
				.load(mData.get(position).getHeadPortrait())
				.transition(DrawableTransitionOptions.withCrossFade())
				.apply(requestOptions)

				.into(holder.heagimg);

		holder.tvPhone.setText(mData.get(position).getMobilePhone());


	}


	@Override
	public int getItemCount() {
		return mData.size();
	}

	public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	/**
	 * 刷新数据
	 */
	public void updateList(List<GoodPersonBean.InfoBean> list) {
		this.mData = list;
		notifyDataSetChanged();
	}


	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvTag;


		TextView tvName;
		TextView tvPhone;
		ImageView heagimg;
		EditText tvPrice;
		TextView tvTip;

		ImageView pschoice_img;


		public ViewHolder(View itemView) {
			super(itemView);
		}
	}


	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}


	/**
	 * Returns the entry typed as Object, so a caller needs a cast to reach its fields.
	 */
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
