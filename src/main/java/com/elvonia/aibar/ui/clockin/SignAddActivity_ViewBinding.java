/*
 * Fills the 17 view fields of SignAddActivity from a view tree and releases them in unbind. The
 * one-argument constructor searches the activity window's decor view, and the two-argument form
 * accepts any root that contains these ids. The constructor and unbind must list the same fields,
 * or a view would be left unset or never released.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SignAddActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity between binding and unbind. Null afterwards marks the binding as spent.
     */
    private SignAddActivity target;

    @UiThread
    public SignAddActivity_ViewBinding(SignAddActivity activity) {
        // Passes the decor view as the root, so the search covers the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The activity's fields are assigned directly, so they must be visible from this package. Each
     * lookup casts to the stated class. Because EditText extends TextView, an EditText in the
     * layout would still pass for a TextView field such as equiptype_tv.
     */
    @UiThread
    public SignAddActivity_ViewBinding(SignAddActivity target, View source) {
        this.target = target;

        // A required lookup: an id missing from the layout, or a view of another class, fails at
        // bind time with a message naming the field, not later as a null field.
        target.worker_tv = Utils.findRequiredViewAsType(source,
                R.id.worker_tv, "field 'worker_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source,
                R.id.name_tv, "field 'name_tv'", TextView.class);
        target.merchantname_tv = Utils.findRequiredViewAsType(source,
                R.id.merchantname_tv, "field 'merchantname_tv'", TextView.class);
        target.merchantntype_tv = Utils.findRequiredViewAsType(source,
                R.id.merchantntype_tv, "field 'merchantntype_tv'", TextView.class);
        target.merchantzcname_tv = Utils.findRequiredViewAsType(source,
                R.id.merchantzcname_tv, "field 'merchantzcname_tv'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source,
                R.id.phone_et, "field 'phone_et'", EditText.class);
        target.location_tv = Utils.findRequiredViewAsType(source,
                R.id.location_tv, "field 'location_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source,
                R.id.time_tv, "field 'time_tv'", TextView.class);
        target.equipcount_et = Utils.findRequiredViewAsType(source,
                R.id.equipcount_et, "field 'equipcount_et'", EditText.class);
        target.equiptype_tv = Utils.findRequiredViewAsType(source,
                R.id.equiptype_tv, "field 'equiptype_tv'", TextView.class);
        target.record_et = Utils.findRequiredViewAsType(source,
                R.id.record_et, "field 'record_et'", EditText.class);
        // zcname_rel and equiptype_rel must each be a RelativeLayout in the layout.
        target.zcname_rel = Utils.findRequiredViewAsType(source,
                R.id.zcname_rel, "field 'zcname_rel'", RelativeLayout.class);
        target.name_rel = Utils.findRequiredViewAsType(source,
                R.id.name_rel, "field 'name_rel'", RelativeLayout.class);
        target.type_rel = Utils.findRequiredViewAsType(source,
                R.id.type_rel, "field 'type_rel'", RelativeLayout.class);
        target.equiptype_rel = Utils.findRequiredViewAsType(source,
                R.id.equiptype_rel, "field 'equiptype_rel'", RelativeLayout.class);
        target.refreshloc_tv = Utils.findRequiredViewAsType(source,
                R.id.refreshloc_tv, "field 'refreshloc_tv'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source,
                R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so it can be cleared before the fields are released.
        SignAddActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing each view field drops the activity's hold on the views after unbind.
        target.worker_tv = null;
        target.name_tv = null;
        target.merchantname_tv = null;
        target.merchantntype_tv = null;
        target.merchantzcname_tv = null;
        target.phone_et = null;
        target.location_tv = null;
        target.time_tv = null;
        target.equipcount_et = null;
        target.equiptype_tv = null;
        target.record_et = null;
        target.zcname_rel = null;
        target.name_rel = null;
        target.type_rel = null;
        target.equiptype_rel = null;
        target.refreshloc_tv = null;
        target.submit_btn = null;
    }

}
