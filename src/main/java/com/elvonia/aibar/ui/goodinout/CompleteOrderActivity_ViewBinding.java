/*
 * Binds CompleteOrderActivity's @BindView fields for Butter Knife. The constructor looks up each
 * id in the source view and stores it in the matching activity field, and unbind sets those same
 * fields back to null. The one-argument form uses the window's decor view as the source, so the
 * content view must already be set. A missing id, or a view of the wrong class, fails the lookup
 * with an error naming the field.
 */
package com.elvonia.aibar.ui.goodinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CompleteOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is nulled by unbind, which is how a repeated unbind
     * is detected.
     */
    private CompleteOrderActivity target;

    @UiThread
    public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target) {
        // The decor view spans the whole window, so any id in the content layout can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target, View source) {
        this.target = target;

        // Every lookup is required: the id must exist under source and the view must be the given
        // class. The quoted text only names the field in the failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.address_rel = Utils.findRequiredViewAsType(source, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
        target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
        target.address_phone_tv = Utils.findRequiredViewAsType(source, R.id.address_phone_tv, "field 'address_phone_tv'", TextView.class);
        target.address_introduce = Utils.findRequiredViewAsType(source, R.id.address_introduce, "field 'address_introduce'", TextView.class);
        target.noaddress_rel = Utils.findRequiredViewAsType(source, R.id.noaddress_rel, "field 'noaddress_rel'", RelativeLayout.class);
        target.search_type_sp = Utils.findRequiredViewAsType(source, R.id.search_type_sp, "field 'search_type_sp'", Spinner.class);
        target.ddtype_tv = Utils.findRequiredViewAsType(source, R.id.ddtype_tv, "field 'ddtype_tv'", TextView.class);
        target.discountsum_tv = Utils.findRequiredViewAsType(source, R.id.discountsum_tv, "field 'discountsum_tv'", TextView.class);
        target.paysum_tv = Utils.findRequiredViewAsType(source, R.id.paysum_tv, "field 'paysum_tv'", TextView.class);
        target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
        target.checkcount_tv = Utils.findRequiredViewAsType(source, R.id.checkcount_tv, "field 'checkcount_tv'", TextView.class);
        target.sum_tv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sum_tv'", TextView.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.sfje_layout = Utils.findRequiredViewAsType(source, R.id.sfje_layout, "field 'sfje_layout'", LinearLayout.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteOrderActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the activity keeps no references to these
        // views after unbind.
        target.recyclerView = null;
        target.iv_cancle = null;
        target.address_rel = null;
        target.address_name = null;
        target.address_phone_tv = null;
        target.address_introduce = null;
        target.noaddress_rel = null;
        target.search_type_sp = null;
        target.ddtype_tv = null;
        target.discountsum_tv = null;
        target.paysum_tv = null;
        target.remark_et = null;
        target.checkcount_tv = null;
        target.sum_tv = null;
        target.submit_tv = null;
        target.tv1 = null;
        target.sfje_layout = null;
        target.llStore = null;
        target.tvStoreName = null;
    }
}
