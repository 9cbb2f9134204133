/*
 * Shows the data report menu: four tappable rows, each of which opens its own report activity,
 * plus a close icon. It fills BaseActivity's hooks. It sets the layout, titles the toolbar,
 * supplies no presenter and leaves bundle and data loading empty. In initViews it wires the click
 * handlers. The @BindView fields are filled by DataReportActivity_ViewBinding. All four rows share
 * one listener that tells them apart by view id.
 */
package com.elvonia.aibar.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.OnMultiClickListener;

public class DataReportActivity extends BaseActivity {
    @BindView(R.id.data_detailed)
    LinearLayout data_detailed;   //销售明细
    @BindView(R.id.data_sell_num)
    LinearLayout data_sell_num;   //销售数据
    /**
     * Income row; the shared listener maps its id to IncomeNumActivity.
     */
    @BindView(R.id.data_income_num)
    LinearLayout data_income_num;
    @BindView(R.id.data_hot_num)
    LinearLayout data_hot_num;    //热销商品

    /**
     * Close icon; it is made visible and set to finish this screen in initViews.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_report);
    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("数据报表");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected BasePresenter initPresener() {
        // The screen loads no data of its own and only starts other activities, so it returns null
        // rather than a presenter.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this activity, so the user returns to whichever screen started
                // it.
                finish();
            }
        });

        // listener is a field initialised when the activity object is built, so it is already
        // non-null when these calls run.
        data_detailed.setOnClickListener(listener);
        data_sell_num.setOnClickListener(listener);
        data_income_num.setOnClickListener(listener);
        data_hot_num.setOnClickListener(listener);
    }

    OnMultiClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            // An id with no case falls to default and does nothing. Adding a row needs both a case
            // here and a setOnClickListener call in initViews.
            switch (view.getId()) {
                case R.id.data_detailed:    //销售明细
                    // Each report opens as a new activity with an intent that carries no extras.
                    startActivity(new Intent(mContext, SaleDetailActivity.class));
                    break;
                case R.id.data_sell_num:    //销售数据
                    startActivity(new Intent(mContext, SaleNumActivity.class));
                    break;
                case R.id.data_income_num:
                    startActivity(new Intent(mContext, IncomeNumActivity.class));
                    break;
                case R.id.data_hot_num:    //热销商品
                    startActivity(new Intent(mContext, HotNumActivity.class));
                    break;
                default:
                    break;
            }
        }
    };
}
