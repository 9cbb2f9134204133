/*
 * Changes the login password. The user enters the old password and the new one twice, and submit
 * validates them before sending phone, organisation id, old and new password through
 * ChangePassWordPresenterImpl. The submit button stays disabled until both new-password fields
 * hold non-blank text, which two text watchers check. Validation errors and the hint appear in
 * msg_tv rather than as toasts. On success the server message is toasted and logout opens
 * Login2Activity; dismissing the waiting dialog cancels the request via onDismiss.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ChangePassWordPresenterImpl;
import com.elvonia.aibar.mvp.view.IEditPassWordView;
import com.elvonia.aibar.ui.FrogetPasswordActivity;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity<ChangePassWordPresenterImpl> implements IEditPassWordView,
	WaitingDialog.onMyDismissListener {
	@BindView(R.id.newPassEdit)
	EditText newPassEdit;
	@BindView(R.id.renewpassEdit)
	EditText renewpassEdit;
	@BindView(R.id.commit_btn)
	Button commit_btn;
	@BindView(R.id.zh_tv)
	TextView zh_tv;

	@BindView(R.id.msg_tv)
	TextView msg_tv;
	@BindView(R.id.passEdit)
	EditText passEdit;
	@BindView(R.id.forget_tv)
	TextView forget_tv;
	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;


	@Override
	protected ChangePassWordPresenterImpl initPresener() {
		return new ChangePassWordPresenterImpl(this, this,mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_change_password);
	}

	@Override
	protected void initBundleData() {

	}

	@Override
	protected void initToolBar(TextView toolbar_title) {
		toolbar_title.setText("修改登录密码");
	}

	@Override
	public void initViews() {

			iv_cancle.setVisibility(View.VISIBLE);
			iv_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		// The button starts disabled because both new-password fields are empty when the screen
		// opens.
		commit_btn.setEnabled(false);
		renewpassEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Both watchers apply the same rule, so editing either field re-evaluates the
				// button. It is enabled with loginbtn_shape2 only when both trimmed fields are
				// non-empty; otherwise it is disabled with loginbtn_shape. The old-password field
				// plays no part in this check.
				if (newPassEdit.getText().toString().trim().length() > 0
					&& renewpassEdit.getText().toString().trim().length() > 0) {
					commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
					commit_btn.setEnabled(true);
				} else {
					commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
					commit_btn.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		newPassEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// This mirrors the confirm-field watcher, so a change in either field alone can
				// flip the button state.
				if (newPassEdit.getText().toString().trim().length() > 0
					&& renewpassEdit.getText().toString().trim().length() > 0) {
					commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
					commit_btn.setEnabled(true);
				} else {
					commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
					commit_btn.setEnabled(false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	@Override
	public void initData() {
		commit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// submit runs only when Utils.isFastClick() returns true for this tap.
				if (Utils.isFastClick()) {
					submit();
				}
			}
		});
		forget_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastClick()) {

					Intent intent = new Intent(mContext, FrogetPasswordActivity.class);
					// The password recovery screen is opened with its phone extra set to an empty
					// string.
					intent.putExtra("phone", "");
					startActivity(intent);
				}
			}
		});

	}

	private void submit() {
		// Unlike the watchers, these values are not trimmed, so spaces count toward the match and
		// the length check.
		String oldpass = passEdit.getText().toString();
		String newpass = newPassEdit.getText().toString();
		String cfnewpass = renewpassEdit.getText().toString();
		// Checks run in order and stop at the first failure: empty old password, then mismatch,
		// then length.
		if (StringUtils.isEmpty(oldpass)) {
			msg_tv.setText("请输入旧密码");
			msg_tv.setTextColor(getResources().getColor(R.color.red));
			return;
		}
		if (!newpass.equals(cfnewpass)) {
			msg_tv.setText("两次输入密码不一致");
			msg_tv.setTextColor(getResources().getColor(R.color.red));
			return;
		}
		// Only the new password's length is checked here: 5 characters fail, 6 and 20 pass, and 21
		// fails. Because the mismatch check ran first, the confirm copy has the same length.
		if (newpass.length() < 6 || newpass.length() > 20) {
			msg_tv.setText("密码应由6-20位字母和数字组成");
			msg_tv.setTextColor(getResources().getColor(R.color.red));
			return;
		}
		// Once all checks pass, the red error is replaced by the normal hint in textColor2.
		msg_tv.setText("密码由6-20位字母和数字组成");

		msg_tv.setTextColor(getResources().getColor(R.color.textColor2));

		// The activity itself is the dismiss listener, so closing the waiting dialog calls
		// onDismiss and cancels the load.
		WaitingDialog.createLoadingDialog(this);
		HashMap<String, Object> maps = new HashMap<>();
		//获取用户登录手机号
		maps.put("mobilePhone", SPUtils.getData("login_phone", ""));
		// Preference values default to empty strings when nothing is stored.
		maps.put("orgId", SPUtils.getData("orgId", ""));
		maps.put("loginPassword", oldpass);
		maps.put("newPassword", newpass);
		mPresener.load(maps);
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void callSucceed(SubmitCallBean info) {

		ToastUtil.showToast(mContext, info.getRetMessage());
		logout();    //退出登录
	}

	public void logout() {
		// Login2Activity is started with type 1, and this screen then finishes, so back does not
		// return here.
		Intent intent = new Intent(this, Login2Activity.class);
		intent.putExtra("type", 1);
		startActivity(intent);
		finish();
	}

	@Override
	public void showDialog(String msg) {
		// This is a single-button dialog, and either button callback only dismisses it.
		CommonDialog dialog = new CommonDialog(mContext);
		dialog.setMessage(msg).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
			@Override
			public void onPositiveClick() {
				dialog.dismiss();
			}

			@Override
			public void onNegtiveClick() {
				dialog.dismiss();
			}
		}).show();
	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}


	@Override
	public void showToast(String msg) {
		ToastUtil.showToast(mContext, msg);
	}


	@Override
	public void onDismiss() {
		mPresener.cancleLoad();

	}

	@Override
	public void callFailed(Exception failed) {
	}

	@Override
	public void closeAPP(String reToken) {
		// A close-app signal is passed on to BaseActivity.setToLogin with the given message.
		setToLogin(reToken);

	}


}
