/*
 * Connects the eleven view fields of NewCommoditySpecificationsActivity to the views in its
 * layout, and clears them again on unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument one searches any root it is given. Each lookup is required,
 * so a missing id or a view of another class fails at bind time with a message naming the field.
 * The activity fields are written directly, so they cannot be private, and they are null after
 * unbind.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class NewCommoditySpecificationsActivity_ViewBinding implements Unbinder {
  private NewCommoditySpecificationsActivity target;

  @UiThread
  public NewCommoditySpecificationsActivity_ViewBinding(
      NewCommoditySpecificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommoditySpecificationsActivity_ViewBinding(NewCommoditySpecificationsActivity target,
      View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommoditySpecificationsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means any later call fails the check above, even
    // though the writes below still run this time.
    this.target = null;

    // Nulling each view drops the activity's references into the layout, so the activity must not
    // use these fields after unbind.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.toolbarCicle = null;
    target.llToolbarEnd = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvSave = null;
    target.tvStatus = null;
    target.switchUpdown = null;
  }
}
