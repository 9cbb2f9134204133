/*
 * Lets the user edit one name and save it through MineCFzrPresenterImpl. initData fills the field
 * from the "leaderName" intent extra. The toolbar's end text triggers submit, which validates the
 * trimmed text, opens a waiting dialog and sends the stored "userId" with the new name. The
 * presenter answers through the ITXTypeView callbacks: callSuccess toasts the server message,
 * returns RESULT_OK and closes the screen. closeLoading ends the dialog, and dismissing the dialog
 * cancels the request.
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

public class ChangeFZRActivity extends BaseActivity<MineCFzrPresenterImpl> implements ITXTypeView,
		WaitingDialog.onMyDismissListener {


	@BindView(R.id.fzrname_tv)
	EditText fzrname_tv;

	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;

	@BindView(R.id.toolbar_end)
	TextView toolbar_end;
	/**
	 * Holds the name received from the intent; it is read only to prefill the edit field.
	 */
	private String realName;

	@Override
	protected MineCFzrPresenterImpl initPresener() {
		return new MineCFzrPresenterImpl(this, this,mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_chengefzr);
	}

	@Override
	protected void initBundleData() {

	}

	@Override
	protected void initToolBar(TextView toolbar_title) {
		toolbar_title.setText("更改姓名");
	}

	@Override
	public void initViews() {

		// The cancel icon is made visible here and simply closes the screen without saving.
		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
	public void initData() {
		// If the extra is absent, getStringExtra returns null and the field is shown empty.
		realName=getIntent().getStringExtra("leaderName");
		fzrname_tv.setText(realName);

	}
	private void submit() {
		// The text is trimmed before both checks, so a name of only spaces counts as empty and "
		// Ann " is sent as "Ann".
		String name=fzrname_tv.getText().toString().trim();
		if(StringUtils.isEmpty(name)){
			ToastUtil.showToast(mContext,"请填写姓名" );
			return;
		}
		// Length counts UTF-16 chars after trimming: 10 is accepted, while 11 shows the limit
		// toast and nothing is sent.
		if(name.length()>10){
			ToastUtil.showToast(mContext,"请将姓名控制在10字以内" );
			return;
		}
		// Dismissing the waiting dialog cancels the pending request through the presenter, the
		// same as the activity's own onDismiss.
		WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
			@Override
			public void onDismiss() {
				mPresener.cancleLoad();
			}
		});
		HashMap<String, Object> params = new HashMap<>();
		// The id is read from shared preferences and defaults to an empty string when none is
		// stored.
		params.put("id", SPUtils.getData("userId", ""));
		params.put("leaderName", name);
		mPresener.load(params);
	}



	@Override
	public void showLoading() {
	}

	@Override
	public void callSuccess(SubmitCallBean info) {
		ToastUtil.showToast(mContext, info.getRetMessage());
		// RESULT_OK tells the launching screen that the name changed; finishing then returns the
		// user to it.
		setResult(RESULT_OK);
		finish();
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
	public void closeAPP(String msg) {
		// A close-app signal from the presenter is handed to BaseActivity.setToLogin with the
		// server message.
		setToLogin(msg);

	}

	@Override
	public void callErro(Object error) {

	}
	@Override
	public void showInfo(AlipayBean aliPay) {
	}
}
