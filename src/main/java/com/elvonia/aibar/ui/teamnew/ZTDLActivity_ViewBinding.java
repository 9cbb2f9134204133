/*
 * Connects ten views of a ZTDLActivity to its fields and disconnects them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each id under a source view and casts
 * it to the field's type. unbind nulls the same fields so the activity stops holding the views.
 * Each binding can be unbound once; a second call throws because target is already null.
 */
package com.elvonia.aibar.ui.teamnew;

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

public class ZTDLActivity_ViewBinding implements Unbinder {
  private ZTDLActivity target;

  @UiThread
  public ZTDLActivity_ViewBinding(ZTDLActivity target) {
    // Searches from the activity's window decor view, so setContentView must already have run; in
    // ZTDLActivity that happens in initContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZTDLActivity_ViewBinding(ZTDLActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.dl_layout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dl_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
    target.dl_tv = Utils.findRequiredViewAsType(source, R.id.dl_tv, "field 'dl_tv'", TextView.class);
    // Once this returns, every field listed here is non-null, which the activity's initViews and
    // initData depend on.
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTDLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails with the exception above
    // rather than running twice.
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.dl_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.iv_cancle = null;
    target.toolbar_cicle = null;
    target.dl_tv = null;
    target.refresh_Layout = null;
  }
}
