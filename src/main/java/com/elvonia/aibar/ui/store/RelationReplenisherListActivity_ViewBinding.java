/*
 * Fills the view fields of RelationReplenisherListActivity by looking up each view id under a root
 * view and casting it to the field's type, then clears those fields again on unbind. All binding
 * happens once, in the constructor. Unbind may run only once, since a second call finds target
 * already null and throws.
 */
package com.elvonia.aibar.ui.store;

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

public class RelationReplenisherListActivity_ViewBinding implements Unbinder {
  private RelationReplenisherListActivity target;

  @UiThread
  public RelationReplenisherListActivity_ViewBinding(RelationReplenisherListActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationReplenisherListActivity_ViewBinding(RelationReplenisherListActivity target,
      View source) {
    // Kept only so unbind can reach the same activity; it is the sole state of this object.
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // quoted text names the field in that error, so a layout that drops any of these ids fails at
    // bind time.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.recyclerViewReplenisher = Utils.findRequiredViewAsType(source, R.id.recyclerView_replenisher, "field 'recyclerViewReplenisher'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationReplenisherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.recyclerViewReplenisher = null;
    target.refresh_Layout = null;
    target.tvSubmit = null;
    target.kkryLayout = null;
  }
}
