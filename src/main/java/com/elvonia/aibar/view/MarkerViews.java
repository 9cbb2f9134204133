package com.elvonia.aibar.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsCommoditySaleOrder;

import java.util.List;

/**
 * Marker for the sales line chart of SaleNumActivity: shows the time and sales amount of the order
 * at the highlighted entry's position in xvalue.
 */
public class MarkerViews extends MarkerView {
	List<PmsCommoditySaleOrder> xvalue;
	LineChart lineChart;
	private TextView tvContent = findViewById(R.id.tvContent);

	public MarkerViews(Context context, int layoutResource, LineChart lineChart, List<PmsCommoditySaleOrder> xvalue) {
		super(context, layoutResource);
		this.lineChart = lineChart;
		this.xvalue = xvalue;
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		// The chart has one set, built in xvalue's order, so the entry's index in it is its order.
		LineDataSet set = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
		PmsCommoditySaleOrder order = xvalue.get(set.getEntryIndex(e));
		tvContent.setText(order.getPaymentTime() + "\n销售额：" + order.getPaymentMoney() + "元");
		// The base call measures and lays out the view, so it comes after the new text is set.
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset() {
		// Centred over the point and lifted above it.
		return new MPPointF(-(getWidth() / 2), -getHeight());
	}
}
