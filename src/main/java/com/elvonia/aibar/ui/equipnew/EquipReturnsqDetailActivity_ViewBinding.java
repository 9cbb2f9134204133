/*
 * Finds each bound view of EquipReturnsqDetailActivity by resource id under a root view, checks
 * its type and stores it in the matching field; unbind clears those fields once. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.elvonia.aibar.ui.equipnew;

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

public class EquipReturnsqDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind so a repeated unbind is detected.
   */
  private EquipReturnsqDetailActivity target;

  @UiThread
  public EquipReturnsqDetailActivity_ViewBinding(EquipReturnsqDetailActivity target) {
    // Searches the whole window, which holds the content view once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipReturnsqDetailActivity_ViewBinding(EquipReturnsqDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the given class.
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    // search_rel must exist in the layout even though the activity hides it in initViews.
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.allprice_tv = Utils.findRequiredViewAsType(source, R.id.allprice_tv, "field 'allprice_tv'", TextView.class);
    target.agent_name = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agent_name'", TextView.class);
    target.agent_store = Utils.findRequiredViewAsType(source, R.id.agent_store, "field 'agent_store'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    target.cppy_tv = Utils.findRequiredViewAsType(source, R.id.cppy_tv, "field 'cppy_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipReturnsqDetailActivity target = this.target;
    // Rejects a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity stops referencing its views.
    target.time_tv = null;
    target.iv_cancle = null;
    target.search_rel = null;
    target.number_tv = null;
    target.allprice_tv = null;
    target.agent_name = null;
    target.agent_store = null;
    target.phone_tv = null;
    target.state_tv = null;
    target.recyclerView = null;
    target.goods_img = null;
    target.more_tv = null;
    target.cppy_tv = null;
  }
}
