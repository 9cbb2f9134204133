/*
 * Connects HomeActivity's six view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the activity window's decor view; findRequiredViewAsType
 * fails when an id is missing or the view has another type. unbind may run only once per instance.
 */
package com.elvonia.aibar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this view cannot be found.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.rg_home = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'rg_home'", RadioButton.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_platform, "field 'radioButton'", RadioButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.miv_platform, "field 'imageView'", ImageView.class);
    target.radioUser = Utils.findRequiredViewAsType(source, R.id.radio_user_info, "field 'radioUser'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.mTabHost = null;
    target.mRadioGroup = null;
    target.rg_home = null;
    target.radioButton = null;
    target.imageView = null;
    target.radioUser = null;
  }
}
