/*
 * Looks up every annotated view of ChooseAttributeOthActivity by id, stores each one in the
 * matching field when constructed, and clears all of them in unbind. The activity's click handlers
 * depend on these fields being filled before initData registers its listeners on them.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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

/**
 * Holds the activity only between construction and unbind, and needs no other state.
 */
public class ChooseAttributeOthActivity_ViewBinding implements Unbinder {
  private ChooseAttributeOthActivity target;

  @UiThread
  public ChooseAttributeOthActivity_ViewBinding(ChooseAttributeOthActivity target) {
    // Uses the activity's decor view as the root for every id lookup, so the layout must be
    // inflated before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAttributeOthActivity_ViewBinding(ChooseAttributeOthActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, and the quoted field name
    // identifies which binding failed.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    // rl1 and rl2 are the views the activity attaches its selection click listeners to.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The cards must be CardView in the layout, because the activity calls setCardBackgroundColor
    // on them.
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card_1, "field 'card1'", CardView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card_2, "field 'card2'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAttributeOthActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    // Every field set in the constructor is set to null here, so none of the views stays
    // referenced after unbinding.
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
