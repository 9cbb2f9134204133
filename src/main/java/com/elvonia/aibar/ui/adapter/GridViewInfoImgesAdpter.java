/*
 * Backs a GridView of images loaded from stored paths, with an add cell after them unless the list
 * is exactly at maxImages. getDatas hands out the list the adapter reads from. Changes made
 * through it therefore alter what the grid shows after the next refresh.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PictureBeans;

import java.util.List;

public class GridViewInfoImgesAdpter extends BaseAdapter {

	private List<PictureBeans> datas ;// 数据
	private Context context;
	private LayoutInflater inflater ;
	private int maxImages = 3;
	public GridViewInfoImgesAdpter(List<PictureBeans> datas, Context mContext) {
		this.datas = datas;
		this.context = mContext;
		inflater = LayoutInflater.from(mContext) ;
	}
	
	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public List<PictureBeans> getDatas() {
		return datas;
	}

	public void setMaxImages(int maxImages) {
		this.maxImages = maxImages;
	}
	
	@Override
	public int getCount() {
		 // With maxImages 3, zero pictures give one cell, the add cell alone, and three pictures
		 // give three cells.
		 return datas.size() == maxImages ?  datas.size():datas.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// Valid only below datas.size(); the add cell has no item.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		
		if (null ==convertView) {
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (datas != null && position < datas.size()) {
			// Pictures are centre-cropped and rounded to 10 pixels, with no placeholder or error
			// image set.
			Glide.with(context).load(datas.get(position).getPicturePath()).transform(new CenterCrop(),new RoundedCorners(10)).into(holder.ivimage);

		}else {
			// The add image is loaded without transforms and stretched to fill the cell.
			Glide.with(context).load(R.mipmap.tianjiaphoto).into(holder.ivimage);
			holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.img_del.setVisibility(View.GONE);
		}
		return convertView; 
	}
	
	public class ViewHolder{
		public final ImageView ivimage;
		public final ImageView img_del;
		public final View root;
		public ViewHolder(View root ) {
			 ivimage = root.findViewById(R.id.iv_image);
			 img_del = root.findViewById(R.id.img_del);
			 this.root = root;
		}
	}

}
