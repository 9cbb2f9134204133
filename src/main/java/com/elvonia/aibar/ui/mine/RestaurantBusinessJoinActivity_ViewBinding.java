/*
 * Binds the activity's seven annotated view fields by looking each id up under a root view and
 * casting it to the field's type; the one-argument constructor uses the window's decor view as
 * that root. unbind nulls every field and the stored target. A second call then throws
 * IllegalStateException because the target is already null.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RestaurantBusinessJoinActivity_ViewBinding implements Unbinder {
    private RestaurantBusinessJoinActivity target;

    @UiThread
    public RestaurantBusinessJoinActivity_ViewBinding(RestaurantBusinessJoinActivity target) {
        // The decor view holds the layout's views only after the content view is set, so the
        // lookups below succeed only from that point on.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RestaurantBusinessJoinActivity_ViewBinding(RestaurantBusinessJoinActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail with a message naming the
        // field, so a layout lacking any of these views stops binding here.
        target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantBusinessJoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the check above.
        this.target = null;

        target.iv_erweima = null;
        target.view = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.headImg = null;
        target.screenLayout = null;
        target.iv_cancle = null;
    }
}
