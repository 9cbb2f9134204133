/*
 * Binds the views of EditGoodListPActivity's layout into its nine @BindView fields and releases
 * them again. Construction looks up each id under a root view and casts the view to the field's
 * type. The one-argument constructor uses the window's decor view as that root, so setContentView
 * must have run first. unbind() drops the activity reference, nulls all nine fields and refuses a
 * second call.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditGoodListPActivity_ViewBinding implements Unbinder {
	private EditGoodListPActivity target;

	@UiThread
	public EditGoodListPActivity_ViewBinding(EditGoodListPActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditGoodListPActivity_ViewBinding(EditGoodListPActivity target, View source) {
		this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type, so
        // every id listed here must exist in the activity's layout.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
		target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
		target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
		target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
		target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditGoodListPActivity target = this.target;
		// Because target is cleared before the fields, this check rejects any repeated unbind().
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        target.goodsImage = null;
        target.goods_name = null;
        target.submit_btn = null;
		target.range_tv = null;
		target.recyclerView = null;
		target.iv_cancle = null;
		target.refresh_Layout = null;
		target.kkry_layout = null;
		target.wlyc_layout = null;
	}
}
