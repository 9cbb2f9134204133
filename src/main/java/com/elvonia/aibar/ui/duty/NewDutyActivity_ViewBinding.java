/*
 * Connects the activity's bound fields to views in its layout using Butter Knife. Construction
 * looks up each view by id below a source view and fails if it is missing or has another type, and
 * unbind sets the same fields back to null. Views therefore have to be bound before the activity
 * uses them, and unbinding may happen only once.
 */
package com.elvonia.aibar.ui.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class NewDutyActivity_ViewBinding implements Unbinder {
	private NewDutyActivity target;

	@UiThread
	public NewDutyActivity_ViewBinding(NewDutyActivity target) {
		// Taking an activity alone searches from its window's decor view, which holds the whole
		// content view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NewDutyActivity_ViewBinding(NewDutyActivity target, View source) {
		this.target = target;

		// The string names the field in the error raised when the id is missing or the view has
		// another type.
		target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
		target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
		target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
		target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
		target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
		target.tvDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'tvDutyPerson'", TextView.class);
		target.rlDutyPerson = Utils.findRequiredViewAsType(source, R.id.rl_duty_person, "field 'rlDutyPerson'", RelativeLayout.class);
		target.tvMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_mobilephone, "field 'tvMobilephone'", TextView.class);
		target.llDutyTime = Utils.findRequiredViewAsType(source, R.id.ll_duty_time, "field 'llDutyTime'", LinearLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
		target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NewDutyActivity target = this.target;
		// A second unbind finds target already null and throws instead of silently clearing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is dropped before the fields are cleared, so this binding keeps no reference
		// to the activity.
		this.target = null;

		target.ivCancle = null;
		target.toolbarTitle = null;
		target.toolbarEnd = null;
		target.llToolbarEnd = null;
		target.toolbarCicle = null;
		target.iv1 = null;
		target.tv1 = null;
		target.tvDutyPerson = null;
		target.rlDutyPerson = null;
		target.tvMobilephone = null;
		target.llDutyTime = null;
		target.scrollView = null;
		target.tvSave = null;
		target.tvDelete = null;
		target.llBottom = null;
	}
}
