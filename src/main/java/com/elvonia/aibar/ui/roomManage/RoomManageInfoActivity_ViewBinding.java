/*
 * Looks up each view field of a RoomManageInfoActivity by resource id in a source view, casts it
 * to its declared widget type and stores it on the activity; unbind later sets the same fields
 * back to null. The one-argument constructor uses the activity's window decor view as the source,
 * and the two-argument constructor does the lookups. Utils.findRequiredViewAsType fails with an
 * exception when an id is missing from the source or the view has another type, and it names the
 * quoted field in the message. Binding must therefore happen after the layout holding these ids is
 * in place, and unbind may run only once per binding.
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

public class RoomManageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound; unbind sets it to null, and a later call sees that null
   * and throws.
   */
  private RoomManageInfoActivity target;

  @UiThread
  public RoomManageInfoActivity_ViewBinding(RoomManageInfoActivity target) {
    // Searching the decor view covers the whole window, so the lookups succeed only once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomManageInfoActivity_ViewBinding(RoomManageInfoActivity target, View source) {
    // Kept so that unbind clears the same activity these lookups filled.
    this.target = target;

    // Each lookup is required, so a layout without this id stops the constructor here with an
    // exception, and no later fields are set.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // The room, building and floor numbers and the remark (tvRemark) are bound as EditText, so
    // they are editable even though their names start with tv.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", EditText.class);
    target.tvBuildingNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_number, "field 'tvBuildingNumber'", EditText.class);
    target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", EditText.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.rlLayType = Utils.findRequiredViewAsType(source, R.id.rl_lay_type, "field 'rlLayType'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlDeviceNumber = Utils.findRequiredViewAsType(source, R.id.rl_device_number, "field 'rlDeviceNumber'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rlStationCode = Utils.findRequiredViewAsType(source, R.id.rl_station_code, "field 'rlStationCode'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvLayType = Utils.findRequiredViewAsType(source, R.id.tv_lay_type, "field 'tvLayType'", TextView.class);
    target.ivDeviceNumber = Utils.findRequiredViewAsType(source, R.id.iv_device_number, "field 'ivDeviceNumber'", ImageView.class);
    target.ivStationCode = Utils.findRequiredViewAsType(source, R.id.iv_station_code, "field 'ivStationCode'", ImageView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvStationCode = Utils.findRequiredViewAsType(source, R.id.tv_station_code, "field 'tvStationCode'", TextView.class);
    target.tvDeviceChange = Utils.findRequiredViewAsType(source, R.id.tv_device_change, "field 'tvDeviceChange'", TextView.class);
    target.tvDeviceRemove = Utils.findRequiredViewAsType(source, R.id.tv_device_remove, "field 'tvDeviceRemove'", TextView.class);
    target.tvStationChange = Utils.findRequiredViewAsType(source, R.id.tv_station_change, "field 'tvStationChange'", TextView.class);
    target.tvStationRemove = Utils.findRequiredViewAsType(source, R.id.tv_station_remove, "field 'tvStationRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second unbind
    // finds null and throws instead of clearing twice.
    RoomManageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity holds no views after unbind.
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
    target.rlLayType = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rlDeviceNumber = null;
    target.iv4 = null;
    target.tv4 = null;
    target.rlStationCode = null;
    target.tvRemark = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.llBottom = null;
    target.tvLayType = null;
    target.ivDeviceNumber = null;
    target.ivStationCode = null;
    target.tvDeviceNumber = null;
    target.tvStationCode = null;
    target.tvDeviceChange = null;
    target.tvDeviceRemove = null;
    target.tvStationChange = null;
    target.tvStationRemove = null;
  }
}
