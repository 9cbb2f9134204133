/*
 * Item-draggable list adapter from the BRVAH library for EquipmentBean rows. The base constructor
 * receives the layout resource and the data list and inflates the rows. The context and activity
 * passed in are kept in fields.
 */
package com.elvonia.aibar.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.entity.EquipmentBean;

import java.util.List;

public class DepositTypeAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {

    public int checkedNum = 0;
    private Context mContext;
    private android.app.Activity mActivity;

    public DepositTypeAdapter(Context context, int layoutResId, @Nullable List<EquipmentBean> data,Activity activity) {
        super(layoutResId, data);
        mContext = context;
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {

    }
}
