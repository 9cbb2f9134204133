/*
 * Connects the views of an EditGoodListNewActivity layout to that activity's fields, and later
 * disconnects them. The two-argument constructor looks up each id under a root view and stores the
 * cast view in the matching field. The one-argument form uses the window's decor view as that
 * root, so setContentView must already have run. unbind() first drops the held activity and then
 * nulls every field, and it may be called only once.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EditGoodListNewActivity_ViewBinding implements Unbinder {
	/**
	 * Held only between construction and unbind(); a null value means the bindings were already
	 * cleared.
	 */
	private EditGoodListNewActivity target;

	@UiThread
	public EditGoodListNewActivity_ViewBinding(EditGoodListNewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EditGoodListNewActivity_ViewBinding(EditGoodListNewActivity target, View source) {
		this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        target.allchecked_img = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allchecked_img'", ImageView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
		// From here on, some field names differ from their ids (toolbarTitle is bound to
		// toolbar_title), so renaming an id means changing the R.id reference, not the field.
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
		target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
		target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
		target.recyclerView =  Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);
		target.kkryImg =  Utils.findRequiredViewAsType(source,R.id.kkry_img,"field 'kkryImg'",ImageView.class);;
		target.wlycImg =  Utils.findRequiredViewAsType(source,R.id.wlyc_img,"field 'wlycImg'",ImageView.class);;

		target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
		target.rangeLayout = Utils.findRequiredViewAsType(source, R.id.range_layout, "field 'rangeLayout'", LinearLayout.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		EditGoodListNewActivity target = this.target;
		// target is cleared before the fields, so a second unbind() reaches this check and fails
		// instead of nulling a released activity's fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        // After this, any dereference of these fields throws NullPointerException instead of
        // touching a detached view.
        target.goodsImage = null;
        target.goods_name = null;
        target.submit_btn = null;
        target.allchecked_img = null;
        target.iv_cancle = null;
        target.refresh_Layout = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;

		target.toolbarTitle = null;
		target.toolbarEnd = null;
		target.toolbarCicle = null;
		target.llToolbarEnd = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.kkryImg = null;
		target.wlycImg = null;
		target.settingLayout = null;
		target.rangeLayout = null;

	}
}
