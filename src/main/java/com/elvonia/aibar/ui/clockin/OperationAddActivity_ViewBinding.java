/*
 * Fills the 19 view fields of OperationAddActivity from a view tree and releases them in unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument
 * form accepts any root that contains these ids. The constructor and unbind must list the same
 * fields: a field assigned here but not cleared there would keep its view after unbind.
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

public class OperationAddActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity between binding and unbind. Null afterwards marks the binding as spent.
     */
    private OperationAddActivity target;

    @UiThread
    public OperationAddActivity_ViewBinding(OperationAddActivity activity) {
        // Passes the decor view as the root, so ids anywhere in the window's content can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * The activity's fields are assigned directly, so they must be visible from this package. Each
     * lookup casts to the stated class. Because EditText extends TextView, an EditText in the
     * layout would still satisfy a TextView field such as worker_tv.
     */
    @UiThread
    public OperationAddActivity_ViewBinding(OperationAddActivity target, View source) {
        this.target = target;
        // A required lookup: an id absent from the layout, or a view of another class, fails at
        // bind time with a message naming the field, not later as a null field.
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
        // wxequipcount_et, chequipcount_et and comcount_et must each be an EditText in the layout.
        target.wxequipcount_et = Utils.findRequiredViewAsType(source,
                R.id.wxequipcount_et, "field 'wxequipcount_et'", EditText.class);
        target.chequipcount_et = Utils.findRequiredViewAsType(source,
                R.id.chequipcount_et, "field 'chequipcount_et'", EditText.class);
        target.comcount_et = Utils.findRequiredViewAsType(source,
                R.id.comcount_et, "field 'comcount_et'", EditText.class);
        target.name_rel = Utils.findRequiredViewAsType(source,
                R.id.name_rel, "field 'name_rel'", RelativeLayout.class);
        target.type_rel = Utils.findRequiredViewAsType(source,
                R.id.type_rel, "field 'type_rel'", RelativeLayout.class);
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
        OperationAddActivity target = this.target;
        if (target == null) {
            // A second unbind throws rather than doing nothing.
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
        target.wxequipcount_et = null;
        target.chequipcount_et = null;
        target.comcount_et = null;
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
