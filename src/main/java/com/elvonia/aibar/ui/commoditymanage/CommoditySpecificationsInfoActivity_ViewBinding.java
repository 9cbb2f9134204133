/*
 * Fills the info screen's view fields by looking up ids under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup goes through Utils.findRequiredViewAsType and passes the field name as a description for
 * its failure message.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommoditySpecificationsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. Setting it to null in unbind marks the binding as cleared.
     */
    private CommoditySpecificationsInfoActivity target;

    @UiThread
    public CommoditySpecificationsInfoActivity_ViewBinding(CommoditySpecificationsInfoActivity target) {
        // The decor view is the window's root, so every id in the content layout lies beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommoditySpecificationsInfoActivity_ViewBinding(CommoditySpecificationsInfoActivity target, View source) {
        this.target = target;

        // Each id must resolve to a view of the stated class, for example tv_name to an EditText.
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
        target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
        target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditySpecificationsInfoActivity target = this.target;
        // A second unbind fails right away and does not clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor set, so the activity no longer holds its
        // views.
        target.ivCancle = null;
        target.toolbarTitle = null;
        target.toolbarEnd = null;
        target.toolbarCicle = null;
        target.llToolbarEnd = null;
        target.toolbar = null;
        target.tvName = null;
        target.tvMoney = null;
        target.iv3 = null;
        target.tv3 = null;
        target.tvStatus = null;
        target.switchUpdown = null;
        target.tvSave = null;
        target.tvDelete = null;
    }
}
