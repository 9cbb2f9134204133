/*
 * Binds a list of person entries into RecyclerView rows, each with a name, phone, round avatar and
 * a price that can be edited in place. Each entry's canEdit flag picks the row's mode. Editable
 * rows show the raw custom price on an edit background. Other rows show a currency-prefixed price,
 * or a no-price label, with the tip visible. When the price field gains focus, the row switches to
 * edit mode and a per-bind TextWatcher is attached; it trims input to two decimals and writes it
 * to the entry's custom price.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class GoodsPAdapter extends RecyclerView.Adapter<GoodsPAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	private OnItemClickListener mOnItemClickListener;
	private Context mContext;

	/**
	 * The list is used by reference: entries are edited in place (custom price, edit flag), and
	 * updateList replaces the whole list.
	 */
	private List<GoodPersonBean.InfoBean> mData;


	public GoodsPAdapter(Context context, List<GoodPersonBean.InfoBean> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		mContext = context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.goodspsort_item, parent, false);
		ViewHolder holder = new ViewHolder(view);
		holder.tvTag = view.findViewById(R.id.catalog);
		holder.tvName = view.findViewById(R.id.tv_title);
		holder.tvPhone = view.findViewById(R.id.tv_content);
		holder.heagimg = view.findViewById(R.id.iv_tag_1);
		holder.tvPrice = view.findViewById(R.id.price_tv);
		holder.tvTip = view.findViewById(R.id.tip_tv);

		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// This adapter never uses the catalog header, so every bind hides it.
		holder.tvTag.setVisibility(View.GONE);
		final GoodPersonBean.InfoBean item = mData.get(position);

		if (item == null) {
			return;
		}

		// The watcher is built on each bind to capture this bind's item, holder and position. It
		// acts only while the entry is editable and the field has focus, so text set by code on an
		// unfocused field is ignored.
		final TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (item.isCanEdit() && holder.tvPrice.hasFocus()) {

					if (holder.tvPrice.getText().toString().contains(".")) {
						//判断字符位置
						String string = s.toString();
						// A leading dot, as in ".5", gives n == 0, so the custom price is left
						// unchanged.
						int n = string.indexOf(".");
						if (n <= 0) {
							return;
						}
						//取出此字符的后几位，大于2就操作
						if (string.length() - n - 1 > 2) {
							s.delete(n + 3, n + 4);
						}
						// The currency sign is stripped so the stored value is just the number
						// that edit mode displays.
						String contentS = holder.tvPrice.getText().toString().replace("\u00a5", "");
						mData.get(position).setCustomPrice(contentS);
					}else{
						String contentS = holder.tvPrice.getText().toString().replace("\u00a5", "");
						mData.get(position).setCustomPrice(contentS);
					}

				}


			}
		};

		// A recycled holder still carries the previous bind's watcher, which points at its old
		// entry, so it is detached before any text is set.
		if (holder.priceWatcher != null) {
			holder.tvPrice.removeTextChangedListener(holder.priceWatcher);
		}
		holder.priceWatcher = textWatcher;

		if (item.isCanEdit()) {
			holder.tvPrice.setBackgroundResource(R.drawable.bg_whitegoods);
			if (StringUtils.isEmpty(item.getCustomPrice())) {
				holder.tvPrice.setText("");
			} else {
				holder.tvPrice.setText(item.getCustomPrice());
			}

			holder.tvTip.setVisibility(View.INVISIBLE);
		} else {


			LogUtils.e("position=====" + position);
			LogUtils.e("item.getCustomPrice()=====" + item.getCustomPrice());
			if (StringUtils.isEmpty(item.getCustomPrice())) {
				// This label appears only in display mode; edit mode shows an empty field instead.
				holder.tvPrice.setText("未定价");
			} else {
				holder.tvPrice.setText("\u00a5" + item.getCustomPrice());
			}


			holder.tvPrice.setBackgroundResource(R.drawable.bg_white11);

			holder.tvTip.setVisibility(View.VISIBLE);
		}



		// Gaining focus is how a display row enters edit mode. The flag is set on the entry so
		// later binds keep edit mode, and the field is redrawn the same way as the edit branch
		// above.
		holder.tvPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (holder.tvPrice.hasFocus()) {
					if (!item.isCanEdit()) {
						item.setCanEdit(true);


						holder.tvPrice.setBackgroundResource(R.drawable.bg_whitegoods);

						if (StringUtils.isEmpty(item.getCustomPrice())) {
							holder.tvPrice.setText("");
						} else {
							holder.tvPrice.setText(item.getCustomPrice());
						}


						holder.tvTip.setVisibility(View.INVISIBLE);

					}

					// Removing before adding means repeated focus gains leave exactly one copy of
					// this watcher attached.
					holder.tvPrice.removeTextChangedListener(textWatcher);
					holder.tvPrice.addTextChangedListener(textWatcher);

				}

			}
		});
		// A field that keeps its focus through a rebind gets this bind's watcher at once.
		if (holder.tvPrice.hasFocus()) {
			holder.tvPrice.addTextChangedListener(textWatcher);
		}


			if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}


		holder.tvName.setText(mData.get(position).getAgentName());
		holder.tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


		// The placeholder and error images cover loading and failed loads. The avatar is cropped
		// to a circle and cached on disk.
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
		TextWatcher priceWatcher;


		public ViewHolder(View itemView) {
			super(itemView);
		}
	}


	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}


	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
