/*
 * Binds the eleven view fields of EquipmentMainActivity from a view hierarchy and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one, which looks up each id with Utils.findRequiredViewAsType; a
 * missing view or a view of the wrong type fails there, with the quoted field name in the error.
 * unbind nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.equipnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

/**
 * 我的设备
 */
public class EquipmentMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as already cleared.
     */
    private EquipmentMainActivity target;

    @UiThread
    public EquipmentMainActivity_ViewBinding(EquipmentMainActivity target) {
        // The decor view only holds these ids after setContentView has run, so binding must happen
        // after initContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentMainActivity_ViewBinding(EquipmentMainActivity target, View source) {
        this.target = target;

        // Each row is cast to LinearLayout, so changing a row's type in the layout requires
        // changing the field type in both classes.
        target.shebei_layout = Utils.findRequiredViewAsType(source, R.id.shebei_layout, "field 'shebei_layout'", LinearLayout.class);
        target.shenqing_layout = Utils.findRequiredViewAsType(source, R.id.shenqing_layout, "field 'shenqing_layout'", LinearLayout.class);
        target.shenpi_layout = Utils.findRequiredViewAsType(source, R.id.shenpi_layout, "field 'shenpi_layout'", LinearLayout.class);
        target.liushui_layout = Utils.findRequiredViewAsType(source, R.id.liushui_layout, "field 'liushui_layout'", LinearLayout.class);
        target.tixing_layout = Utils.findRequiredViewAsType(source, R.id.tixing_layout, "field 'tixing_layout'", LinearLayout.class);
        target.buhuanhuo_layout = Utils.findRequiredViewAsType(source, R.id.buhuanhuo_layout, "field 'buhuanhuo_layout'", LinearLayout.class);
        target.red_packet_layout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'red_packet_layout'", LinearLayout.class);
        target.goods_programme_layout = Utils.findRequiredViewAsType(source, R.id.goods_programme_layout, "field 'goods_programme_layout'", LinearLayout.class);
        target.equipment_pricing_layout = Utils.findRequiredViewAsType(source, R.id.equipment_pricing_layout, "field 'equipment_pricing_layout'", LinearLayout.class);
        target.pricing_record_layout = Utils.findRequiredViewAsType(source, R.id.pricing_record_layout, "field 'pricing_record_layout'", LinearLayout.class);

        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentMainActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields, so a repeated call hits the check above.
        this.target = null;

        target.shebei_layout = null;
        target.shenqing_layout = null;
        target.shenpi_layout = null;
        target.liushui_layout = null;
        target.tixing_layout = null;
        target.buhuanhuo_layout = null;
        target.red_packet_layout = null;
        target.goods_programme_layout = null;
        target.equipment_pricing_layout = null;
        target.pricing_record_layout = null;

        target.iv_cancle = null;
    }
}
