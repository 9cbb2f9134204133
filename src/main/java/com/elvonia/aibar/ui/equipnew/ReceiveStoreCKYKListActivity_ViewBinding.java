/*
 * Binds the four view fields of ReceiveStoreCKYKListActivity (cancel icon, list, refresh layout
 * and empty-state layout) from a view root and clears them on unbind. The one-argument constructor
 * uses the window's decor view as the root, and each lookup fails if its id is missing or has the
 * wrong type. unbind drops the target before nulling the fields, so a second call throws
 * IllegalStateException.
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

/**
 * 选择接收人（出库/移库）
 */
public class ReceiveStoreCKYKListActivity_ViewBinding implements Unbinder {
    private ReceiveStoreCKYKListActivity target;

    @UiThread
    public ReceiveStoreCKYKListActivity_ViewBinding(ReceiveStoreCKYKListActivity target) {
        // The decor view only contains these ids once setContentView has loaded
        // activity_relation_store_list.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveStoreCKYKListActivity_ViewBinding(ReceiveStoreCKYKListActivity target, View source) {
        this.target = target;

        target.ivCancle = Utils.findRequiredViewAsType(source,  R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.recyclerViewStore = Utils.findRequiredViewAsType(source,  R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source,  R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        // Binding kkry_layout as a RelativeLayout means the layout must declare it with that type.
        target.kkryLayout = Utils.findRequiredViewAsType(source,  R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveStoreCKYKListActivity target = this.target;
        // Guards against a second unbind after the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCancle = null;
        target.recyclerViewStore = null;
        target.refresh_Layout = null;
        target.kkryLayout = null;
    }
}
