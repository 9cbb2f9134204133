/*
 * Lets the user pick which of two bound accounts to withdraw the balance to, with the account
 * panel or the bank panel. initData attaches one shared click listener to both panels and asks
 * TXTypePresenterImpl to load account info for the stored userId, behind a loading dialog whose
 * dismissal cancels the load. When showInfo receives a successful AlipayBean, it caches the
 * account, real name, balance, bank and card number in fields. On a click, those cached values
 * decide between opening a withdrawal screen for result and a dialog that sends the user to
 * InformationActivity to bind an account. A successful result from a withdrawal screen closes this
 * screen with RESULT_OK.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.TXTypePresenterImpl;
import com.elvonia.aibar.mvp.view.ITXTypeView;
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.ui.mine.DepositInfo0210Activity;
import com.elvonia.aibar.ui.mine.InformationActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog3;

import java.util.HashMap;

public class ChooseTXActivity extends BaseActivity<TXTypePresenterImpl> implements ITXTypeView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;
    @BindView(R.id.head_layout)
    LinearLayout head_layout;
    @BindView(R.id.bank_layout)
    LinearLayout bank_layout;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.zfb_tv)
    TextView zfb_tv;
    @BindView(R.id.zfbzh_tv)
    TextView zfbzh_tv;


    /**
     * Bank fields stay null until showInfo succeeds; an empty accountNumber makes the bank panel
     * show the bind dialog instead of a withdrawal screen.
     */
    private String accountNumber;//银行卡号
    private String accountBank;

    private int type = 0;
    /**
     * An empty aliIdentity likewise makes the account panel show the bind dialog.
     */
    private String aliIdentity;//支付宝账号
    /**
     * Passed on as the "bill" extra to whichever withdrawal screen is opened.
     */
    private String currentBalance;
    private String realName;//支付宝收款真实姓名



    @Override
    protected TXTypePresenterImpl initPresener() {
        return new TXTypePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_tx);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择提现方式");
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //右点击
        toolbar_cicle.setVisibility(View.VISIBLE);
        toolbar_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bill list with "type" set to "mine", and does so only when
                // Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    Intent i = new Intent(mContext, BillDetailListActivity.class);
                    i.putExtra("type", "mine");
                    startActivity(i);
                }
            }
        });

           }

    @Override
    public void initData() {

        // Listeners are attached before the load starts, so a tap before showInfo arrives sees
        // empty fields and shows the bind dialog.
        setTypeListener();
        getData();
    }

    private void getData() {
        // Dismissing the loading dialog cancels the pending request through the presenter;
        // closeLoading closes the same dialog.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        // The request is keyed by agentID taken from the saved "userId" preference, or "" when
        // none is stored.
        params.put("agentID", SPUtils.getData("userId", ""));
        mPresener.load(params);

    }

    @Override
    public void callSuccess(SubmitCallBean b) {

    }

    @Override
    public void showInfo(AlipayBean b) {

        // Only retCode 1 fills the fields. Any other code leaves earlier cached values in place
        // and shows the returned message as a toast.
        if (b.getRetCode() == 1) {


            aliIdentity = b.getAliIdentity();

            realName = b.getRealName();
            currentBalance = b.getCurrentBalance();
            zfbzh_tv.setText(b.getAliIdentity());
            name_tv.setText(b.getRealName());

            accountBank = b.getAccountBank();
            accountNumber = b.getAccountNumber();

        } else {
            ToastUtil.showToast(mContext, b.getRetMessage());
        }
    }


    /**
     * Shared by both panels. It resets both backgrounds, highlights the tapped one, then opens
     * either the bind dialog or a withdrawal screen with request code 400.
     */
    View.OnClickListener typeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.head_layout:
                    intType();
                    head_layout.setBackgroundResource(R.drawable.bg_blue_kuang2);
                    if (StringUtils.isEmpty(aliIdentity)) {
                        showDialog("您还未绑定支付宝账号，先去绑定，再来提现吧！");
                    } else {

                        // When the saved "code" preference equals "buhuoyuan", BhyTiXianActivity
                        // opens; otherwise TiXianActivity opens. Both get the same three extras.
                        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                            Intent intent = new Intent(mContext, BhyTiXianActivity.class);
                            intent.putExtra("aliIdentity", aliIdentity);
                            intent.putExtra("realName", realName);
                            intent.putExtra("bill", currentBalance);
                            startActivityForResult(intent, 400);
                        } else {
                            Intent intent = new Intent(mContext, TiXianActivity.class);
                            intent.putExtra("aliIdentity", aliIdentity);
                            intent.putExtra("realName", realName);
                            intent.putExtra("bill", currentBalance);
                            startActivityForResult(intent, 400);
                        }

                    }
                    break;
                case R.id.bank_layout:
                    intType();
                    bank_layout.setBackgroundResource(R.drawable.bg_blue_kuang2);
                    if (StringUtils.isEmpty(accountNumber)) {
                        showDialog("您还未绑定银行卡账号，先去绑定，再来提现吧！");
                    } else {
                        Intent intent = new Intent(mContext, DepositInfo0210Activity.class);
                        intent.putExtra("accountBank", accountBank);
                        intent.putExtra("accountNumber", accountNumber);
                        intent.putExtra("bill", currentBalance);
                        startActivityForResult(intent, 400);
                    }
                    break;
            }
        }
    };

    private void setTypeListener() {
        head_layout.setOnClickListener(typeListener);
        bank_layout.setOnClickListener(typeListener);
    }

    /**
     * Resets both panels to the unselected background, so only the panel highlighted afterwards
     * stands out.
     */
    private void intType() {
        bank_layout.setBackgroundResource(R.drawable.bg_rw1);
        head_layout.setBackgroundResource(R.drawable.bg_rw1);
    }

    /**
     * The positive button opens InformationActivity and finishes this screen; the negative button
     * only dismisses the dialog.
     */
    private void showDialog(String str) {
        CommonDialog3 dialog = new CommonDialog3(mContext);

        dialog.setMessage(str)
                .setPositive("去绑定")
                .setNegtive("取消")
                .setSingle(false).setOnClickBottomListener(new CommonDialog3.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, InformationActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void callErro(Object error) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String string) {
        ToastUtil.showToast(mContext, string);
    }

    /**
     * Same cancel as the loading dialog's own listener, used when this activity serves as the
     * dismiss listener.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode==" + requestCode +
                "resultCode==" + resultCode);
        // Only RESULT_OK is acted on. Request code 100 reloads the account data. Any other code,
        // including the 400 used for the withdrawal screens, passes RESULT_OK to this screen's
        // caller and closes it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                getData();
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String result) {
        // Hands the given result string to setToLogin.
        setToLogin(result);
    }

}
