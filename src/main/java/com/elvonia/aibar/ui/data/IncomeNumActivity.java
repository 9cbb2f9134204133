/*
 * A plain income-statistics screen: it sets its layout and title, uses no presenter, and its only
 * behaviour is a close icon that finishes the activity.
 */
package com.elvonia.aibar.ui.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 收入统计
 */
public class IncomeNumActivity extends BaseActivity {
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected BasePresenter initPresener() {
        // No presenter; this screen makes no requests.
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_num);
    }

    @Override
    protected void initToolBar(TextView mTopTitle) {
        mTopTitle.setText("收入统计");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        mContext = this;
        // The close icon is made visible and closes this screen only.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
