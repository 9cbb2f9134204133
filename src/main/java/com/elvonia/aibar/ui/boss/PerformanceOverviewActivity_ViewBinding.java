/*
 * Connects PerformanceOverviewActivity to its layout. The constructor looks up six views into the
 * activity's fields and attaches click listeners that call finishThis, showWindow, getInfo and
 * toDataSummary. Each clickable view is kept in a field so unbind can detach its listener. unbind
 * then clears the target, so a second call throws.
 */
package com.elvonia.aibar.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class PerformanceOverviewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private PerformanceOverviewActivity target;

    /**
     * These four fields hold the clickable views so unbind can remove their listeners.
     */
    private View view2131231102;
    private View view2131232185;
    private View view2131232513;
    private View view2131230822;

    @UiThread
    public PerformanceOverviewActivity_ViewBinding(PerformanceOverviewActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerformanceOverviewActivity_ViewBinding(final PerformanceOverviewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has a different type.
        target.partner_list = Utils.findRequiredViewAsType(source, R.id.partner_list, "field 'partner_list'", RecyclerView.class);
        target.organization_name = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'organization_name'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'finishThis'");
        view2131230822 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset, so a
        // fast double tap on back calls finishThis once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        view = Utils.findRequiredView(source, R.id.organization_layout, "method 'showWindow'");
        view2131232185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWindow();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'getInfo'");
        view2131232513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.data_summary_layout, "method 'toDataSummary'");
        view2131231102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDataSummary();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceOverviewActivity target = this.target;
        // Guards against a second unbind; target is cleared right after, so later calls hit this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the activity's views be collected after unbinding.
        target.partner_list = null;
        target.organization_name = null;
        target.name = null;
        target.search_edit = null;
        target.gridView = null;
        target.kkry_layout = null;

        // Listeners are removed before the references are dropped, because these fields are the
        // only handles this class keeps to the views.
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
        view2131232185.setOnClickListener(null);
        view2131232185 = null;
        view2131232513.setOnClickListener(null);
        view2131232513 = null;
        view2131231102.setOnClickListener(null);
        view2131231102 = null;
    }
}
