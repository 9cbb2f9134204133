/*
 * Assigns OrderMainActivity's five view fields from views found by id in a source view, by default
 * the window's decor view, and unbind nulls them again.
 */
package com.elvonia.aibar.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

/**
 * 订单管理
 */
public class OrderMainActivity_ViewBinding implements Unbinder {
    private OrderMainActivity target;

    @UiThread
    public OrderMainActivity_ViewBinding(OrderMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMainActivity_ViewBinding(OrderMainActivity target, View source) {
        this.target = target;

        // A missing id or a view not of the stated type makes the lookup throw an
        // IllegalStateException naming the field.
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.pljh_layout = Utils.findRequiredViewAsType(source, R.id.pljh_layout, "field 'pljh_layout'", LinearLayout.class);
        target.jhdd_layout = Utils.findRequiredViewAsType(source, R.id.jhdd_layout, "field 'jhdd_layout'", LinearLayout.class);
        target.chdd_layout = Utils.findRequiredViewAsType(source, R.id.chdd_layout, "field 'chdd_layout'", LinearLayout.class);
        target.chgl_layout = Utils.findRequiredViewAsType(source, R.id.chgl_layout, "field 'chgl_layout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMainActivity target = this.target;
        // unbind works once per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_cancle = null;
        target.pljh_layout = null;
        target.jhdd_layout = null;
        target.chdd_layout = null;
        target.chgl_layout = null;

    }
}
