/*
 * Connects RRemindDetailActivity's six ButterKnife fields to their views by id, and releases them
 * in unbind. The constructor looks up and casts every view immediately. The stored target marks
 * the binding as live until unbind clears it.
 */
package com.elvonia.aibar.ui.replenishment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class RRemindDetailActivity_ViewBinding implements Unbinder {
  private RRemindDetailActivity target;

  @UiThread
  public RRemindDetailActivity_ViewBinding(RRemindDetailActivity target) {
    // The window decor view serves as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RRemindDetailActivity_ViewBinding(RRemindDetailActivity target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view has a different class, and the
    // error message names the field.
    target.equipnumb_tv = Utils.findRequiredViewAsType(source, R.id.equipnumb_tv, "field 'equipnumb_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    target.equipyjnumb_tv = Utils.findRequiredViewAsType(source, R.id.equipyjnumb_tv, "field 'equipyjnumb_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RRemindDetailActivity target = this.target;
    // Guards against a second unbind: once target is null, the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference stops this object from holding the activity.
    this.target = null;

    // The views are released, so any later access from the activity sees null.
    target.equipnumb_tv = null;
    target.time_tv = null;
    target.iv_cancle = null;
    target.search_rel = null;
    target.equipyjnumb_tv = null;
    target.recyclerView = null;
  }
}
