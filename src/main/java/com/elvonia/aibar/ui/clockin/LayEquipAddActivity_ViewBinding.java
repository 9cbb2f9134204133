/*
 * Fills the 18 view fields of LayEquipAddActivity from a view tree and clears the same fields in
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form accepts any root that contains these ids. The constructor and unbind must list
 * the same fields: a field added to only one of them is either never set or never released.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class LayEquipAddActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind. Null afterwards marks the binding as spent.
     */
    private LayEquipAddActivity target;

    @UiThread
    public LayEquipAddActivity_ViewBinding(LayEquipAddActivity activity) {
        // Passes the decor view as the root, so the search covers everything in the window.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The activity's fields are assigned directly, so they must be visible from this package. Each
     * lookup casts to the class given. Because EditText extends TextView, a layout that uses an
     * EditText for name_tv still passes the check for TextView.
     */
    @UiThread
    public LayEquipAddActivity_ViewBinding(LayEquipAddActivity target, View source) {
        this.target = target;

        // A required lookup: an id missing from the layout, or a view that is not of the stated
        // class, fails at bind time with a message naming the field, not later as a null field.
        target.worker_tv = Utils.findRequiredViewAsType(source,
                R.id.worker_tv, "field 'worker_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source,
                R.id.name_tv, "field 'name_tv'", TextView.class);
        target.merchantname_tv = Utils.findRequiredViewAsType(source,
                R.id.merchantname_tv, "field 'merchantname_tv'", TextView.class);
        target.merchantntype_tv = Utils.findRequiredViewAsType(source,
                R.id.merchantntype_tv, "field 'merchantntype_tv'", TextView.class);
        target.phone_et = Utils.findRequiredViewAsType(source,
                R.id.phone_et, "field 'phone_et'", EditText.class);
        target.location_tv = Utils.findRequiredViewAsType(source,
                R.id.location_tv, "field 'location_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source,
                R.id.time_tv, "field 'time_tv'", TextView.class);
        target.record_et = Utils.findRequiredViewAsType(source,
                R.id.record_et, "field 'record_et'", EditText.class);
        target.commcount_et = Utils.findRequiredViewAsType(source,
                R.id.commcount_et, "field 'commcount_et'", EditText.class);
        target.equipcount_et = Utils.findRequiredViewAsType(source,
                R.id.equipcount_et, "field 'equipcount_et'", EditText.class);
        target.name_rel = Utils.findRequiredViewAsType(source,
                R.id.name_rel, "field 'name_rel'", RelativeLayout.class);
        target.type_rel = Utils.findRequiredViewAsType(source,
                R.id.type_rel, "field 'type_rel'", RelativeLayout.class);
        // addphoto_img and the three addimg views must all be ImageView instances in the layout.
        target.addphoto_img = Utils.findRequiredViewAsType(source,
                R.id.addphoto_img, "field 'addphoto_img'", ImageView.class);
        target.addimg1 = Utils.findRequiredViewAsType(source,
                R.id.addimg1, "field 'addimg1'", ImageView.class);
        target.addimg2 = Utils.findRequiredViewAsType(source,
                R.id.addimg2, "field 'addimg2'", ImageView.class);
        target.addimg3 = Utils.findRequiredViewAsType(source,
                R.id.addimg3, "field 'addimg3'", ImageView.class);
        target.refreshloc_tv = Utils.findRequiredViewAsType(source,
                R.id.refreshloc_tv, "field 'refreshloc_tv'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source,
                R.id.submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local so it can be cleared before the fields are released.
        LayEquipAddActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releasing each view field drops the activity's hold on the views after unbind.
        target.worker_tv = null;
        target.name_tv = null;
        target.merchantname_tv = null;
        target.merchantntype_tv = null;
        target.phone_et = null;
        target.location_tv = null;
        target.time_tv = null;
        target.record_et = null;
        target.commcount_et = null;
        target.equipcount_et = null;
        target.name_rel = null;
        target.type_rel = null;
        target.addphoto_img = null;
        target.addimg1 = null;
        target.addimg2 = null;
        target.addimg3 = null;
        target.refreshloc_tv = null;
        target.submit_btn = null;
    }

}
