/*
 * Binds the views of a LoginActivity layout the same way: the constructor resolves ten views from
 * a source view into the activity's fields, and unbind nulls all ten once, throwing if the binding
 * was already cleared. Some ids differ from the Login2Activity binding; for example, the username
 * field comes from edit_phone here.
 */
package com.elvonia.aibar.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class stops binding with an exception, and fields assigned
    // up to that point stay set.
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mUsernameEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'mPasswordEdit'", ClearEditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'mLoginBtn'", Button.class);
    target.mIgnoreText = Utils.findRequiredViewAsType(source, R.id.ignoreText, "field 'mIgnoreText'", TextView.class);
    target.org_rel = Utils.findRequiredViewAsType(source, R.id.org_rel, "field 'org_rel'", RelativeLayout.class);
    target.org_tv = Utils.findRequiredViewAsType(source, R.id.org_tv, "field 'org_tv'", TextView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.more_img = Utils.findRequiredViewAsType(source, R.id.more_img, "field 'more_img'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.mPasswordEdit = null;
    target.mLoginBtn = null;
    target.mIgnoreText = null;
    target.org_rel = null;
    target.org_tv = null;
    target.app_name = null;
    target.bannerImage = null;
    target.more_img = null;
    target.parent = null;
  }
}
