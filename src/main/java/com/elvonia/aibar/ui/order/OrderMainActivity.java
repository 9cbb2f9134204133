/*
 * Shows an order-management menu of four tappable layouts, each opening a list screen, and hides
 * the two outbound entries when the stored code is "shanghu". The back icon finishes this screen,
 * and so does a successful result from the inbound order list. A static field holds the live
 * instance from initData until onDestroy.
 */
package com.elvonia.aibar.ui.order;

import android.app.Activity;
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
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;

public class OrderMainActivity extends BaseActivity{
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.pljh_layout)
    LinearLayout pljh_layout;//批量接货
    @BindView(R.id.jhdd_layout)
    LinearLayout jhdd_layout;//接货订单
    @BindView(R.id.chdd_layout)
    LinearLayout chdd_layout;//出货订单
    @BindView(R.id.chgl_layout)
    LinearLayout chgl_layout;//出货管理

    /**
     * Cleared in onDestroy only if it still refers to this instance, so destroying an older
     * instance never erases a newer one's reference.
     */
    public static Activity activity;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_main);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("订单管理");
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

        // The constant is compared first, so a null from SPUtils does not throw; for any other
        // code, including the empty default, all four entries stay visible.
        if("shanghu".equals(SPUtils.getData("code",""))){
            chdd_layout.setVisibility(View.GONE);
            chgl_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {
        activity = this;
        pljh_layout.setOnClickListener(listener);
        jhdd_layout.setOnClickListener(listener);
        chdd_layout.setOnClickListener(listener);
        chgl_layout.setOnClickListener(listener);
    }
    /**
     * One listener serves all four layouts and picks the target screen by view id; an id outside
     * the four cases does nothing.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {

            switch (v.getId()) {
                case R.id.pljh_layout:
                    startActivity(new Intent(mContext,GoodInListActivity.class));
                    break;
                case R.id.jhdd_layout:
                    // Only this screen is started for a result; 400 is the request code checked in
                    // onActivityResult.
                    startActivityForResult(new Intent(mContext, InOrderListActivity.class), 400);
                    break;
                case R.id.chdd_layout:
                    startActivity(new Intent(mContext, OutOrderListActivity.class));
                    break;
                case R.id.chgl_layout:
                    startActivity(new Intent(mContext, OutOrderManageListActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both must match: RESULT_OK from the request-400 screen closes the menu too, while any
        // other result, such as RESULT_CANCELED, leaves it open.
        if(resultCode==RESULT_OK&&requestCode==400)finish();
    }

    @Override
    public void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
