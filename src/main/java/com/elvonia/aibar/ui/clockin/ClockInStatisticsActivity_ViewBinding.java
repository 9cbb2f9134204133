/*
 * Connects ClockInStatisticsActivity's @BindView fields to their views with ButterKnife. A
 * constructor looks up each id under the given root view and assigns the typed view to the
 * matching field. The one-argument form uses the activity's decor view as that root.
 * findRequiredViewAsType throws with the field's name when a view cannot be found. unbind sets the
 * same fields to null and may run only once per binding.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClockInStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private ClockInStatisticsActivity target;

    @UiThread
    public ClockInStatisticsActivity_ViewBinding(ClockInStatisticsActivity target) {
        // The window's decor view is the widest root, so a view anywhere in the activity's layout
        // is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockInStatisticsActivity_ViewBinding(ClockInStatisticsActivity target, View source) {
        this.target = target;

        // Each line needs setContentView to have run already, since the lookups fail on a missing
        // view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.statistic_layout = Utils.findRequiredViewAsType(source, R.id.statistic_layout, "field 'statistic_layout'", LinearLayout.class);
        target.tos_tv = Utils.findRequiredViewAsType(source, R.id.tos_tv, "field 'tos_tv'", TextView.class);
        target.mounths_tv = Utils.findRequiredViewAsType(source, R.id.mounths_tv, "field 'mounths_tv'", TextView.class);
        target.clocktime_tv = Utils.findRequiredViewAsType(source, R.id.clocktime_tv, "field 'clocktime_tv'", TextView.class);
        target.clockcount_tv = Utils.findRequiredViewAsType(source, R.id.clockcount_tv, "field 'clockcount_tv'", TextView.class);
        target.jobcount_tv = Utils.findRequiredViewAsType(source, R.id.jobcount_tv, "field 'jobcount_tv'", TextView.class);
        target.didcount_tv = Utils.findRequiredViewAsType(source, R.id.didcount_tv, "field 'didcount_tv'", TextView.class);
        target.didlaycount_tv = Utils.findRequiredViewAsType(source, R.id.didlaycount_tv, "field 'didlaycount_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInStatisticsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
        target.refresh_Layout = null;
        target.statistic_layout = null;
        target.tos_tv = null;
        target.mounths_tv = null;
        target.clocktime_tv = null;
        target.clockcount_tv = null;
        target.jobcount_tv = null;
        target.didcount_tv = null;
        target.didlaycount_tv = null;
    }
}
