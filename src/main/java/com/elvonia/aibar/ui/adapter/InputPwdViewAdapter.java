/*
 * Supplies twelve cells for a numeric keypad grid. getView reuses recycled cell views through a
 * Holder kept in the view's tag. It first resets each cell to a default digit state, then adjusts
 * it by position. getItem returns the position itself, so callers map a position to a key.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvonia.aibar.R;

public class InputPwdViewAdapter extends BaseAdapter {

	private Context mContext;

	public InputPwdViewAdapter(Context mContext) {
		super();
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// Positions 0–8 show 1–9, position 9 is blank, position 10 shows 0 and position 11 is an
		// image-only cell.
		return 12;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder h = null;
		// Inflates only when there is no recycled view; otherwise it reuses the holder stored in
		// the tag.
		if(convertView==null){
			convertView = View.inflate(mContext, R.layout.item_inputpwdview, null);
			h = new Holder(convertView);
			convertView.setTag(h);
		}else{
			h = (Holder) convertView.getTag();
		}
		// Defaults are reset before the switch because a recycled view may carry another
		// position's state. The label is position+1, so position 4 shows "5".
		h.tvNum.setVisibility(View.VISIBLE);
		h. tvNum.setText((position+1)+"");
		h.tvABC.setVisibility(View.VISIBLE);
		h.tvDelete.setVisibility(View.GONE);

		switch (position) {
		case 0:
			// INVISIBLE keeps the letter view's space for the first key, while positions 1–8 use
			// GONE and drop it.
			h.tvABC.setVisibility(View.INVISIBLE);
			break;
		case 1:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 2:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 3:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 4:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 5:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 6:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 7:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 8:
			h.tvABC.setVisibility(View.GONE);
			break;
		case 9:
			// Replaces the default label "10", leaving this cell empty.
			h.tvNum.setText("");
			h.tvABC.setVisibility(View.GONE);
			h.tvDelete.setVisibility(View.GONE);
			break;
		case 10:
			h.tvNum.setVisibility(View.VISIBLE);
			// Overrides the default "11" with "0".
			h.tvNum.setText("0");
			h.tvABC.setText("");
			h.tvDelete.setVisibility(View.GONE);
			break;
		case 11:
			h.tvNum.setText("");
			h.tvABC.setText("");
			// This image is the cell's only visible content.
			convertView.setBackgroundResource(R.mipmap.ic_pay_del0);
			break;


		}
		return convertView;
	}
	/**
	 * Caches the three lookups so findViewById runs once per inflated view.
	 */
	class Holder{
		TextView tvNum;
		TextView tvABC;
		TextView tvDelete;
		Holder(View v){
			tvNum = v.findViewById(R.id.adapter_inputpwd_tv);
			tvABC = v.findViewById(R.id.adapter_inputpwd_abc);
			tvDelete = v.findViewById(R.id.adapter_inputpwd_delete);
		}
	}
}
