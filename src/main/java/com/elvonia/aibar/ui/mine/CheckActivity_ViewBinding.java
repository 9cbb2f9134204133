/*
 * Binds CheckActivity's @BindView fields to views looked up in a source view, which by default is
 * the window's decor view, and clears them again on unbind. butterknife's findRequiredViewAsType
 * and findRequiredView throw when an id is absent or the view has the wrong type. toolBar alone is
 * bound as a plain View.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckActivity_ViewBinding implements Unbinder {
    private CheckActivity target;

    @UiThread
    public CheckActivity_ViewBinding(CheckActivity target) {
        // The activity's content must already be set, or the lookups in the decor view fail and
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckActivity_ViewBinding(CheckActivity target, View source) {
        this.target = target;

        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.check_kong = Utils.findRequiredViewAsType(source, R.id.check_kong, "field 'check_kong'", ImageView.class);
        target.check_kong2 = Utils.findRequiredViewAsType(source, R.id.check_kong2, "field 'check_kong2'", TextView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.check_recy = Utils.findRequiredViewAsType(source, R.id.check_recy, "field 'check_recy'", ExpandableListView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.toolBar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_end = null;
        target.check_kong = null;
        target.check_kong2 = null;
        target.refresh_Layout = null;
        target.check_recy = null;
        target.iv_cancle = null;
        target.toolBar = null;
    }
}
