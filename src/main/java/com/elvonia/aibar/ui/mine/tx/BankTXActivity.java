/*
 * Bank-card screen for a card that is already saved. Bank name and number come from the
 * "accountBank" and "accountNumber" extras, and the number is passed through
 * FormatTools.getHideStr only when it is non-empty and passes checkBankCard. bank_layout opens
 * AddBankInfoActivity with showType "info". update_layout opens BdMessageCodeActivity with type
 * "bank" and showType "update". Both pass aliIdentity, realName and currentBalance, and all three
 * stay null until showInfo receives retCode 1. A RESULT_OK from either child is returned to this
 * screen's caller, and the screen then finishes.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.elvonia.aibar.ui.mine.AddBankInfoActivity;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

public class BankTXActivity extends BaseActivity<TXTypePresenterImpl> implements ITXTypeView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.iv_cancle)
    ImageView iv_cancle ;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle ;
    @BindView(R.id.bankname_tv)
    TextView bankname_tv ;
    @BindView(R.id.banknumb_tv)
    TextView banknumb_tv ;
    @BindView(R.id.bank_layout)
    LinearLayout bank_layout ;
    @BindView(R.id.update_layout)
    LinearLayout update_layout ;
    private int  txType;
    private String aliIdentity ;
    private String realName ;
    private String currentBalance ;
    private String accountBank ;
    private String accountNumber ;


    @Override
    protected TXTypePresenterImpl initPresener() {
        return new TXTypePresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_banktx);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("银行卡");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only hidden here, with no listener attached.
        toolbar_cicle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {

        bank_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    //完善信息
                Intent intent = new Intent(mContext, AddBankInfoActivity.class);
                intent.putExtra("aliIdentity",aliIdentity);
                intent.putExtra("realName",realName);
                intent.putExtra("bill",currentBalance);
                intent.putExtra("showType","info");
                // Both child screens share request code 400, and onActivityResult treats them the
                // same.
                startActivityForResult(intent,400);
            }
        });
        update_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            //修改
                Intent intent = new Intent(mContext, BdMessageCodeActivity.class);
                intent.putExtra("aliIdentity",aliIdentity);
                intent.putExtra("realName",realName);
                intent.putExtra("bill",currentBalance);
                intent.putExtra("type", "bank");
                intent.putExtra("showType", "update");
                startActivityForResult(intent,400);

            }
        });
        // Both extras are read here in initData, and nothing else in this class changes them.
        accountBank = getIntent().getStringExtra("accountBank");
        accountNumber = getIntent().getStringExtra("accountNumber");

        // Any other value is shown unchanged, including an empty one or a number that
        // checkBankCard rejects.
        if(!StringUtils.isEmpty(accountNumber) && FormatTools.checkBankCard(accountNumber)){
            banknumb_tv.setText(FormatTools.getHideStr(accountNumber,6,4));
        }else{
            banknumb_tv.setText(accountNumber);
        }

        bankname_tv.setText(accountBank);




    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo(AlipayBean data) {
        // retCode 1 fills the fields that the two click handlers send on. Any other value only
        // shows a toast.
        if(data.getRetCode() ==1 ){
            aliIdentity =data.getAliIdentity() ;
            realName = data.getRealName();
            currentBalance = data.getCurrentBalance();

        }else{
            ToastUtil.showToast(mContext,data.getRetMessage());
        }

    }


    @Override
    public void callErro(Object data) {

    }

    @Override
    public void callSuccess(SubmitCallBean data) {

    }

    @Override
    public void closeAPP(String json) {
        setToLogin(json);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's pending load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        // requestCode is not checked, so any RESULT_OK child result closes this screen with
        // RESULT_OK.
        if (resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }
    }
}
