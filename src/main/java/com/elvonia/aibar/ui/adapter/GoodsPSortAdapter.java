/*
 * Shows a team member list grouped by initial letter, each row with a name, phone, round avatar
 * and editable price. A letter header appears on the first row of each initial. That header
 * decision compares the row's position with getPositionForSection, which scans from the top for
 * the first entry with the same upper-cased first letter. Each entry's canEdit flag picks the
 * mode. In display mode the field cannot take focus, and a tap switches the row to edit mode. In
 * edit mode a per-bind TextWatcher trims input to two decimals and writes it to the entry's price.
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
import com.elvonia.aibar.entity.SortTeamModel;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class GoodsPSortAdapter extends RecyclerView.Adapter<GoodsPSortAdapter.ViewHolder> {
	private LayoutInflater mInflater;
	private OnItemClickListener mOnItemClickListener;
	private Context mContext;

	private List<SortTeamModel> mData;


	public GoodsPSortAdapter(Context context, List<SortTeamModel> data) {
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
		// The section is the char code of the upper-cased first letter. With letters "A", "a",
		// "B", row 1's section 'A' first appears at row 0, so it hides its header, while rows 0
		// and 2 show "A" and "B".
		int section = getSectionForPosition(position);
		// 根据position获取分类的首字母的Char ascii值
		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			holder.tvTag.setVisibility(View.VISIBLE);
			holder.tvTag.setText(mData.get(position).getLetters());
		} else {
			holder.tvTag.setVisibility(View.GONE);
		}

		// 复用的行先移除上一次绑定的监听，避免写入旧位置的数据
		if (holder.priceWatcher != null) {
			holder.tvPrice.removeTextChangedListener(holder.priceWatcher);
		}
		
			// Text is set here while no watcher is attached, so binding itself never writes into
			// any entry.
			if (mData.get(position).isCanEdit()) {

				if (StringUtils.isEmpty(mData.get(position).getPrice())) {
					holder.tvPrice.setText("");
				}else{
					holder.tvPrice.setText(mData.get(position).getPrice());
				}
				holder.tvPrice.setBackgroundResource(R.drawable.bg_whitegoods);
				holder.tvPrice.setCursorVisible(true);
				holder.tvPrice.setFocusable(true);
				holder.tvPrice.setClickable(false);
				holder.tvPrice.setFocusableInTouchMode(true);
				holder.tvTip.setVisibility(View.INVISIBLE);
			} else {
				if (StringUtils.isEmpty(mData.get(position).getPrice())) {
					holder.tvPrice.setText("未定价");
				}else{
					// Display mode prefixes a full-width currency sign; edit mode shows the bare
					// price.
					holder.tvPrice.setText("\uffe5"+mData.get(position).getPrice());
				}
				
				
				holder.tvPrice.setBackgroundResource(R.drawable.bg_white11);

				// A field that cannot take focus cannot be typed into. Being clickable sends a tap
				// to the listener below, which is the only way into edit mode here.
				holder.tvPrice.setFocusable(false);
				holder.tvPrice.setClickable(true);
				holder.tvTip.setVisibility(View.VISIBLE);
			}

		// The flag is set on the entry so later binds keep edit mode. The watcher attached below
		// is already active when this runs, so setText writes the same price back, or an empty
		// string when none was set.
		holder.tvPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mData.get(position).isCanEdit()) {
					mData.get(position).setCanEdit(true);

						if (StringUtils.isEmpty(mData.get(position).getPrice())) {
							holder.tvPrice.setText("");
						}else{
							holder.tvPrice.setText(mData.get(position).getPrice());
						}
						holder.tvPrice.setBackgroundResource(R.drawable.bg_whitegoods);
						holder.tvPrice.setCursorVisible(true);
						holder.tvPrice.setFocusable(true);
						holder.tvPrice.setClickable(false);
					
						holder.tvPrice.setFocusableInTouchMode(true);

						holder.tvTip.setVisibility(View.INVISIBLE);
				}
			}
		});


		// Unlike GoodsPAdapter's watcher, this one has no edit-mode or focus check and stores the
		// field text as it stands.
		holder.priceWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				if (holder.tvPrice.getText().toString().contains(".")) {
					//判断字符位置
					String string = s.toString();
					int n = string.indexOf(".");
					// A leading dot, as in ".5", leaves the entry's price unchanged.
					if (n <= 0) {
						return;
					}
					//取出此字符的后几位，大于2就操作
					if (string.length() - n - 1 > 2) {
						s.delete(n + 3, n + 4);
					}
					mData.get(position).setPrice(holder.tvPrice.getText().toString());
				}else{
					mData.get(position).setPrice(holder.tvPrice.getText().toString());
				}


			}
		};
		// The watcher is attached after the text has been set, so it reacts only to later changes.
		holder.tvPrice.addTextChangedListener(holder.priceWatcher);


		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}


		holder.tvName.setText(mData.get(position).getName());
		holder.tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});


		RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon2)//图片加载出来前，显示的图片
				.error(R.mipmap.icon1)//图片加载失败后，显示的图片
				.centerCrop()
				.circleCrop()//圆形
				.diskCacheStrategy(DiskCacheStrategy.ALL);


		Glide.with(mContext)
				.load(mData.get(position).getHeadimg())
				.transition(DrawableTransitionOptions.withCrossFade())
				.apply(requestOptions)

				.into(holder.heagimg);


		holder.tvPhone.setText(mData.get(position).getPhone());




	}

	public int getSectionForPosition(int position) {
		// Letters must be non-empty, because charAt(0) throws on an empty string.
		return mData.get(position).getLetters().toUpperCase().charAt(0);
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
	public void updateList(List<SortTeamModel> list) {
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


	/**
	 * 获取该分类首字母第一次出现的位置
	 */
	public int getPositionForSection(int section) {
		// This is a linear scan, and onBindViewHolder calls it for every row. It returns -1 when
		// nothing matches, but a section taken from an existing row always matches at or before
		// that row.
		for (int i = 0; i < getItemCount(); i++) {
			String sortStr = mData.get(i).getLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

}
