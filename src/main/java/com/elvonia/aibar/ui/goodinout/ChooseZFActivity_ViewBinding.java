/*
 * Finds each view that ChooseZFActivity marks with @BindView by its id under a root view and
 * assigns it to the matching field; unbind clears those fields again. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set. There are
 * thirteen bound fields, each set in the constructor and nulled in unbind.
 */
package com.elvonia.aibar.ui.goodinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ChooseZFActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null means the bindings are already cleared.
	 */
	private ChooseZFActivity target;

	@UiThread
	public ChooseZFActivity_ViewBinding(ChooseZFActivity target) {
		// Uses the decor view as root, so every id must exist in the layout set by setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChooseZFActivity_ViewBinding(ChooseZFActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
		// has another type.
		target.zfb_tv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfb_tv'", TextView.class);
		target.zfbzh_tv = Utils.findRequiredViewAsType(source, R.id.zfbzh_tv, "field 'zfbzh_tv'", TextView.class);
		target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.weixin_tv = Utils.findRequiredViewAsType(source, R.id.weixin_tv, "field 'weixin_tv'", TextView.class);
		target.weixinzh_tv = Utils.findRequiredViewAsType(source, R.id.weixinzh_tv, "field 'weixinzh_tv'", TextView.class);
		target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
		target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
		target.ye_layout = Utils.findRequiredViewAsType(source, R.id.ye_layout, "field 'ye_layout'", LinearLayout.class);
		target.ye_sum_tv = Utils.findRequiredViewAsType(source, R.id.ye_sum_tv, "field 'ye_sum_tv'", TextView.class);
		target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
		target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
		target.weixin_layout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixin_layout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ChooseZFActivity target = this.target;
		// A second call to unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to the views.
		target.zfb_tv = null;
		target.zfbzh_tv = null;
		target.name_tv = null;
		target.name = null;
		target.weixin_tv = null;
		target.weixinzh_tv = null;
		target.next_btn = null;
		target.head_layout = null;
		target.ye_layout = null;
		target.ye_sum_tv = null;
		target.iv_cancle = null;
		target.toolbar_cicle = null;
		target.weixin_layout = null;
	}
}
