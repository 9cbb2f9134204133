/*
 * Binds merchandise entries to rows of a drag-capable list, using a row layout the caller passes
 * in. convert shows the name and stock texts in textColor2 when the stock is "0" or empty, and in
 * textColor3 otherwise. It then writes the name and a stock label through StringUtils.setText.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.MarchandisBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class MarchandisListAdapter extends BaseItemDraggableAdapter<MarchandisBean, BaseViewHolder> {
    private Context mContext;
    private boolean isShow = false;

    public MarchandisListAdapter(Context mContext, int layoutResId, @Nullable List<MarchandisBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarchandisBean item) {
        // For a null item nothing is written, so the recycled row keeps whatever it last showed.
        if (item != null){
            // Only the exact text "0", or a value StringUtils.isEmpty reports as empty, counts as
            // out of stock here; a value such as "00" gets the in-stock colour. Both branches set
            // both colours, so a recycled row never keeps an earlier colour.
            if ("0".equals(item.getPersonCommStockStr()) || StringUtils.isEmpty(item.getPersonCommStockStr())){
                ((TextView) helper.getView(R.id.merchandise_name)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((TextView) helper.getView(R.id.merchandise_number)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            }else {
                ((TextView) helper.getView(R.id.merchandise_name)).setTextColor(mContext.getResources().getColor(R.color.textColor3));
                ((TextView) helper.getView(R.id.merchandise_number)).setTextColor(mContext.getResources().getColor(R.color.textColor3));
            }
            StringUtils.setText(helper.getView(R.id.merchandise_name),item.getCommodityName());
            // A null stock is shown as 0 inside the label, as the colour above treats it.
            StringUtils.setText(helper.getView(R.id.merchandise_number),"库存"+(item.getPersonCommStockStr() == null ? "0" : item.getPersonCommStockStr())+"件");
        }

    }
}
