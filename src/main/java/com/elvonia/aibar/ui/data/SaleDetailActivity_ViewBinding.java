/*
 * Connects SaleDetailActivity's six annotated view fields to the views in its layout, and later
 * clears them again. The one-argument constructor searches the activity's decor view. Each lookup
 * is required and checked against the field's type, and unbind sets every field back to null.
 */
package com.elvonia.aibar.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleDetailActivity_ViewBinding implements Unbinder {
    private SaleDetailActivity target;

    @UiThread
    public SaleDetailActivity_ViewBinding(SaleDetailActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleDetailActivity_ViewBinding(SaleDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or its view has the wrong class; the quoted field
        // name goes into that error message.
        target.detailSmart = Utils.findRequiredViewAsType(source, R.id.detail_smart, "field 'detailSmart'", SmartRefreshLayout.class);
        target.detali_recy = Utils.findRequiredViewAsType(source, R.id.detali_recycl, "field 'detali_recy'", RecyclerView.class);
        target.check_kong = Utils.findRequiredViewAsType(source, R.id.check_kong, "field 'check_kong'", ImageView.class);
        target.check_kong2 = Utils.findRequiredViewAsType(source, R.id.check_kong2, "field 'check_kong2'", TextView.class);
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDetailActivity target = this.target;
        // target is set to null on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailSmart = null;
        target.detali_recy = null;
        target.check_kong = null;
        target.check_kong2 = null;
        target.toolbar_end = null;
        target.iv_cancle = null;
    }
}
