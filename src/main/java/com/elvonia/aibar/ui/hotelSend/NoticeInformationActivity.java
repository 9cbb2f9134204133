/*
 * Lets the user edit a store's notice text and save it. initData fills the text box from the
 * "noticeInfo" extra and wires the save button. saveNoticeInfo refuses an empty text, shows a
 * waiting dialog and sends the store id, the user id, a title code and the text to the presenter.
 * If the save succeeds, the dialog closes and the screen finishes. If it fails, a toast shows the
 * message and the dialog closes, and the screen stays open for another try.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.NoticeInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.NoticeInfoView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.WatcherText;

import java.util.HashMap;

public class NoticeInformationActivity extends BaseActivity<NoticeInfoPresenterImpl> implements NoticeInfoView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Read from the "storeId" extra and sent as the request's "id".
     */
    private String storeId;
    private String noticeInfo;

    @Override
    protected NoticeInfoPresenterImpl initPresener() {
        return new NoticeInfoPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String message) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_information);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("公告信息");
    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        // The saved text is shown so the user edits it instead of starting over.
        noticeInfo = getIntent().getStringExtra("noticeInfo");
        etNotice.setText(noticeInfo);

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveNoticeInfo();
            }
        });

        etNotice.addTextChangedListener(new WatcherText(50, etNotice));
    }

    /**
     * 保存公告
     */
    private void saveNoticeInfo() {
        // When the text is empty, only a toast is shown: no dialog opens and no request is sent.
        if (StringUtils.isEmpty(etNotice.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入公告信息");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", storeId);
        // The updating user is read from stored preferences under "userId" and defaults to "". The
        // title code is the fixed string "5".
        map.put("updateUser", SPUtils.getData("userId", ""));
        map.put("titleCode", "5");
        map.put("noticeInfo", etNotice.getText().toString());
        mPresener.saveNoticeInfo(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void saveNoticeInfoSuccess() {
        // Finishes without setResult, so a caller that waits for a result gets RESULT_CANCELED
        // even though the save succeeded.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void onDismiss() {

    }
}
