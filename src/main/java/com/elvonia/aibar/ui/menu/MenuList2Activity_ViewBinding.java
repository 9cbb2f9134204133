/*
 * Fills MenuList2Activity's five @BindView fields with views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches a given root. Each lookup uses findRequiredViewAsType, which throws if a view is absent
 * or has the wrong type, so the layout must contain all five ids.
 */
package com.elvonia.aibar.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class MenuList2Activity_ViewBinding implements Unbinder {
    private MenuList2Activity target;

    @UiThread
    public MenuList2Activity_ViewBinding(MenuList2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuList2Activity_ViewBinding(MenuList2Activity target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when this view cannot be bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'",
                RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'",
                RelativeLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuList2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail the null check above.
        this.target = null;

        target.recyclerView = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
        target.iv_cancle = null;
        target.toolbar_end = null;
    }
}
