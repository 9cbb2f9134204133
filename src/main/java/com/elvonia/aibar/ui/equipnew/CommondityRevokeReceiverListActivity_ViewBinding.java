/*
 * Connects the four view fields of CommondityRevokeReceiverListActivity to views found by id under
 * a root view, and sets them back to null on unbind.
 */
package com.elvonia.aibar.ui.equipnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommondityRevokeReceiverListActivity_ViewBinding implements Unbinder {
    private CommondityRevokeReceiverListActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set before
     * binding.
     */
    @UiThread
    public CommondityRevokeReceiverListActivity_ViewBinding(CommondityRevokeReceiverListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommondityRevokeReceiverListActivity_ViewBinding(CommondityRevokeReceiverListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is not found or
        // the view has a different type.
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommondityRevokeReceiverListActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.ivCancle = null;
        target.recyclerViewStore = null;
        target.refresh_Layout = null;
        target.kkryLayout = null;
    }
}
