/*
 * Shows a GridView of pictures loaded from their stored paths, each centre-cropped with 10-pixel
 * rounded corners. An add cell follows them unless the list is exactly at maxImages. Picture cells
 * get no delete handler; getView only hides the delete icon in the add cell.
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
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PictureBeans;

import java.util.List;

public class GridViewHotelPictureAdpter extends BaseAdapter {

	private List<PictureBeans> datas;//数据
	private Context context;
	private LayoutInflater inflater ;
	private int maxImages = 3;
	public GridViewHotelPictureAdpter(List<PictureBeans> datas, Context mContext) {
		this.datas = datas;
		this.context = mContext;
		inflater = LayoutInflater.from(mContext) ;
	}

	public void setMaxImages(int maxImages) {
		this.maxImages = maxImages;
	}
	
	public int getCount() {
		 // Adds one cell for the add image except when the list is exactly at maxImages. For
		 // maxImages 3, one picture gives two cells and three pictures give three.
		 return datas.size() == maxImages ?  datas.size():datas.size()+1;
	}

	public Object getItem(int position) {
		// Valid only for picture positions; the last position of a grid that is not full has no
		// item.
		return datas.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		
		if (null ==convertView) {
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Positions below datas.size() are pictures, and the one remaining position is the add
		// cell.
		if (datas != null && position < datas.size()) {

			// 加载中和加载失败时都显示默认图
			RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
			// The path string is handed to Glide as is, with the logo standing in while loading
			// and when loading fails.
			Glide.with(context).load(datas.get(position).getPicturePath()).apply(options).transform(new CenterCrop(),new RoundedCorners(10)).into(holder.ivimage);
		}else {
			// The add image gets the same crop and rounded corners as the pictures.
			Glide.with(context).load(R.mipmap.tianjiaphoto).transform(new CenterCrop(),new RoundedCorners(10)).into(holder.ivimage);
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
