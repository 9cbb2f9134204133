/*
 * Connects all 16 view fields of ChooseAttributeActivity to views found by id under a root view,
 * and releases them in unbind. The one-argument constructor searches the activity window's decor
 * view. Each lookup fails with an exception naming the field if the id is missing or the view has
 * another type. unbind may run only once.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ChooseAttributeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards.
   */
  private ChooseAttributeActivity target;

  @UiThread
  public ChooseAttributeActivity_ViewBinding(ChooseAttributeActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAttributeActivity_ViewBinding(ChooseAttributeActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // The lookups do not follow the field declaration order. This does not matter, because each
    // one is independent of the others.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    // rl1 and rl2 get click listeners in initData, so their ids must be present in
    // activity_choose_attribute.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The cards are checked as support-library CardView, so the layout has to use that class or
    // the type check throws.
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'card1'", CardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card2'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAttributeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call has already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the binding keeps no views alive
    // after unbind.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tv1 = null;
    target.iv1 = null;
    target.tv11 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.tv22 = null;
    target.tvNext = null;
    target.card1 = null;
    target.card2 = null;
  }
}
