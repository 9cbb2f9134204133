/*
 * Connects DJHActivity's view fields to the views with matching ids inside a source view, and
 * later clears them. The one-argument constructor uses the window's decor view as the source. Each
 * lookup goes through findRequiredViewAsType with a field description for its error message.
 * unbind can succeed only once, because it nulls the target before clearing the fields.
 */
package com.elvonia.aibar.ui.teamnew;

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

public class DJHActivity_ViewBinding implements Unbinder {
  private DJHActivity target;

  @UiThread
  public DJHActivity_ViewBinding(DJHActivity target) {
    // The decor view covers the whole window, so ids placed anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DJHActivity_ViewBinding(DJHActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    // These two fields are looked up by the ids ztdl_rel and ztsh_rel, so the field names and
    // layout ids differ here.
    target.ztdl_layout = Utils.findRequiredViewAsType(source, R.id.ztdl_rel, "field 'ztdl_layout'", RelativeLayout.class);
    target.ztsh_layout = Utils.findRequiredViewAsType(source, R.id.ztsh_rel, "field 'ztsh_layout'", RelativeLayout.class);
    target.dl_img = Utils.findRequiredViewAsType(source, R.id.dl_img, "field 'dl_img'", ImageView.class);
    target.sh_img = Utils.findRequiredViewAsType(source, R.id.sh_img, "field 'sh_img'", ImageView.class);
    target.dl_tv = Utils.findRequiredViewAsType(source, R.id.dl_tv, "field 'dl_tv'", TextView.class);
    target.sh_tv = Utils.findRequiredViewAsType(source, R.id.sh_tv, "field 'sh_tv'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DJHActivity target = this.target;
    // Because target is set to null first, a second unbind throws instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.ztdl_layout = null;
    target.ztsh_layout = null;
    target.dl_img = null;
    target.sh_img = null;
    target.dl_tv = null;
    target.sh_tv = null;
    target.search_et = null;
    target.search_btn = null;
    target.iv_cancle = null;
    target.refresh_Layout = null;
  }
}
