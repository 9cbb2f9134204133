/*
 * Lets the user edit one profit-share value (分润比) and save it. initViews fills the field from the
 * "frb" extra and keeps the "id" extra. The toolbar's save text calls sava, which checks the
 * number and sends id and fenrunThan to FrbInfoPresenterImpl while a waiting dialog is shown. On
 * success showInfo toasts the server message and returns the text to the caller. Dismissing the
 * dialog cancels the request through onDismiss.
 */
package com.elvonia.aibar.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.FrbInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IFrbInfoView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 编辑分润比界面
 */

public class EditFRBActivity extends BaseActivity<FrbInfoPresenterImpl> implements IFrbInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private String mobilePhone;
    private String id;

    @Override
    protected FrbInfoPresenterImpl initPresener() {
        return new FrbInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_frb);


    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        toolbar_title.setText("编辑分润比");
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        // Prefills the field with the caller's current value, so pressing save without editing
        // sends that value again.
        et_search.setText(getIntent().getStringExtra("frb"));
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        id = getIntent().getStringExtra("id");


    }

    @Override
    public void initData() {
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save goes ahead only when Utils.isFastClick() returns true.
                if (Utils.isFastClick())
                    sava();
            }

        });
    }


    @Override
    public void showLoading() {

    }

    private void sava() {
        String frb=et_search.getText().toString();
        // Empty text stops here with a prompt, and nothing is sent.
        if(StringUtils.isEmpty(frb)){
            ToastUtil.showToast(mContext, "请填写分润比");
            return;
        }
        // Accepts whole numbers from 0 to 100 inclusive: "100" passes, while "101" and "-1" are
        // rejected with a toast.
        if((Integer.parseInt(frb)>100)||(Integer.parseInt(frb)<0)){
            ToastUtil.showToast(mContext, "请填写恰当的数值");
            return;

        }

        HashMap<String, Object> booLeanMap = new HashMap<String, Object>();
        // id comes from the launching intent. fenrunThan is sent as the field's text, not as the
        // parsed int.
        booLeanMap.put("id", id);
        booLeanMap.put("fenrunThan", et_search.getText().toString());
        // The dialog stays up until closeLoading runs. Dismissing it earlier cancels the load
        // through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(booLeanMap);
    }

    @Override
    public void showInfo(SubmitCallBean bean) {
        // On success the entered text goes back to the caller under "frb" with RESULT_OK.
        ToastUtil.showToast(mContext, bean.getRetMessage());
        Intent intent = new Intent();
        intent.putExtra("frb", et_search.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Unlike closeLoading, this leaves the waiting dialog as it is.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message on to setToLogin from BaseActivity.
        setToLogin(msg);
    }

}
