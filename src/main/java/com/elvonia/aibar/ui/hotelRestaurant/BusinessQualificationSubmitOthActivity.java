/*
 * Result page shown after hotel or restaurant details are submitted for review. initData reads the
 * tag, businessOpen and storeId extras. It then shows either a success image with text saying the
 * details await platform approval, or a failure image with text in textColor2 asking for
 * resubmission. Three close controls share one click handler, whose destination depends on
 * businessOpen: return to the caller, reopen HotelRestaurantOthActivity, or go to
 * BusinessQualificationOthActivity.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class BusinessQualificationSubmitOthActivity extends BaseActivity {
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
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Outcome flag from the caller; only the exact string success selects the success view.
     */
    private String tag;
    /**
     * Chooses the exit route in onClick: empty, the literal businessOpen, or any other value.
     */
    private String businessOpen;

    private String storeId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_qualification_submit);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        // The title is only spaces, so the toolbar shows no readable heading.
        toolbarTitle.setText("                  ");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        businessOpen = getIntent().getStringExtra("businessOpen");
        storeId = getIntent().getStringExtra("storeId");
        // Comparing from the literal means a missing extra (null) does not throw and falls into
        // the failure branch.
        if ("success".equals(tag)) {
            ivTag.setImageDrawable(getDrawable(R.mipmap.chengong_hotel));
            tv1.setText("酒店餐厅资料信息已提交");
            tv2.setText("待平台审核通过后方可正常使用");
        } else {
            ivTag.setImageDrawable(getDrawable(R.mipmap.shibai_hotel));
            tv1.setText("酒店餐厅资料信息提交失败");
            tv2.setText("请重新提交审核资料");
            tv1.setTextColor(getResources().getColor(R.color.textColor2));
            tv2.setTextColor(getResources().getColor(R.color.textColor2));
        }
        // All three controls use this activity as their listener, so they share the routing in
        // onClick.
        tvCancle.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_cancle:
            case R.id.toolbar_title:
            case R.id.tv_cancle:
                // With no businessOpen value, listeners are told to refresh the open status and
                // the page simply closes.
                if (StringUtils.isEmpty(businessOpen)) {
                    EventBus.getDefault().post(new EventBusMessage("refreshOpenStatus"));
                    this.finish();
                }else if ("businessOpen".equals(businessOpen)){
                    EventBus.getDefault().post(new EventBusMessage("refreshOpenStatus"));
                    Intent intent = new Intent(mContext, HotelRestaurantOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("tag", "businessOpen");
                    intent.putExtra("isRestaurant", "4");
                    startActivity(intent);
                    this.finish();
                }else {
                    startActivity(new Intent(mContext,BusinessQualificationOthActivity.class));
                    this.finish();
                }

                break;
        }
    }


    @Override
    public void initViews() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }
}
