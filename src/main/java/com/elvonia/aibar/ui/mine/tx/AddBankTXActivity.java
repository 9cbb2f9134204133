/*
 * Bank-card screen shown when no card is on file yet. Tapping add_layout opens
 * BdMessageCodeActivity with type "bank" and showType "new " under request code 400. When any
 * child result comes back as RESULT_OK, this screen returns RESULT_OK to its own caller and
 * finishes, so success travels back up the chain. showInfo stores the identity, name and balance
 * only when retCode is 1, and otherwise toasts the server message.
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
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

public class AddBankTXActivity extends BaseActivity<TXTypePresenterImpl> implements ITXTypeView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle ;

    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle ;
    @BindView(R.id.add_layout)
    LinearLayout add_layout ;

    private int  txType;
    private String aliIdentity ;
    private String realName ;
    private String currentBalance ;



    @Override
    protected TXTypePresenterImpl initPresener() {
        return new TXTypePresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_banktx);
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

        // The icon is hidden, but its listener stays attached. A tap would open
        // BillDetailListActivity with type "mine".
        toolbar_cicle.setVisibility(View.INVISIBLE);
        // OnMultiClickListener is used here instead of a plain listener, so taps go to
        // onMultiClick.
        toolbar_cicle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BillDetailListActivity.class);
                intent.putExtra("type", "mine");
                startActivity(intent);
            }
        });


    }

    @Override
    public void initData() {

        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, BdMessageCodeActivity.class);
                intent.putExtra("type", "bank");
                intent.putExtra("showType", "new ");
                // Request code 400 is sent, but onActivityResult does not look at it.
                startActivityForResult(intent,400);
            }
        });


    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo(AlipayBean data) {
        // On this screen retCode 1 means success. Any other value only shows the message and
        // leaves the fields as they were.
        if(data.getRetCode() ==1 ){
            aliIdentity =data.getAliIdentity() ;
            realName = data.getRealName();
            currentBalance = data.getCurrentBalance();

        }else{

            ToastUtil.showToast(mContext,data.getRetMessage());
        }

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
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's pending load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        // Only resultCode is checked. A cancelled child leaves this screen open. RESULT_OK is
        // passed upward and this screen closes.
        if (resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }
    }
}
