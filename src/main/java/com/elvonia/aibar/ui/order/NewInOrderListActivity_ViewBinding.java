/*
 * Looks up each view field of NewInOrderListActivity by its resource id inside a source view and
 * assigns it, cast to the field's type; unbind sets every one of those fields back to null. The
 * fields come in runs: toolbar and search bar, five groups of a TextView, a second TextView and a
 * RelativeLayout, the list, two image-and-layout pairs, and the refresh container. A binding
 * supports one unbind, and the target reference serves as the flag that it is still live.
 */
package com.elvonia.aibar.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewInOrderListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; null once unbind has run.
     */
    private NewInOrderListActivity target;

    @UiThread
    public NewInOrderListActivity_ViewBinding(NewInOrderListActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the window resolve;
        // the content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInOrderListActivity_ViewBinding(NewInOrderListActivity target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent or the view has another type,
        // Utils.findRequiredViewAsType throws an IllegalStateException naming the field from the
        // description string, so a layout edit that drops or retypes one of these views fails here
        // at bind time instead of later with a null.
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
        target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
        target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
        // linAll, like the other lin fields, is bound as a TextView, so the view with this id in
        // the layout must be a TextView or a subclass of it.
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", TextView.class);
        target.allRel = Utils.findRequiredViewAsType(source, R.id.all_rel, "field 'allRel'", RelativeLayout.class);
        target.dfkTv = Utils.findRequiredViewAsType(source, R.id.dfk_tv, "field 'dfkTv'", TextView.class);
        target.linDfk = Utils.findRequiredViewAsType(source, R.id.lin_dfk, "field 'linDfk'", TextView.class);
        target.dfkRel = Utils.findRequiredViewAsType(source, R.id.dfk_rel, "field 'dfkRel'", RelativeLayout.class);
        target.dfhTv = Utils.findRequiredViewAsType(source, R.id.dfh_tv, "field 'dfhTv'", TextView.class);
        target.linDfh = Utils.findRequiredViewAsType(source, R.id.lin_dfh, "field 'linDfh'", TextView.class);
        target.dfhRel = Utils.findRequiredViewAsType(source, R.id.dfh_rel, "field 'dfhRel'", RelativeLayout.class);
        target.dshTv = Utils.findRequiredViewAsType(source, R.id.dsh_tv, "field 'dshTv'", TextView.class);
        target.linDsh = Utils.findRequiredViewAsType(source, R.id.lin_dsh, "field 'linDsh'", TextView.class);
        target.dshRel = Utils.findRequiredViewAsType(source, R.id.dsh_rel, "field 'dshRel'", RelativeLayout.class);
        target.ywcTv = Utils.findRequiredViewAsType(source, R.id.ywc_tv, "field 'ywcTv'", TextView.class);
        target.linYwc = Utils.findRequiredViewAsType(source, R.id.lin_ywc, "field 'linYwc'", TextView.class);
        target.ywcRel = Utils.findRequiredViewAsType(source, R.id.ywc_rel, "field 'ywcRel'", RelativeLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
        target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
        target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
        target.wlycLayout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlycLayout'", RelativeLayout.class);

        // The id is spelled refresh_Layout, with a capital L, and must match the layout resource
        // exactly; the field name differs from it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        NewInOrderListActivity target = this.target;
        // A second unbind on the same binding throws instead of passing silently: bind, unbind,
        // then unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views; any field added to the
        // constructor needs a matching line here.
        target.ivCancle = null;
        target.toolbarTitle = null;
        target.searchEt = null;
        target.searchBtn = null;
        target.searchRel = null;
        target.toolbarEnd = null;
        target.allTv = null;
        target.linAll = null;
        target.allRel = null;
        target.dfkTv = null;
        target.linDfk = null;
        target.dfkRel = null;
        target.dfhTv = null;
        target.linDfh = null;
        target.dfhRel = null;
        target.dshTv = null;
        target.linDsh = null;
        target.dshRel = null;
        target.ywcTv = null;
        target.linYwc = null;
        target.ywcRel = null;

        target.recyclerView = null;

        target.kkryImg = null;
        target.kkryLayout = null;
        target.wlycImg = null;
        target.wlycLayout = null;

        target.refreshLayout = null;

    }
}
