/*
 * Shows one plan's details, chosen by the planId intent extra. initViews reads the id and prepares
 * the list. initData sends a request with type 1, an empty id and that plan_id. showSchemeDetails
 * fills the five text views and binds an EditSchemeAdapter over the returned planlist. A null text
 * field is shown as an empty string. The error callback leaves the screen as it is.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SchemeDetailsBean;
import com.elvonia.aibar.mvp.presenter.impl.SchemeDetailsPresenter;
import com.elvonia.aibar.mvp.view.SchemeDetailsView;
import com.elvonia.aibar.ui.adapter.EditSchemeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 方案详情
 */
public class SchemeDetailsActivity extends BaseActivity<SchemeDetailsPresenter> implements SchemeDetailsView {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.details_name)
    TextView details_name;
    @BindView(R.id.details_content)
    TextView details_content;
    @BindView(R.id.details_type)
    TextView details_type;
    @BindView(R.id.details_num)
    TextView details_num;
    @BindView(R.id.details_num2)
    TextView details_num2;

    @BindView(R.id.details_recycle)
    RecyclerView details_recycle;
    private LinearLayoutManager linearLayoutManager;
    private EditSchemeAdapter schemeAdapter;

    /**
     * Despite its name, this holds the plan id from the planId extra and is sent as plan_id.
     */
    private String agentId;
    private List<SchemeDetailsBean.PlanlistBean> planlist = new ArrayList<>();

    @Override
    protected SchemeDetailsPresenter initPresener() {
        return new SchemeDetailsPresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scheme_details);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("方案详情");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(v -> finish());

        // If the extra is absent this is null, and initData then sends a null plan_id.
        agentId = getIntent().getStringExtra("planId");
        linearLayoutManager = new LinearLayoutManager(mContext);
        details_recycle.setLayoutManager(linearLayoutManager);
        details_recycle.setHasFixedSize(true);
        details_recycle.setNestedScrollingEnabled(false);

    }

    @Override
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type",1);
        params.put("id","");
        params.put("plan_id",agentId);
        mPresener.load(params);
    }

    @Override
    public void showSchemeDetails(SchemeDetailsBean bean) {
        // Without a plan object nothing is updated, not even the list, because the adapter is only
        // bound inside this block.
        if (bean.getPlan() != null) {
            if (bean.getPlan().getName() != null) {
                details_name.setText(bean.getPlan().getName());
            } else {
                details_name.setText("");
            }
            if (bean.getPlan().getDescribe() != null) {
                details_content.setText(bean.getPlan().getDescribe());
            } else {
                details_content.setText("");
            }
            if (bean.getPlan().getModelname() != null) {
                details_type.setText(bean.getPlan().getModelname());
            } else {
                details_type.setText("");
            }
            if (bean.getPlan().getDoor_number() != null) {
                // Appending "" makes the argument a String, so setText shows the value as text.
                details_num.setText(bean.getPlan().getDoor_number() + "");
            } else {
                details_num.setText("");
            }
            if (bean.getPlan().getMax_door_quantity() != null) {
                details_num2.setText(bean.getPlan().getMax_door_quantity() + "");
            } else {
                details_num2.setText("");
            }
            // Each response replaces planlist and attaches a new adapter, so earlier rows are not
            // kept.
            if (bean.getPlanlist() != null) {
                planlist = bean.getPlanlist();

                schemeAdapter = new EditSchemeAdapter(mContext, planlist);
                details_recycle.setAdapter(schemeAdapter);
            }
        }
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showInfoErro(Object errorMsg) {

    }

    /**
     * A failed load changes nothing, so the views keep whatever the layout or an earlier response
     * put there.
     */
    @Override
    public void erroSchemeDetails(SchemeDetailsBean bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
