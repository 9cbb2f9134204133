/*
 * Shows the outcome of a withdrawal request from values passed in its launching Intent: a status
 * code, a message, the amount, an account and a type code. It has no presenter and makes no
 * requests. initViews reads the extras and fills the labels. The close icon, the toolbar end text
 * and the back key each just finish the screen.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DepositResult2Activity extends BaseActivity implements WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.msg)
    TextView msg;


    @BindView(R.id.qxtype)
    TextView qxtype;
    @BindView(R.id.money)
    TextView money;


    /**
     * Result status from the "code" extra. Only 0 counts as accepted; a missing extra gives -1,
     * which shows as a failure.
     */
    private int code;

    private String massage;

    private String aliIdentity;

    /**
     * Selects the account label prefix. Values other than 1, 2 and 3, including the default 0,
     * leave qxtype with its layout text.
     */
    private int txType;//1:支付宝提现  2：微信提现  3：银行卡提现

    private String bill;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected BasePresenter initPresener() {

        // Returns no presenter, because this screen only displays Intent data.
        return null;
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_depositresult2);

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("提现结果");


    }

    @Override
    public void initViews() {

        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    finish();
                }
            }
        });
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setText("完成");
        toolbar_end.setVisibility(View.VISIBLE);

        // All extras are read before any label is filled, since the labels below depend on them.
        code = getIntent().getIntExtra("code", -1);
        massage = getIntent().getStringExtra("massage");
        bill = getIntent().getStringExtra("bill");
        aliIdentity = getIntent().getStringExtra("aliIdentity");
        txType = getIntent().getIntExtra("type", 0);
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        title1.setText("提现申请已提交，请等候处理");
        // The aliIdentity extra fills the brackets for every type, so a caller reporting a bank
        // card has to pass the card text under that key.
        if (txType == 1) {//1:支付宝提现  2：微信提现  3：银行卡提现
            qxtype.setText("支付宝(" + aliIdentity + ")");
        } else if (txType == 2) {
            qxtype.setText("微信(" + aliIdentity + ")");
        } else if (txType == 3) {
            qxtype.setText("银行卡(" + aliIdentity + ")");
        }

        money.setText(bill + "元");

        // Any code other than 0, for example the -1 from a missing extra, shows the red failure
        // title and reveals msg with the passed message.
        if (code == 0) {
            title2.setText("预计五分钟到账");

        } else {
            title2.setText("提现失败");
            title2.setTextColor(getResources().getColor(R.color.red));

            msg.setText(massage);
            msg.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void initData() {


        // Like the close icon, the toolbar end text finishes only when Utils.isFastClick() returns
        // true.
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here by finishing, and returning true stops the default key handling
        // from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDismiss() {

    }
}
