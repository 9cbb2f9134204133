/*
 * Binds DownloadActivity's seven annotated view fields by looking up each id in a source view, the
 * window's decor view by default; unbind sets them back to null.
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

public class DownloadActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind call is detected.
	 */
	private DownloadActivity target;

	@UiThread
	public DownloadActivity_ViewBinding(DownloadActivity target) {
		// The one-argument form searches the whole window hierarchy.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
		this.target = target;

		// Each lookup throws with the field's name if the id is missing or the view is the wrong
		// type.
		target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
		target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
		target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
		target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
		target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadActivity target = this.target;
		// Unbinding twice throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears each reference so the activity holds none of these views after unbinding.
		target.iv_erweima = null;
		target.view = null;
		target.nameTv = null;
		target.phoneTv = null;
		target.headImg = null;
		target.iv_cancle = null;
		target.screenLayout = null;
	}
}
