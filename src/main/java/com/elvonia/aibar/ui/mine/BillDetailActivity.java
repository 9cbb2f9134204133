/*
 * Loads one bill's detail for the id and paymentType passed in by the launching intent, then shows
 * its title, amount and line items in a vertical list. initData reads the extras and calls
 * getBillDetail, which opens a waiting dialog and asks the presenter for the data. The presenter
 * answers through showBillDetail, showErrorMsg or closeAPP, and closeLoading closes the dialog.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BillDetailBeans;
import com.elvonia.aibar.mvp.presenter.impl.BillDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.BillDetailView;
import com.elvonia.aibar.ui.adapter.BillDetailAdapter;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 账单详情
 */
public class BillDetailActivity extends BaseActivity<BillDetailPresenterImpl> implements BillDetailView, WaitingDialog.onMyDismissListener {
    /**
     * Starts as an empty list in initData and is then replaced by the list from the response,
     * which the adapter displays.
     */
    private List<BillDetailBeans.ListBean> listBeans;
    private BillDetailAdapter billDetailAdapter;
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
    @BindView(R.id.recyclerView_bill_detail)
    RecyclerView recyclerViewBillDetail;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private String id;//账单id
    /**
     * Sent in the request together with id; either one is null if the launching intent did not
     * supply it.
     */
    private String paymentType;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected BillDetailPresenterImpl initPresener() {
        return new BillDetailPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("账单详情");

    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        // The cancel icon only finishes the activity; no result is set.
        ivCancle.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        listBeans = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        paymentType = getIntent().getStringExtra("paymentType");
        getBillDetail();
    }

    private void getBillDetail() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        maps.put("paymentType", paymentType);
        // Both keys are always put into the map, even when their values are null.
        mPresener.load(maps);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showBillDetail(BillDetailBeans billDetailBeans) {
        tvDescribe.setText(billDetailBeans.getTitle());
        tvMoney.setText(billDetailBeans.getMoney());
        listBeans = billDetailBeans.getList();
        // Each response creates a new adapter and layout manager, so a repeated load replaces the
        // list instead of appending to it.
        billDetailAdapter = new BillDetailAdapter(mContext, listBeans);
        recyclerViewBillDetail.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBillDetail.setAdapter(billDetailAdapter);
    }

    /**
     * Success messages are ignored here; only messages passed to showErrorMsg are toasted.
     */
    @Override
    public void showToast(String success) {

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Nothing happens when the waiting dialog is dismissed, and the presenter load keeps running.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void closeAPP(String s) {
        // setToLogin is inherited from BaseActivity and receives the presenter's message
        // unchanged.
        setToLogin(s);
    }
}
