/*
 * Binds a RedPacketMainActivity's packet_records_layout and iv_cancle fields to the views with
 * those ids, and clears both fields again when unbind is called.
 */
package com.elvonia.aibar.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class RedPacketMainActivity_ViewBinding implements Unbinder {
  private RedPacketMainActivity target;

  @UiThread
  public RedPacketMainActivity_ViewBinding(RedPacketMainActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketMainActivity_ViewBinding(RedPacketMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.packet_records_layout = Utils.findRequiredViewAsType(source, R.id.packet_records_layout, "field 'packet_records_layout'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketMainActivity target = this.target;
    // unbind may run only once, because the target is nulled before the fields are cleared and a
    // second call then fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packet_records_layout = null;
    target.iv_cancle = null;
  }
}
