/*
 * Links each annotated field of RoomManageAddActivity to its view in the layout by resource id,
 * and clears those links on unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument constructor does the lookups in declaration order. unbind requires a prior
 * bind and may be called only once per instance.
 */
package com.elvonia.aibar.ui.roomManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class RoomManageAddActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private RoomManageAddActivity target;

  @UiThread
  public RoomManageAddActivity_ViewBinding(RoomManageAddActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManageAddActivity_ViewBinding(RoomManageAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the quoted string names the field in that error. Together, the lookups
    // either bind every field or stop the constructor.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", EditText.class);
    target.tvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tvBuildingNumber'", EditText.class);
    target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", EditText.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvLayType = Utils.findRequiredViewAsType(source, R.id.tv_lay_type, "field 'tvLayType'", TextView.class);
    target.rlLayType = Utils.findRequiredViewAsType(source, R.id.rl_lay_type, "field 'rlLayType'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // Bound as a TextView to match the activity's declared field type, although the other entry
    // fields are EditTexts.
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.ivDeviceNumber = Utils.findRequiredViewAsType(source, R.id.iv_device_number, "field 'ivDeviceNumber'", ImageView.class);
    target.rlDeviceNumber = Utils.findRequiredViewAsType(source, R.id.rl_device_number, "field 'rlDeviceNumber'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvStationCode = Utils.findRequiredViewAsType(source, R.id.tv_station_code, "field 'tvStationCode'", TextView.class);
    target.ivStationCode = Utils.findRequiredViewAsType(source, R.id.iv_station_code, "field 'ivStationCode'", ImageView.class);
    target.rlStationCode = Utils.findRequiredViewAsType(source, R.id.rl_station_code, "field 'rlStationCode'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageAddActivity target = this.target;
    // A second call to unbind fails here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the activity must not
    // touch them after unbind.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.toolbarCicle = null;
    target.llToolbarEnd = null;
    target.toolbar = null;
    target.tvRoomNumber = null;
    target.tvBuildingNumber = null;
    target.tvFloorNumber = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tvLayType = null;
    target.rlLayType = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tvDeviceNumber = null;
    target.ivDeviceNumber = null;
    target.rlDeviceNumber = null;
    target.iv4 = null;
    target.tv4 = null;
    target.tvStationCode = null;
    target.ivStationCode = null;
    target.rlStationCode = null;
    target.tvRemark = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.llBottom = null;
  }
}
