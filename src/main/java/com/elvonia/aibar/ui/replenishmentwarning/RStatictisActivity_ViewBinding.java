/*
 * Fills the activity's six view fields by finding their IDs under a root view, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set with setContentView before binding. unbind may run only once.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RStatictisActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind is detected.
     */
    private RStatictisActivity target;

    @UiThread
    public RStatictisActivity_ViewBinding(RStatictisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RStatictisActivity_ViewBinding(RStatictisActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing ID, or a view of another type, fails with the quoted
        // field name in the error.
        target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycleService'", RecyclerView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
        target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RStatictisActivity target = this.target;
        // A second call throws instead of quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleService = null;
        target.refresh_Layout = null;
        target.iv_cancle = null;
        target.search_et = null;
        target.search_btn = null;
        target.search_rel = null;
    }
}
