/*
 * Shows the outcome of a withdrawal from the code and massage intent extras. Code 0 gives a
 * success icon and an expected arrival time one day after now, and any other code gives a cross
 * and the failure message. Leaving by the close button or the back key also finishes the
 * withdrawal screen through DepositInfoActivity.mActivity, so the user goes back past both
 * screens. No presenter is created, and initData loads nothing.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.TimeUtils;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 提现结果
 *
 */

public class DepositResultActivity extends BaseActivity implements WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.time2)
    TextView time2;

    private int code;
    private String massage;
    private String bill;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_depositresult);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("提现");
    }

    @Override
    public void initViews() {
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Sets RESULT_OK and finishes the withdrawal screen while it is still open. A null
                // field means that screen was already destroyed.
                if (DepositInfoActivity.mActivity != null) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    DepositInfoActivity.mActivity.finish();
                }
                finish();
            }
        });
        // A missing code extra reads as -1 and so shows the failure state.
        code = getIntent().getIntExtra("code", -1);
        massage = getIntent().getStringExtra("massage");
        bill = getIntent().getStringExtra("bill");

        // The expected arrival is the current time plus one day, shown as month-day and
        // hour:minute.
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DATE, 1);// 天数+1


        // time1 shows the current time in both cases, and a failure repeats it in time2.
        time1.setText(TimeUtils.getNowTimeFromMounth());
        if (code == 0) {
            img4.setImageResource(R.drawable.dkw);
            msg.setText("预计到账时间");
            time2.setText(f.format(ca.getTime()));
        } else {
            img4.setImageResource(R.drawable.cuohao);
            msg.setText("失败：" + massage);
            time2.setText(TimeUtils.getNowTimeFromMounth());

        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    public void onDismiss() {
    }


    /**
     * 系统返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does the same as the close button. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DepositInfoActivity.mActivity != null) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                DepositInfoActivity.mActivity.finish();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
