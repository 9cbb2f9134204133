/*
 * Binds the view fields of NewGoodsActivity to views found by ID under a root view, using the
 * ButterKnife Unbinder pattern, and clears them again in unbind(). The one-argument constructor
 * takes the activity window's decor view as the root, so it must run after the content view is
 * set; the two-argument constructor does the lookups. unbind() drops the target first and then
 * nulls each field it set, so it may be called only once per binding.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); a null value marks the binding as already cleared.
     */
    private NewGoodsActivity target;

    @UiThread
    public NewGoodsActivity_ViewBinding(NewGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGoodsActivity_ViewBinding(NewGoodsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID or a view of another class raises an exception
        // whose message names the field, so the layout and the field types must match.
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.senior_layout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'senior_layout'", RelativeLayout.class);
        target.search_et =  Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_btn =  Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);

    }




    @Override
    @CallSuper
    public void unbind() {
        NewGoodsActivity target = this.target;
        // A second unbind() call is rejected here instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cancle = null;
        target.toolbar_end = null;
        target.senior_layout=null;
        target.search_et = null;
        target.search_btn = null;
        target.recyclerView=null;
        target.kkry_layout=null;
        target.wlyc_layout=null;
        target.refresh_Layout = null;

    }
}
