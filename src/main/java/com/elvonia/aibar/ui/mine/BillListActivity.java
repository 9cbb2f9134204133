/*
 * Shows the activity_bill_list layout with no presenter, no toolbar title and no view or data
 * setup.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 账单
 */

public class BillListActivity extends BaseActivity {

    @Override
    protected void initBundleData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_list);
    }

    /**
     * Leaves the toolbar title as the layout defines it.
     */
    @Override
    protected void initToolBar(TextView toolbarTitle) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

}
