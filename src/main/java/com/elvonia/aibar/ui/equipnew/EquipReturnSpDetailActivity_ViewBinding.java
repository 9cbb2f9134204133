/*
 * Connects EquipReturnSpDetailActivity to the views in its layout, and later disconnects them. The
 * constructor finds each required view by resource id under a root view, casts it to the field's
 * type, and assigns it to the matching @BindView field of the activity. unbind nulls those fields
 * and drops the activity reference. Binding must happen after setContentView, and each binding can
 * be unbound only once.
 */
package com.elvonia.aibar.ui.equipnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EquipReturnSpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private EquipReturnSpDetailActivity target;

  @UiThread
  public EquipReturnSpDetailActivity_ViewBinding(EquipReturnSpDetailActivity target) {
    // Searches from the window's decor view, so the views must already be in the window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipReturnSpDetailActivity_ViewBinding(EquipReturnSpDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when its id is missing under
    // source or the view is not of the given class. Every id in this list must therefore exist in
    // the activity's layout.
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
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
    target.agree_tv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agree_tv'", TextView.class);
    target.refuse_tv = Utils.findRequiredViewAsType(source, R.id.refuse_tv, "field 'refuse_tv'", TextView.class);
    target.bootom_layout = Utils.findRequiredViewAsType(source, R.id.bootom_layout, "field 'bootom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a repeated unbind throw instead of clearing twice.
    EquipReturnSpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer holds its views. A newly
    // bound field needs a matching line here.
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
    target.agree_tv = null;
    target.refuse_tv = null;
    target.bootom_layout = null;
  }
}
