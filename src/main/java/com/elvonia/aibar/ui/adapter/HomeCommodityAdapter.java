/*
 * Binds cabinet door slots to RecyclerView rows, each with a door number, commodity thumbnail,
 * name, introduction and a quantity counter with minus and plus buttons. The counter text is the
 * working value: each click parses it, checks limits, writes the result back to the bean's
 * commodity quantity and calls notifyItemChanged. That call rebinds the row and reloads the text
 * from the bean. stockflag decides whether a stored earlier quantity is a floor for decrements,
 * and type "2" hides the switch button. The switch button calls the listener passed to
 * setOnItemClickListener, which must be set before the button is tapped.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class HomeCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<HomeCommodityBean.PmsReplacementListBean> list;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;

	/**
	 * When 1, a non-empty old quantity on an entry becomes the lowest count the minus button
	 * allows.
	 */
	private int stockflag;
	/**
	 * Only the value "2" is checked, and it hides the switch button in every row alike.
	 */
	private String type;

	public HomeCommodityAdapter(Context mContext, List<HomeCommodityBean.PmsReplacementListBean> list, int stockflag, String type) {
		this.mContext = mContext;
		this.list = list;
		this.stockflag = stockflag;
		this.type = type;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated against the parent without attaching it, so the row's layout params come from
		// the parent.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity, parent, false);
		return new ViewHolder(view);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		((ViewHolder) holder).pop_item_name.setText(list.get(position).getEquipmentDoorNumber() + "号柜门");

		// 加载中和加载失败时都显示默认图
		RequestOptions options =RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
		// Corners are rounded by 10 pixels, and the logo shows while loading and on failure.
		Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(((ViewHolder) holder).commodit_thumbnail);
		String commodityName = list.get(position).getCommodityName();
		((ViewHolder) holder).commodit_name.setText(commodityName);
		((ViewHolder) holder).commodit_introduce.setText(list.get(position).getIntroduce());
		((ViewHolder) holder).pop_item_num.setText(list.get(position).getCommodityQuantity());

		// Copies the bound quantity into numChecked on every bind, so after a click-triggered
		// rebind numChecked matches the new count.
		list.get(position).setNumChecked(list.get(position).getCommodityQuantity());

		if ("2".equals(type)) {
			((ViewHolder) holder).commodit_qiehuan.setVisibility(View.GONE);
		}

		((ViewHolder) holder).commodit_qiehuan.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
		((ViewHolder) holder).icon_1.setOnClickListener(v -> {//减
			// A row whose name is "未配置商品" (no commodity configured) rejects both buttons with a
			// prompt to pick a commodity.
			if ("未配置商品".equals(list.get(position).getCommodityName())) {
				ToastUtil.showToast(mContext, "请选择商品");
			} else {
				// Reads the displayed count; parseInt throws on text that is not a whole number.
				int num = Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString());
				int minQuantity = 0;//数量下限
				// With stockflag 1, an old quantity of "3" and 3 shown, the next count is 2, which
				// is below 3. The count stays, and the "may not reduce stock" toast appears. With
				// no floor set, 0 shown gives the "already the least" toast.
				if (stockflag == 1 && !StringUtils.isEmpty(list.get(position).getOldcommodityQuantity())) {
					minQuantity = Integer.parseInt(list.get(position).getOldcommodityQuantity());
				}

				int i = num - 1;
				if (i < minQuantity) {
					if (minQuantity == 0) {
						ToastUtil.showToast(mContext, "已经是最少了");
					} else {
						ToastUtil.showToast(mContext, "当前用户不可减库存！");
					}
				} else {
					((ViewHolder) holder).pop_item_num.setText(i + "");
					((ViewHolder) holder).commodit_add.setFocusable(false);
				}
				// Written back even when the count did not change; the rebind from
				// notifyItemChanged then shows the bean's value.
				list.get(position).setCommodityQuantity(((ViewHolder) holder).pop_item_num.getText().toString());
				notifyItemChanged(position);
			}

		});
		((ViewHolder) holder).icon_2.setOnClickListener(v -> {//加
			if ("未配置商品".equals(list.get(position).getCommodityName())) {
				ToastUtil.showToast(mContext, "请选择商品");
			} else {
				// Category "1", and any category other than "1" or "2", allow at most one.
				if ("1".equals(list.get(position).getCategory())) {
					int num = Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString()) + 1;

					if (num > 1) {
						ToastUtil.showToast(mContext, "已经是最多了");
						((ViewHolder) holder).commodit_add.setFocusable(true);
					} else {
						((ViewHolder) holder).pop_item_num.setText(num + "");
					}
					list.get(position).setCommodityQuantity(((ViewHolder) holder).pop_item_num.getText().toString());
					notifyItemChanged(position);
				} else if ("2".equals(list.get(position).getCategory())) {
					// Category "2" allows up to six and never more than stock. With stock 4 and 4
					// shown, 5 exceeds the stock, so the count stays. parseInt throws if stock is
					// empty or not numeric.
					int stock = Integer.parseInt(list.get(position).getStock());
					int num = Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString()) + 1;
					// 最多6个且不超过库存
					if (num > 6 || num > stock) {
						ToastUtil.showToast(mContext, "已经是最多了");
						((ViewHolder) holder).commodit_add.setFocusable(true);
					} else {
						((ViewHolder) holder).pop_item_num.setText(num + "");
					}
					list.get(position).setCommodityQuantity(((ViewHolder) holder).pop_item_num.getText().toString());
					notifyItemChanged(position);
				} else {
					int num = Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString()) + 1;
					if (num > 1) {
						ToastUtil.showToast(mContext, "已经是最多了");
						((ViewHolder) holder).commodit_add.setFocusable(true);
					} else {
						((ViewHolder) holder).pop_item_num.setText(num + "");
					}
					list.get(position).setCommodityQuantity(((ViewHolder) holder).pop_item_num.getText().toString());
					notifyItemChanged(position);
				}
			}

		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Holds the row's views, looked up once for each inflated row.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView pop_item_name;
		ImageView commodit_del, commodit_thumbnail,commodit_add,commodit_qiehuan;
		TextView commodit_name, commodit_introduce, pop_item_num;
		RelativeLayout icon_1,icon_2;

		public ViewHolder(View view) {
			super(view);
			pop_item_name = view.findViewById(R.id.pop_item_name);
			commodit_qiehuan = view.findViewById(R.id.commodit_qiehuan);
			commodit_del = view.findViewById(R.id.commodit_del);
			commodit_add = view.findViewById(R.id.commodit_add);
			commodit_thumbnail = view.findViewById(R.id.commodit_thumbnail);
			commodit_name = view.findViewById(R.id.commodit_name);
			commodit_introduce = view.findViewById(R.id.commodit_introduce);
			pop_item_num = view.findViewById(R.id.pop_item_num);
			icon_1 = view.findViewById(R.id.icon_1);
			icon_2 = view.findViewById(R.id.icon_2);

		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
