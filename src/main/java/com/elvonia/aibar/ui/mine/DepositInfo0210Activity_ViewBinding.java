/*
 * Connects the activity's annotated view fields to views in a layout and later clears them. The
 * constructor looks up each id in the source view and assigns it to the matching package-private
 * field. findRequiredViewAsType fails if a view is missing or has the wrong type, using the quoted
 * field name in the error. unbind nulls every field and may run only once per binding.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DepositInfo0210Activity_ViewBinding implements Unbinder {
  private DepositInfo0210Activity target;

  @UiThread
  public DepositInfo0210Activity_ViewBinding(DepositInfo0210Activity target) {
    // The default source is the window's decor view, so the content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositInfo0210Activity_ViewBinding(DepositInfo0210Activity target, View source) {
    // Kept only so unbind can find the activity; cleared on the first unbind.
    this.target = target;

    // Each lookup needs the id to exist under source with a compatible class. The quoted string
    // only names the field in the failure message.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
    target.banknumb_tv = Utils.findRequiredViewAsType(source, R.id.banknumb_tv, "field 'banknumb_tv'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.fl_tv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'fl_tv'", TextView.class);
    // The RecyclerView is bound like any other view; no layout manager or adapter is set here.
    target.tx_recyclerview = Utils.findRequiredViewAsType(source, R.id.tx_recyclerview, "field 'tx_recyclerview'", RecyclerView.class);
    target.bank_lin = Utils.findRequiredViewAsType(source, R.id.bank_lin, "field 'bank_lin'", LinearLayout.class);
    target.zfb_lin = Utils.findRequiredViewAsType(source, R.id.zfb_lin, "field 'zfb_lin'", LinearLayout.class);
    target.wx_lin = Utils.findRequiredViewAsType(source, R.id.wx_lin, "field 'wx_lin'", LinearLayout.class);
    target.bankhb_tv = Utils.findRequiredViewAsType(source, R.id.bankhb_tv, "field 'bankhb_tv'", TextView.class);
    target.zfbhb_tv = Utils.findRequiredViewAsType(source, R.id.zfbhb_tv, "field 'zfbhb_tv'", TextView.class);
    target.wxhb_tv = Utils.findRequiredViewAsType(source, R.id.wxhb_tv, "field 'wxhb_tv'", TextView.class);
    target.zfb_check = Utils.findRequiredViewAsType(source, R.id.zfb_check, "field 'zfb_check'", ImageView.class);
    target.wx_check = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'wx_check'", ImageView.class);
    target.bank_check = Utils.findRequiredViewAsType(source, R.id.bank_check, "field 'bank_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositInfo0210Activity target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above, even while this one is
    // still running.
    this.target = null;

    // Nulls each bound field so the activity no longer points at these view objects after
    // unbinding.
    target.toolbar_end = null;
    target.cancleBtn = null;
    target.banknumb_tv = null;
    target.bank_name = null;
    target.money_et = null;
    target.bank_layout = null;
    target.submit_btn = null;
    target.all_tv = null;
    target.fl_tv = null;
    target.tx_recyclerview = null;
    target.bank_lin = null;
    target.zfb_lin = null;
    target.wx_lin = null;
    target.bankhb_tv = null;
    target.zfbhb_tv = null;
    target.wxhb_tv = null;
    target.zfb_check = null;
    target.wx_check = null;
    target.bank_check = null;
  }
}
