/*
 * Binds the activity's annotated view fields: each ID is looked up under a source view and cast to
 * the field's declared type, and unbind later sets every one of those fields back to null. Binding
 * has to happen before the activity touches those views, and unbind may run only once.
 */
package com.elvonia.aibar.ui.replenishment;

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

public class ReplacementRecord2Activity_ViewBinding implements Unbinder {


    private ReplacementRecord2Activity target;

    @UiThread
    public ReplacementRecord2Activity_ViewBinding(ReplacementRecord2Activity target) {
        // Without an explicit source, lookups run against the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplacementRecord2Activity_ViewBinding(ReplacementRecord2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is missing or the view has another type; the
        // quoted field name goes into that error.
        target.record_refresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'record_refresh'", SmartRefreshLayout.class);
        target.record_recy = Utils.findRequiredViewAsType(source, R.id.record_recy, "field 'record_recy'", RecyclerView.class);
        target.replenishment_img = Utils.findRequiredViewAsType(source, R.id.replenishment_img, "field 'replenishment_img'", ImageView.class);
        target.replenishment_txt = Utils.findRequiredViewAsType(source, R.id.replenishment_txt, "field 'replenishment_txt'", TextView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
        target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.bhtx_tv = Utils.findRequiredViewAsType(source, R.id.bhtx_tv, "field 'bhtx_tv'", TextView.class);
        target.bhtx_layout = Utils.findRequiredViewAsType(source, R.id.bhtx_layout, "field 'bhtx_layout'", LinearLayout.class);

    }

    @Override
    @CallSuper      
    public void unbind() {
        ReplacementRecord2Activity target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Dropping each reference lets the views be collected even if the activity object outlives
        // its layout.
        target.record_refresh = null;
        target.record_recy = null;
        target.replenishment_img = null;
        target.replenishment_txt = null;
        target.search_et = null;
        target.search_btn = null;
        target.search_rel = null;
        target.iv_cancle = null;
        target.bhtx_tv = null;
        target.bhtx_layout = null;
    }
}
