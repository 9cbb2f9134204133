/*
 * Binds price-record entries to RecyclerView rows, each showing a thumbnail, the commodity name
 * tagged with its pricing kind, a pricing-party or target-merchant line, a creation time and a
 * price. onBindViewHolder chooses between two sets of texts by reading the stored "code" value
 * through SPUtils on every bind. A change to that stored value therefore shows on the next bind of
 * each row, with no separate refresh step in the adapter.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PriceRecordBean;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class GoodsRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference, so later changes by the caller show once the adapter is notified;
	 * getItemCount reads its size directly, so it must not be null.
	 */
	private List<PriceRecordBean> list;
	private Context mContext;
	private OnItemClickListener mOnItemClickListener;

	public GoodsRecordAdapter(Context mContext, List<PriceRecordBean> list) {
		this.mContext = mContext;
		this.list = list;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with no parent view, so the RecyclerView supplies layout params when the row is
		// attached.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsrecord, null);
		return new ViewHolder(view);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		PriceRecordBean priceRecordBean = list.get(position);
		// A null entry skips every set call, leaving the recycled row's views as they were last
		// bound.
		if (priceRecordBean != null) {

			// Corners are rounded by 10 pixels, and the logo drawable shows until the thumbnail
			// loads.
			Glide.with(mContext).load(list.get(position).getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo)).into(((ViewHolder) holder).goods_img);
			// When the stored "code" equals "shanghu", the row shows who set the price and hides
			// the purchase price. Otherwise it shows the target merchant for type "2" and the
			// lower-level purchase price. In both branches, a priceType or priceFrom other than
			// "1" or "2" leaves the matching text untouched.
			String commodityName = list.get(position).getCommodityName();
			// 商户
			if ("shanghu".equals(SPUtils.getData("code", ""))) {
				// 1.自营商品2.商户商品
				if ("1".equals(priceRecordBean.getPriceType())) {
					((ViewHolder) holder).goods_name.setText(commodityName + "(自营商品定价)");
				} else if ("2".equals(priceRecordBean.getPriceType())) {
					((ViewHolder) holder).goods_name.setText(commodityName + "(商户商品定价)");
				}
				// 1.代理定价2.自主定价
				if ("1".equals(priceRecordBean.getPriceFrom())) {
					((ViewHolder) holder).goods_tomerchant.setText("定价方：" + priceRecordBean.getAgentName());
				} else if ("2".equals(priceRecordBean.getPriceFrom())) {
					((ViewHolder) holder).goods_tomerchant.setText("定价方：自主定价");
				}
				((ViewHolder) holder).buy_price.setVisibility(View.GONE);
			} else {// 1.自营商品2.商户商品
				// goods_tomerchant is hidden for type "1" and shown for type "2", so its
				// visibility is reset on each bind of those two types.
				if ("1".equals(priceRecordBean.getPriceType())) {
					((ViewHolder) holder).goods_name.setText(commodityName + "(自营商品定价)");
					((ViewHolder) holder).goods_tomerchant.setVisibility(View.GONE);
				} else if ("2".equals(priceRecordBean.getPriceType())) {
					((ViewHolder) holder).goods_name.setText(commodityName + "(商户商品定价)");
					((ViewHolder) holder).goods_tomerchant.setVisibility(View.VISIBLE);
					((ViewHolder) holder).goods_tomerchant.setText("指定商户：" + list.get(position).getToMerchant());
				}
				// An empty buy price shows "未定价" (unpriced) in place of an amount. buy_price is
				// made visible after this because the other branch hides it.
				if (StringUtils.isEmpty(priceRecordBean.getBuyPrice())) {
					((ViewHolder) holder).buy_price.setText("下级进货价:未定价");
				}else{
					((ViewHolder) holder).buy_price.setText("下级进货价￥" + priceRecordBean.getBuyPrice());
				}

				((ViewHolder) holder).buy_price.setVisibility(View.VISIBLE);
			}

			((ViewHolder) holder).goods_time.setText(list.get(position).getCreateTime());
			((ViewHolder) holder).goods_price.setText("￥" + priceRecordBean.getCommodityPrice());
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Looks up the six row views once per inflated row, so binding does not search the view tree
	 * again.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		TextView goods_name, goods_time, goods_tomerchant, goods_price, buy_price;
		ImageView goods_img;

		public ViewHolder(View itemView) {
			super(itemView);
			goods_name = itemView.findViewById(R.id.goods_name);
			goods_time = itemView.findViewById(R.id.goods_time);
			goods_img = itemView.findViewById(R.id.goods_img);
			goods_tomerchant = itemView.findViewById(R.id.goods_tomerchant);
			goods_price = itemView.findViewById(R.id.goods_price);
			buy_price = itemView.findViewById(R.id.buy_price);

		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
