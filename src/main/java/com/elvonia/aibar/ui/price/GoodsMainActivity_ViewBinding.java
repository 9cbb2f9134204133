/*
 * Connects the thirteen row layouts and the close icon of GoodsMainActivity to the views with
 * matching ids, and sets all fourteen fields back to null on unbind. Each lookup is required and
 * checked against its widget class, so a layout that lacks one of these ids, or uses another view
 * type for it, makes binding fail. Unbinding works once; a second call throws.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class GoodsMainActivity_ViewBinding implements Unbinder {
  private GoodsMainActivity target;

  @UiThread
  public GoodsMainActivity_ViewBinding(GoodsMainActivity target) {
    // Looks inside the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsMainActivity_ViewBinding(GoodsMainActivity target, View source) {
    this.target = target;

    // The description string names the field, so a binding failure shows which view could not be
    // found.
    target.ziying_layout = Utils.findRequiredViewAsType(source, R.id.ziying_layout, "field 'ziying_layout'", LinearLayout.class);
    target.shanghu_layout = Utils.findRequiredViewAsType(source, R.id.shanghu_layout, "field 'shanghu_layout'", LinearLayout.class);
    target.dingjiajl_layout = Utils.findRequiredViewAsType(source, R.id.dingjiajl_layout, "field 'dingjiajl_layout'", LinearLayout.class);
    target.shangpinck_layout = Utils.findRequiredViewAsType(source, R.id.shangpinck_layout, "field 'shangpinck_layout'", LinearLayout.class);
    target.ckls_layout = Utils.findRequiredViewAsType(source, R.id.ckls_layout, "field 'ckls_layout'", LinearLayout.class);
    target.bhtx_layout = Utils.findRequiredViewAsType(source, R.id.bhtx_layout, "field 'bhtx_layout'", LinearLayout.class);
    target.bhhjl_layout = Utils.findRequiredViewAsType(source, R.id.bhhjl_layout, "field 'bhhjl_layout'", LinearLayout.class);
    target.pljh_layout = Utils.findRequiredViewAsType(source, R.id.pljh_layout, "field 'pljh_layout'", LinearLayout.class);
    target.jhdd_layout = Utils.findRequiredViewAsType(source, R.id.jhdd_layout, "field 'jhdd_layout'", LinearLayout.class);
    target.chdd_layout = Utils.findRequiredViewAsType(source, R.id.chdd_layout, "field 'chdd_layout'", LinearLayout.class);
    target.chgl_layout = Utils.findRequiredViewAsType(source, R.id.chgl_layout, "field 'chgl_layout'", LinearLayout.class);
    target.mysq_layout = Utils.findRequiredViewAsType(source, R.id.mysq_layout, "field 'mysq_layout'", LinearLayout.class);
    target.cksp_layout = Utils.findRequiredViewAsType(source, R.id.cksp_layout, "field 'cksp_layout'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMainActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to its views; using any of them after
    // this would hit null.
    target.ziying_layout = null;
    target.shanghu_layout = null;
    target.dingjiajl_layout = null;
    target.shangpinck_layout = null;
    target.ckls_layout = null;
    target.bhtx_layout = null;
    target.bhhjl_layout = null;
    target.pljh_layout = null;
    target.jhdd_layout = null;
    target.chdd_layout = null;
    target.chgl_layout = null;
    target.mysq_layout = null;
    target.cksp_layout = null;
    target.iv_cancle = null;
  }
}
