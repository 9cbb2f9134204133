/*
 * Binds the ChooseTXActivity fields to the views with matching ids. It looks them up under the
 * activity window's decor view unless a root view is passed in. Each lookup throws if the id is
 * absent or the view is not of the declared type, so the layout must contain all nine ids. unbind
 * forgets the target first, then nulls every bound field; calling it again throws.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ChooseTXActivity_ViewBinding implements Unbinder {
  private ChooseTXActivity target;

  @UiThread
  public ChooseTXActivity_ViewBinding(ChooseTXActivity target) {
    // The views can be found only once the activity's content view is set, since this form
    // searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTXActivity_ViewBinding(ChooseTXActivity target, View source) {
    this.target = target;

    target.zfb_tv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfb_tv'", TextView.class);
    target.zfbzh_tv = Utils.findRequiredViewAsType(source, R.id.zfbzh_tv, "field 'zfbzh_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is caught by the null check above.
    this.target = null;

    target.zfb_tv = null;
    target.zfbzh_tv = null;
    target.name_tv = null;
    target.name = null;
    target.next_btn = null;
    target.head_layout = null;
    target.bank_layout = null;
    target.iv_cancle = null;
    target.toolbar_cicle = null;
  }
}
