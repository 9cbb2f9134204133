/*
 * Shows a store's opening and closing times, lets the user change them with 24-hour time pickers,
 * and sends them to the presenter to be saved. initData reads the store id and the current times
 * from the launching Intent and puts the times into the two TextViews. Each picker writes a
 * zero-padded "HH:mm" string back into its TextView. Saving reads those TextViews, shows a waiting
 * dialog and passes a parameter map to the presenter. The presenter answers through
 * saveBusinessTimeSuccess or showErrorMsg, and both of these close the dialog.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.BusinessTimeOthPresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessTimeView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * Implements BusinessTimeView so the presenter can report the save result back to this screen.
 */
public class BusinessTimeOthActivity extends BaseActivity<BusinessTimeOthPresenterImpl> implements BusinessTimeView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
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

    /**
     * Sent as "id" in the save request, so the store whose hours change is fixed by the Intent
     * that opened this screen.
     */
    private String storeId;
    /**
     * Only the initial values come from the Intent; later picker choices go into the TextViews and
     * never update these fields.
     */
    private String startBustime;
    private String endBustime;

    @Override
    protected BusinessTimeOthPresenterImpl initPresener() {
        return new BusinessTimeOthPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_time);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("营业时间");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null for a missing extra, and TextView.setText(null) shows empty
        // text, so saving then stops at the empty-time toast.
        storeId = getIntent().getStringExtra("storeId");
        startBustime = getIntent().getStringExtra("startBustime");
        endBustime = getIntent().getStringExtra("endBustime");
        startTime.setText(startBustime);
        endTime.setText(endBustime);
        startTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The picker always opens at 00:00 in 24-hour mode, whatever time the field
                // currently shows.
                new TimePickerDialog(BusinessTimeOthActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // i is the hour (0–23) and i1 is the minute (0–59); each is padded to two
                        // digits, so hour 9 and minute 5 give "09:05" and 18 and 30 give "18:30".
                        String m;
                        String h;
                        if (i1 < 10) {
                            m = "0" + i1;
                        } else {
                            m = "" + i1;
                        }
                        if (i < 10) {
                            h = "0" + i;
                        } else {
                            h = "" + i;
                        }
                        startTime.setText(h + ":" + m);
                    }
                }, 0, 0, true).show();
            }
        });
        // Mirrors the start-time picker but writes into endTime; nothing compares the two times,
        // so an end earlier than the start is accepted.
        endTime.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new TimePickerDialog(BusinessTimeOthActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        String m;
                        String h;
                        if (i1 < 10) {
                            m = "0" + i1;
                        } else {
                            m = "" + i1;
                        }
                        if (i < 10) {
                            h = "0" + i;
                        } else {
                            h = "" + i;
                        }
                        endTime.setText(h + ":" + m);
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
     * Validates both displayed times and then builds the request from the visible text, not from
     * startBustime/endBustime.
     */
    private void saveBusinessTime() {
        if (StringUtils.isEmpty(startTime.getText().toString())) {
            ToastUtil.showToast(mContext, "请选择开始时间");
            return;
        }
        if (StringUtils.isEmpty(endTime.getText().toString())) {
            ToastUtil.showToast(mContext, "请选择结束时间");
            return;
        }
        // The dialog opened here is closed only in saveBusinessTimeSuccess or showErrorMsg, so the
        // presenter must call one of them.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", storeId);
        // Reads the stored "userId", defaulting to "" when none is saved.
        map.put("updateUser", SPUtils.getData("userId", ""));
        map.put("titleCode", "2");
        map.put("startBustime", startTime.getText().toString());
        map.put("endBustime", endTime.getText().toString());
        mPresener.saveBusinessTimeOth(map);
    }

    @Override
    public void saveBusinessTimeSuccess() {
        // Close the dialog before finish so it does not outlive the activity.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Closing the dialog after the toast leaves the screen open, so the user can retry.
        ToastUtil.showToast(mContext, errorMsg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
