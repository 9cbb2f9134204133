/*
 * Links each view field of RwarningDetailActivity to the view with the matching id, and clears
 * those fields again on unbind. The constructor finds all sixteen views in one pass with
 * Butterknife's findRequiredViewAsType, which throws when an id is missing from the layout or has
 * another view type. unbind sets the same fields to null and may run only once per binding.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class RwarningDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; it also serves as the already-unbound check.
     */
    private RwarningDetailActivity target;

    @UiThread
    public RwarningDetailActivity_ViewBinding(RwarningDetailActivity target) {
        // Searching from the decor view covers the whole window, so setContentView must have run
        // before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RwarningDetailActivity_ViewBinding(RwarningDetailActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the exception thrown when the view is missing or has
        // the wrong type.
        target.team_img = Utils.findRequiredViewAsType(source, R.id.team_img, "field 'team_img'", CircleImageView.class);
        target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
        target.team_address = Utils.findRequiredViewAsType(source, R.id.team_address, "field 'team_address'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
        target.equipcount_tv = Utils.findRequiredViewAsType(source, R.id.equipcount_tv, "field 'equipcount_tv'", TextView.class);
        target.qequipcount_tv = Utils.findRequiredViewAsType(source, R.id.qequipcount_tv, "field 'qequipcount_tv'", TextView.class);
        target.commcount_tv = Utils.findRequiredViewAsType(source, R.id.commcount_tv, "field 'commcount_tv'", TextView.class);
        target.rote_tv = Utils.findRequiredViewAsType(source, R.id.rote_tv, "field 'rote_tv'", TextView.class);
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.statctis_lin = Utils.findRequiredViewAsType(source, R.id.statctis_lin, "field 'statctis_lin'", LinearLayout.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RwarningDetailActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.team_img = null;
        target.team_name = null;
        target.team_address = null;
        target.recyclerView = null;
        target.iv_cancle = null;
        target.refresh_Layout = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
        target.equipcount_tv = null;
        target.qequipcount_tv = null;
        target.commcount_tv = null;
        target.rote_tv = null;
        target.toolbar_end = null;
        target.statctis_lin = null;
        target.search_et = null;
        target.search_btn = null;
    }
}
