/*
 * Lets the user edit a single name field, prefilled from the "agentName" intent extra, and save it
 * through MineCFzrPresenterImpl. Tapping the toolbar end text runs submit. submit checks that the
 * trimmed text is non-empty and at most 10 characters, shows a waiting dialog, and sends the
 * stored userId with the new name. On success, callSuccess shows the server message, returns
 * RESULT_OK and closes the screen. Dismissing the dialog cancels the pending request through
 * cancleLoad.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.MineCFzrPresenterImpl;
import com.elvonia.aibar.mvp.view.ITXTypeView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

public class ChangeUserNameActivity extends BaseActivity<MineCFzrPresenterImpl> implements
		ITXTypeView,WaitingDialog.onMyDismissListener {

	private String realName;
	@BindView(R.id.fzrname_tv)
	EditText fzrname_tv;
	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;

	@BindView(R.id.toolbar_end)
	TextView toolbar_end;

	@Override
	protected MineCFzrPresenterImpl initPresener() {
		return new MineCFzrPresenterImpl(this, this,mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_chenge_username);
	}

	@Override
	protected void initToolBar(TextView toolbar_title) {
		toolbar_title.setText("更改名称");

	}

	/**
	 * The cancel icon only finishes the screen without saving. The toolbar end text becomes the
	 * save action.
	 */
	public void initViews() {
		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		toolbar_end.setText("保存");
		toolbar_end.setTextSize(14);
		toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
		toolbar_end.setVisibility(View.VISIBLE);
		toolbar_end.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				submit();
			}
		});
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}

	@Override
	public void showToast(String message) {
		ToastUtil.showToast(mContext, message);

	}

	@Override
	public void initData() {
		// A missing extra yields null, which a TextView shows as an empty field.
		realName=getIntent().getStringExtra("agentName");
		fzrname_tv.setText(realName);

	}

	/**
	 * 提交服务请求
	 */
	private void submit() {

		String fzrname = fzrname_tv.getText().toString().trim();
		// The checks run on the trimmed text, so leading and trailing spaces neither count toward
		// the limit nor get sent.
		if (StringUtils.isEmpty(fzrname)) {
			ToastUtil.showToast(mContext,"请填写名称");
			return;
		}
		// length() counts UTF-16 units, so a 10-character Chinese name passes and an 11-character
		// one is rejected.
		if (fzrname.length() > 10) {
			ToastUtil.showToast(mContext,"请将名称控制在10字以内");
			return;
		}

		// The dialog is shown before the request so that dismissing it can cancel the in-flight
		// load.
		WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
			@Override
			public void onDismiss() {
				mPresener.cancleLoad();
			}

		});
		HashMap<String, Object> map = new HashMap<>();
		// The id is read from SPUtils under "userId", not from the intent that opened this screen.
		map.put("id",SPUtils.getData("userId", ""));
		map.put("agentName", fzrname);
		mPresener.load(map);
	}

	@Override
	public void callErro(Object error) {
	}
	@Override
	public void callSuccess(SubmitCallBean body) {
		ToastUtil.showToast(mContext,body.getRetMessage());
		// No data intent is attached, so the caller has to reload the name itself.
		setResult(RESULT_OK);
			finish();
	}

	@Override
	public void showInfo(AlipayBean bean) {

	}
	@Override
	public void onDismiss() {
		// This does the same cancellation as the dialog listener created in submit.
		mPresener.cancleLoad();
	}

	@Override
	public void closeAPP(String body) {
		setToLogin(body);
	}

	@Override
	protected void initBundleData() {

	}
}
