/*
 * Backs a GridView of picked local images followed by one "add" cell, up to a configurable
 * maximum. The cell count, the add-cell test in getView and the delete button all read the same
 * list. Removing an entry therefore shrinks the grid and brings the add cell back.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PictureBeans;

import java.io.File;
import java.util.List;

public class GridViewAddImgesAdpter extends BaseAdapter {

	private List<PictureBeans> datas ;//数据
	private Context context;
	private LayoutInflater inflater ;
	/**
	 * The default limit is three. setMaxImages changes it, and the grid reads the new value on its
	 * next getCount call.
	 */
	private int maxImages = 3;
	public GridViewAddImgesAdpter(List<PictureBeans> datas, Context mContext) {
		this.datas = datas;
		this.context = mContext;
		inflater = LayoutInflater.from(mContext) ;
	}

	public void setMaxImages(int maxImages) {
		this.maxImages = maxImages;
	}
	
	public int getCount() {
		 // One extra cell is added for the add button unless the list is exactly full. With
		 // maxImages 3, two pictures give 3 cells, the last being the add cell, and three pictures
		 // give 3 cells with no add cell.
		 return datas.size() == maxImages ?  datas.size():datas.size()+1;
	}

	public Object getItem(int position) {
		// Valid only below datas.size(); the trailing add cell has no item.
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
		
		if (datas != null && position < datas.size()) {
			final File file = new File(datas.get(position).getPicturePath());
			// Restores the layout's own scale type, because a recycled view may still carry FIT_XY
			// from an earlier add cell.
			holder.ivimage.setScaleType(holder.defaultScaleType);
			Glide.with(context).load(file).into(holder.ivimage);
			holder.img_del.setVisibility(View.VISIBLE);
			holder.img_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the image file from storage as well as from the list, then redraws,
					// so later positions shift down by one.
					if (file.exists()){
						file.delete();
					}
					datas.remove(position);
					notifyDataSetChanged();
				}
			});
		}else {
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
		/**
		 * Taken from the freshly inflated layout, before any add-cell binding changes it.
		 */
		public final ImageView.ScaleType defaultScaleType;
		public ViewHolder(View root ) {
			 ivimage = root.findViewById(R.id.iv_image);
			 defaultScaleType = ivimage.getScaleType();
			 img_del = root.findViewById(R.id.img_del);
			 this.root = root;
		}
	}

}
