/*
 * Binds the four @BindView fields of ContiunScanActivity to their views by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under source and fails if a view is missing or has the wrong type.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.elvonia.aibar.R;

public class ContiunScanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, after which it is null. A second call to unbind finds it null and throws
   * IllegalStateException.
   */
  private ContiunScanActivity target;

  @UiThread
  public ContiunScanActivity_ViewBinding(ContiunScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContiunScanActivity_ViewBinding(ContiunScanActivity target, View source) {
    this.target = target;

    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleService'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ContiunScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleService = null;
    target.iv_cancle = null;
    target.mZXingView = null;
    target.sure_btn = null;
  }
}
