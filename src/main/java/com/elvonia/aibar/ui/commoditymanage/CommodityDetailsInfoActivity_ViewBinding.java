/*
 * Binds the views of the commodity-details screen into fields of a CommodityDetailsInfoActivity
 * and clears them again. The constructor resolves each id under a root view with a type check and
 * assigns the result to the target. unbind then nulls the same fields. The stored target ties the
 * two steps together: unbind needs a completed construction and refuses to run twice. Compared
 * with the add screen, this layout also needs a third option row, an up/down switch, a delete
 * action, a status label and a bottom bar.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommodityDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it and uses null to detect a repeated
   * call.
   */
  private CommodityDetailsInfoActivity target;

  @UiThread
  public CommodityDetailsInfoActivity_ViewBinding(CommodityDetailsInfoActivity target) {
    // Uses the decor view of the activity's window as the lookup root, which only works once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsInfoActivity_ViewBinding(CommodityDetailsInfoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw
    // IllegalStateException, with the quoted field name in the message; a layout change that drops
    // any of these ids breaks construction.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // Declared as EditText, so these ids must be editable views in the layout even though the
    // fields carry a tv prefix.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.tvRawMaterial = Utils.findRequiredViewAsType(source, R.id.tv_raw_material, "field 'tvRawMaterial'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rlAttribute = Utils.findRequiredViewAsType(source, R.id.rl_attribute, "field 'rlAttribute'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlSpecifications = Utils.findRequiredViewAsType(source, R.id.rl_specifications, "field 'rlSpecifications'", RelativeLayout.class);
    target.ivListPhone = Utils.findRequiredViewAsType(source, R.id.iv_list_phone, "field 'ivListPhone'", ImageView.class);
    target.ivDetailPhone = Utils.findRequiredViewAsType(source, R.id.iv_detail_phone, "field 'ivDetailPhone'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // Must be a Switch in the layout; a plain toggle or checkbox under this id fails the type
    // check.
    target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerViewCommondity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commondity, "field 'recyclerViewCommondity'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the member is cleared, so the loop of null assignments below still
    // has the activity.
    CommodityDetailsInfoActivity target = this.target;
    // Throws IllegalStateException when bindings were already cleared, making a second unbind an
    // error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding object stops holding the activity reference before the fields
    // are reset.
    this.target = null;

    // Each assignment mirrors one lookup in the constructor; a field added there needs a matching
    // null here, or the old view stays referenced after unbind.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvRawMaterial = null;
    target.iv1 = null;
    target.tv1 = null;
    target.rlAttribute = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rlSpecifications = null;
    target.ivListPhone = null;
    target.ivDetailPhone = null;
    target.tvSave = null;
    target.iv3 = null;
    target.tv3 = null;
    target.switchUpdown = null;
    target.tvDelete = null;
    target.tvAttribute = null;
    target.tvStatus = null;
    target.recyclerViewCommondity = null;
    target.llBottom = null;
  }
}
