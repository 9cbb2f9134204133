/*
 * Lets the user edit a store's notice text and save it through the presenter. initData reads the
 * store id and the current text from intent extras, fills the edit box and wires the save button.
 * saveNoticeInfo rejects empty text and otherwise opens a waiting dialog and sends the request.
 * The presenter then calls saveNoticeInfoSuccess, which closes the dialog and the screen, or
 * showErrorMsg, which shows the message and keeps the screen open for another try.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.NoticeInfoOthPresenterImpl;
import com.elvonia.aibar.mvp.view.NoticeInfoView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.WatcherText;

import java.util.HashMap;

public class NoticeInformationOthActivity extends BaseActivity<NoticeInfoOthPresenterImpl> implements NoticeInfoView, WaitingDialog.onMyDismissListener {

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
     * Text passed in by the caller; only used to prefill the edit box.
     */
    private String noticeInfo;
    /**
     * Store id from the intent; it is sent as the "id" parameter of the save request.
     */
    private String storeId;
    @Override
    protected NoticeInfoOthPresenterImpl initPresener() {
        return new NoticeInfoOthPresenterImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_information);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("公告信息");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        storeId=getIntent().getStringExtra("storeId");
        noticeInfo=getIntent().getStringExtra("noticeInfo");
        // A missing "noticeInfo" extra leaves the edit box empty.
        etNotice.setText(noticeInfo);
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveNoticeInfo();
            }
        });
        // WatcherText is given the limit 50 and the edit box it watches.
        etNotice.addTextChangedListener(new WatcherText(50,etNotice));
    }
    private void saveNoticeInfo(){
        // Empty input is stopped here with a toast, before any dialog or request is made.
        if(StringUtils.isEmpty(etNotice.getText().toString())){
            ToastUtil.showToast(mContext,"请输入公告信息");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        // The editing user's id is read from the stored "userId" value, defaulting to an empty
        // string.
        params.put("updateUser", SPUtils.getData("userId",""));
        params.put("titleCode","5");
        // The text is read again at send time, so whatever is in the box now is what gets saved.
        params.put("noticeInfo",etNotice.getText().toString());
        mPresener.saveNoticeInfoOth(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String code) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void saveNoticeInfoSuccess() {
      // The dialog is closed before finish so it does not outlive the activity's window.
      WaitingDialog.closeDialog();
      finish();
    }

    /**
     * Failure keeps the typed text and the screen, so the user can press save again.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
    }
}
