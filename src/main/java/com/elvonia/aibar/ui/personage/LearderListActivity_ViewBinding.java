/*
 * Binds the activity's annotated view fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup uses
 * findRequiredViewAsType, whose string names the field in any failure message. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LearderListActivity_ViewBinding implements Unbinder {
    private LearderListActivity target;

    @UiThread
    public LearderListActivity_ViewBinding(LearderListActivity target) {
        // The content view must already be set, since every required lookup searches under the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearderListActivity_ViewBinding(LearderListActivity target, View source) {
        this.target = target;

        // Each id must exist under source with the given type, or binding fails for that field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;

        // Nulling the fields means the activity no longer holds the views after unbinding.
        target.recyclerView = null;
        target.iv_cancle = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
        target.refresh_Layout = null;
        target.search_et = null;
        target.search_btn = null;
    }
}
