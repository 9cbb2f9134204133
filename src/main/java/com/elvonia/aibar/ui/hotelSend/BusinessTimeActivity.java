/*
 * Lets the user view and change a store's opening and closing time, then sends both to the
 * presenter. initData reads the store id and two time strings from the launching intent and shows
 * the times in two text views. Tapping either view opens a 24-hour time picker, and the chosen
 * time is written back as zero-padded "HH:mm". Save checks that both views have text, shows a
 * waiting dialog and hands a parameter map to the presenter. The presenter replies through
 * saveBusinessTimeSuccess, showErrorMsg or closeAPP, and the first two close the waiting dialog.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.BusinessTimePresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessTimeView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * Serves as the view the presenter reports to and as the WaitingDialog dismiss listener. onDismiss
 * is empty, so a dismissed dialog changes nothing here.
 */
public class BusinessTimeActivity extends BaseActivity<BusinessTimePresenterImpl> implements BusinessTimeView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView  endTime;
    @BindView(R.id.tv_save)
    TextView  tvSave;

    /**
     * Sent as the "id" parameter on save. It is read only in initData.
     */
    private String storeId;
    /**
     * The times passed in by the caller are used only to fill the text views at start. What is
     * saved is always the text in those views, not these fields.
     */
    private String startBustime;
    private String endBustime;

    @Override
    protected BusinessTimePresenterImpl initPresener() {
        return new BusinessTimePresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_time);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("营业时间");
    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        startBustime = getIntent().getStringExtra("startBustime");
        endBustime = getIntent().getStringExtra("endBustime");

        // TextView shows a null extra as empty text, and saveBusinessTime then rejects it.
        startTime.setText(startBustime);
        endTime.setText(endBustime);

        startTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker always opens at 00:00 in 24-hour mode, not at the time already shown.
                // Cancelling it leaves the text as it was.
                new TimePickerDialog(BusinessTimeActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        String minute;
                        // i is the hour and i1 the minute. Values below 10 get a leading zero, so
                        // hour 9 and minute 5 give "09:05", while 13 and 30 give "13:30".
                        if (i1 < 10)
                            minute = "0" + i1;
                        else
                            minute = "" + i1;
                        String hour;
                        if (i < 10)
                            hour = "0" + i;
                        else
                            hour = "" + i;
                        startTime.setText(hour + ":" + minute);
                    }
                }, 0, 0, true).show();
            }
        });
        endTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same formatting as the start picker, but the result goes only to the end view.
                new TimePickerDialog(BusinessTimeActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        String minute;
                        if (i1 < 10)
                            minute = "0" + i1;
                        else
                            minute = "" + i1;
                        String hour;
                        if (i < 10)
                            hour = "0" + i;
                        else
                            hour = "" + i;
                        endTime.setText(hour + ":" + minute);
                    }
                }, 0, 0, true).show();
            }
        });

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveBusinessTime();
            }
        });
    }

    /**
     * The start time is checked before the end time, so at most one toast appears per tap. Nothing
     * is sent unless both views hold text.
     */
    private void saveBusinessTime() {
        if (StringUtils.isEmpty(startTime.getText().toString())) {
            ToastUtil.showToast(mContext,"请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endTime.getText().toString())) {
            ToastUtil.showToast(mContext,"请选择结束时间");
            return;
        }
        // The dialog opens before the request and is closed only by saveBusinessTimeSuccess or
        // showErrorMsg, so each presenter outcome has to call one of them.
        WaitingDialog.createLoadingDialog(BusinessTimeActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        // The user id is read from SPUtils under "userId", with an empty string as the default.
        params.put("updateUser", SPUtils.getData("userId", ""));
        params.put("titleCode", "2");
        // The displayed text is sent as it stands, so a time passed in and never re-picked is sent
        // in whatever format the caller gave.
        params.put("startBustime", startTime.getText().toString());
        params.put("endBustime", endTime.getText().toString());
        mPresener.saveBusinessTime(params);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void saveBusinessTimeSuccess() {
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }
}
