/*
 * Fills the list screen's view fields by looking up ids under a root view, and nulls them on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup uses Utils.findRequiredViewAsType and passes the field name for its failure message.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommoditySpecificationsListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. It is null once unbind has run.
     */
    private CommoditySpecificationsListActivity target;

    @UiThread
    public CommoditySpecificationsListActivity_ViewBinding(CommoditySpecificationsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommoditySpecificationsListActivity_ViewBinding(CommoditySpecificationsListActivity target, View source) {
        this.target = target;

        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
        target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
        target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
        target.rlAddSpecifications = Utils.findRequiredViewAsType(source, R.id.rl_add_specifications, "field 'rlAddSpecifications'", RelativeLayout.class);
        // The RecyclerView and refresh layout have to exist before initData attaches the adapter
        // and listeners.
        target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditySpecificationsListActivity target = this.target;
        // A second unbind throws and does not clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set.
        target.ivCancle = null;
        target.toolbarTitle = null;
        target.toolbarEnd = null;
        target.llToolbarEnd = null;
        target.toolbarCicle = null;
        target.rlAddSpecifications = null;
        target.recyclerViewCommodity = null;
        target.refresh_Layout = null;
    }
}
