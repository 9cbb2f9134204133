/*
 * Binds the views of a Login2Activity layout to its fields and releases them again, in the
 * ButterKnife unbinder pattern. The constructor looks up each view by id in a source view and
 * assigns it to the matching activity field. unbind later nulls those same fields and can run only
 * once per binding.
 */
package com.elvonia.aibar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.ClearEditText;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  /**
   * Looks views up in the activity's whole window, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target, View source) {
    this.target = target;

    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'mUsernameEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'mPasswordEdit'", ClearEditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'mLoginBtn'", Button.class);
    target.mIgnoreText = Utils.findRequiredViewAsType(source, R.id.ignoreText, "field 'mIgnoreText'", TextView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.userAccountIv = Utils.findRequiredViewAsType(source, R.id.user_accountIv, "field 'userAccountIv'", ImageView.class);
    target.userSecretIv = Utils.findRequiredViewAsType(source, R.id.user_secretIv, "field 'userSecretIv'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvYsxy = Utils.findRequiredViewAsType(source, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.mPasswordEdit = null;
    target.mLoginBtn = null;
    target.mIgnoreText = null;
    target.app_name = null;
    target.bannerImage = null;
    target.more_img = null;
    target.parent = null;
    target.userAccountIv = null;
    target.userSecretIv = null;
    target.checkbox = null;
    target.tvYsxy = null;
  }
}
