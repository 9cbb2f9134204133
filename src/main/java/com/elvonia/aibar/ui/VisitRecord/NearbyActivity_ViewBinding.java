/*
 * Connects NearbyActivity's view fields and three click handlers to views in its layout, and
 * undoes both in unbind(). Fields are filled by required lookups under the root view; the top_rel,
 * card_layout and reLocation views get debouncing click listeners that call finishThis(),
 * showCardType() and relocation(). The listener views are kept in fields so unbind() can detach
 * their listeners after clearing the target.
 */
package com.elvonia.aibar.ui.VisitRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elvonia.aibar.R;

public class NearbyActivity_ViewBinding implements Unbinder {
    private NearbyActivity target;

    /**
     * Views that carry click listeners; held here because the activity has no field for them, so
     * unbind() can remove their listeners.
     */
    private View view2131232748;
    private View view2131230962;
    private View view2131232331;

    @UiThread
    public NearbyActivity_ViewBinding(NearbyActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyActivity_ViewBinding(final NearbyActivity target, View source) {
        this.target = target;

        target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
        target.location_text = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'location_text'", TextView.class);
        target.no_visit_record_layout = Utils.findRequiredViewAsType(source, R.id.no_visit_record_layout, "field 'no_visit_record_layout'", LinearLayout.class);
        target.hotel_data_layout = Utils.findRequiredViewAsType(source, R.id.hotel_data_layout, "field 'hotel_data_layout'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        // The click views only need setOnClickListener, so a plain View lookup is used; the
        // description string names the handler method in the failure message.
        view2131232748 = Utils.findRequiredView(source, R.id.top_rel, "method 'finishThis'");
        // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap does
        // not call the handler twice.
        view2131232748.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        view2131230962 = Utils.findRequiredView(source, R.id.card_layout, "method 'showCardType'");
        view2131230962.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCardType();
            }
        });
        view2131232331 = Utils.findRequiredView(source, R.id.reLocation, "method 'relocation'");
        view2131232331.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.relocation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyActivity target = this.target;
        // Clearing target before the fields makes a second call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.map_view = null;
        target.number = null;
        target.gridView = null;
        target.location_text = null;
        target.no_visit_record_layout = null;
        target.hotel_data_layout = null;
        target.back = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131232748.setOnClickListener(null);
        view2131232748 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131232331.setOnClickListener(null);
        view2131232331 = null;
    }
}
