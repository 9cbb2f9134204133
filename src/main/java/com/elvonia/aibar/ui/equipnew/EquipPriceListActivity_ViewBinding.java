/*
 * Connects the view fields of an EquipPriceListActivity to the views of its layout, and later
 * clears them again. A constructor looks up each field's id under a root view, casts the view to
 * the field's declared type and stores it directly in the activity's package-visible field. unbind
 * reverses this by setting the same fields to null. Between the two steps the binder keeps the
 * activity in its target field. unbind can run only once per binder, because a second call finds
 * target already null.
 */
package com.elvonia.aibar.ui.equipnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipPriceListActivity_ViewBinding implements Unbinder {

    private EquipPriceListActivity target;

    @UiThread
    public EquipPriceListActivity_ViewBinding(EquipPriceListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window,
        // not only the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipPriceListActivity_ViewBinding(EquipPriceListActivity target, View view) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is absent under the root or the view is
        // not of the given class, and the quoted field name goes into that message. So every id
        // below must exist in the activity's view tree at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.kkry_layout = Utils.findRequiredViewAsType(view, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(view, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);

        target.search_et = Utils.findRequiredViewAsType(view, R.id.search_et, "field 'search_et'", EditText.class);

        target.search_btn = Utils.findRequiredViewAsType(view, R.id.search_btn, "field 'search_btn'", Button.class);

        target.refresh_Layout = Utils.findRequiredViewAsType(view, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(view, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);

        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.searchRel = Utils.findRequiredViewAsType(view, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(view, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);

        target.wdsbTv = Utils.findRequiredViewAsType(view, R.id.wdsb_tv, "field 'wdsbTv'", TextView.class);
        target.wdxbLayout = Utils.findRequiredViewAsType(view, R.id.wdxb_layout, "field 'wdxbLayout'", LinearLayout.class);

        target.ivDevice = Utils.findRequiredViewAsType(view, R.id.iv_device, "field 'ivDevice'", ImageView.class);
        target.tvDevice = Utils.findRequiredViewAsType(view, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.llDevice = Utils.findRequiredViewAsType(view, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
        target.ivRobot = Utils.findRequiredViewAsType(view, R.id.iv_robot, "field 'ivRobot'", ImageView.class);

        target.tvRobot = Utils.findRequiredViewAsType(view, R.id.tv_robot, "field 'tvRobot'", TextView.class);

        target.llRobot = Utils.findRequiredViewAsType(view, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.lin2 = Utils.findRequiredViewAsType(view, R.id.lin2, "field 'lin2'", TextView.class);

        target.kkryImg = Utils.findRequiredViewAsType(view, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
        target.wlycImg = Utils.findRequiredViewAsType(view, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Keeps the activity in a local so the nulling below can still reach it after the binder
        // has already marked itself unbound.
        EquipPriceListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind call throw instead of
        // repeating the assignments.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree. After this,
        // activity code that touches these fields sees null.
        target.recyclerView = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
        target.search_et = null;
        target.search_btn = null;
        target.refresh_Layout = null;
        target.iv_cancle = null;
        target.toolbarTitle = null;
        target.searchRel = null;
        target.toolbarEnd = null;

        target.wdsbTv = null;
        target.wdxbLayout = null;

        target.ivDevice = null;
        target.tvDevice = null;
        target.llDevice = null;
        target.ivRobot = null;
        target.tvRobot = null;
        target.llRobot = null;
        target.llType = null;
        target.lin2 = null;

        target.kkryImg = null;
        target.wlycImg = null;
    }
}
