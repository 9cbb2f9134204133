/*
 * Lets the user edit a team member's task count (任务数) and save it. initViews fills the field from
 * the "rws" extra and keeps the "id" extra. The toolbar's save text calls sava, which checks the
 * number and sends agentId and taskSets to TeamerTasksetsPresenterImpl while a waiting dialog is
 * shown. The presenter reports success through delectSuccess, which returns the text to the
 * caller. Dismissing the dialog cancels the request.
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
import com.elvonia.aibar.entity.ReInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.TeamerTasksetsPresenterImpl;
import com.elvonia.aibar.mvp.view.IRepkenisherDelectView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 编辑任务数界面
 */

public class EditRWSActivity extends BaseActivity<TeamerTasksetsPresenterImpl> implements IRepkenisherDelectView, WaitingDialog.onMyDismissListener {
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
    protected TeamerTasksetsPresenterImpl initPresener() {
        return new TeamerTasksetsPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_rws);


    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        toolbar_title.setText("编辑任务数");
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        // Prefills the field with the caller's current count, so pressing save without editing
        // sends that count again.
        et_search.setText(getIntent().getStringExtra("rws"));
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
        // Trimmed before checking, so " 12 " is parsed as 12 and text made only of spaces reaches
        // the empty check as "".
        String rws=et_search.getText().toString().trim();
        if(StringUtils.isEmpty(rws)){
            ToastUtil.showToast(mContext, "请填写任务数");
            return;
        }
        // The length test runs first and short-circuits parseInt. Keeping to at most 8 characters
        // holds the value within int range (the largest is 99999999), so "123456789" is rejected
        // by length and "-5" by its sign.
        if((rws.length()>8)||(Integer.parseInt(rws)<0)){
            ToastUtil.showToast(mContext, "请填写恰当的数值");
            return;

        }

        HashMap<String, Object> booLeanMap = new HashMap<String, Object>();
        // The caller's "id" extra is sent as agentId, with the field text under taskSets.
        booLeanMap.put("agentId", id);
        booLeanMap.put("taskSets", et_search.getText().toString());
        // The dialog stays up until closeLoading runs. Dismissing it earlier cancels the load
        // through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(booLeanMap);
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
        // Runs when the waiting dialog is dismissed and asks the presenter to cancel the pending
        // save.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message on to setToLogin from BaseActivity.
        setToLogin(msg);
    }

    /**
     * This is the success callback for the task-count save; the entered text goes back under "rws"
     * with RESULT_OK.
     */
    @Override
    public void delectSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());

        Intent intent = new Intent();
        intent.putExtra("rws", et_search.getText().toString());
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void delectErro(Object info) {

    }

    @Override
    public void showInfo(ReInfoBean reInfoBean) {

    }

}
