/*
 * Chart marker for a two-data-set BarChart that, on each highlight, finds the touched entry's
 * position in its data set and shows the matching PmsCommodityHot's payment money and quantity in
 * tvContent. That same position indexes xvalue, so xvalue must line up with the bar entries.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsCommodityHot;

import java.util.List;

public class MarkerViews2 extends MarkerView {
	List<PmsCommodityHot> xvalue;
	BarChart barChart;
	/**
	 * Runs after the MarkerView constructor has inflated the layout, so the lookup can find the
	 * view.
	 */
	private TextView tvContent = findViewById(R.id.tvContent);

	public MarkerViews2(Context context, int layoutResource, BarChart barChart, List<PmsCommodityHot> xvalue) {
		super(context, layoutResource);
		this.barChart = barChart;
		this.xvalue = xvalue;
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		BarData barData = barChart.getBarData();
		BarDataSet set1 = (BarDataSet) barData.getDataSetByIndex(0);
		BarDataSet set2 = (BarDataSet) barData.getDataSetByIndex(1);
		// Any data set index other than 0 is looked up in the second data set.
		int DataSetIndex = highlight.getDataSetIndex();// 数据集索引
		int xIndex = 0;
		if (DataSetIndex == 0) {
			xIndex = set1.getEntryIndex(e);

		} else {
			xIndex = set2.getEntryIndex(e);
		}
		set1.getEntryForIndex(xIndex);

		String msg = ("/" + xIndex + "/" + DataSetIndex);
		Log.i("x,y轴", msg);
		tvContent.setText("销售额：" + xvalue.get(xIndex).getPaymentMoney() + "元" + "\n销售量：" + xvalue.get(xIndex).getQuantity());
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {

		// Example: a 100×40 marker gets offset (-50, -40), which centers it horizontally just
		// above the touched point.
		return new MPPointF(-(getWidth() / 2), -getHeight());
	}

}
