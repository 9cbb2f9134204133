/*
 * Finds each @BindView field of MyWarehouseActivity in a root view, assigns it, and clears the
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. findRequiredViewAsType throws if an id is missing or has another view type; the
 * description string names the field in that error.
 */
package com.elvonia.aibar.ui.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWarehouseActivity_ViewBinding implements Unbinder {
  private MyWarehouseActivity target;

  @UiThread
  public MyWarehouseActivity_ViewBinding(MyWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWarehouseActivity_ViewBinding(MyWarehouseActivity target, View source) {
    this.target = target;

    // Each lookup must succeed before the activity's initViews uses these fields, or its listeners
    // would hit null views.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.personage_recycle = Utils.findRequiredViewAsType(source, R.id.personage_recycle, "field 'personage_recycle'", RecyclerView.class);
    target.check_kong = Utils.findRequiredViewAsType(source, R.id.check_kong, "field 'check_kong'", ImageView.class);
    target.check_kong2 = Utils.findRequiredViewAsType(source, R.id.check_kong2, "field 'check_kong2'", TextView.class);
    target.btn_outpersonage = Utils.findRequiredViewAsType(source, R.id.btn_outpersonage, "field 'btn_outpersonage'", Button.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarehouseActivity target = this.target;
    // Nulling target before the fields means unbind can run only once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_end = null;
    target.personage_recycle = null;
    target.check_kong = null;
    target.check_kong2 = null;
    target.btn_outpersonage = null;
    target.search_img = null;
    target.search_et = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
