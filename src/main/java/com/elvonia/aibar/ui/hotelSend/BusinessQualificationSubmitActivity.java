/*
 * Shows the result screen after a qualification submission and decides where the user goes on
 * leaving it. initData reads three intent extras. "tag" picks the success or failure icon and
 * wording, while "businessOpen" and "storeId" are kept for onClick. The close icon, toolbar title
 * and cancel text all reach the same branch in onClick. Depending on businessOpen, that branch
 * just finishes, reopens HotelRestaurantActivity for the store, or opens
 * BusinessQualificationOthActivity, and it finishes this screen in every case.
 */
package com.elvonia.aibar.ui.hotelSend;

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
import com.elvonia.aibar.ui.hotelRestaurant.BusinessQualificationOthActivity;
import com.elvonia.aibar.utils.tools.StringUtils;

import org.greenrobot.eventbus.EventBus;

public  class BusinessQualificationSubmitActivity extends BaseActivity {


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
    private String tag;//success  ------   faile
    private String businessOpen;
    private String storeId;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_qualification_submit);
    }
    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initToolBar(TextView toolbarText) {
        toolbarText.setText("                  ");
    }
    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        businessOpen = getIntent().getStringExtra("businessOpen");
        storeId = getIntent().getStringExtra("storeId");
        // Putting the literal first lets a missing tag extra, which is null, fall into the failure
        // branch instead of throwing. Any value other than "success" gives the failure display.
        if("success".equals(tag)){
            ivTag.setImageDrawable(getDrawable(R.mipmap.chengong_hotel));
            tv1.setText("酒店快送资料信息已提交");
            tv2.setText("待平台审核通过后方可正常使用");
        }else {
            ivTag.setImageDrawable(getDrawable(R.mipmap.shibai_hotel));
            tv1.setText("酒店快送资料信息提交失败");
            tv2.setText("请重新提交审核资料");
            // Only the failure branch recolours the two texts; the success case keeps the layout's
            // colours.
            tv1.setTextColor(getResources().getColor(R.color.textColor2));
            tv2.setTextColor(getResources().getColor(R.color.textColor2));
        }
        // The activity itself is registered as the listener, so these three clicks land in onClick
        // below.
        tvCancle.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_cancle:
            case R.id.toolbar_title:
            case R.id.tv_cancle:
                // An empty businessOpen, as StringUtils.isEmpty judges it, only posts the refresh
                // event and closes. The value "businessOpen" also posts it and forwards storeId to
                // HotelRestaurantActivity. Any other value goes to
                // BusinessQualificationOthActivity without posting the event.
                if(StringUtils.isEmpty(businessOpen)){
                    EventBus.getDefault().post(new EventBusMessage("refreshOpenStatus"));
                    finish();
                }else  if("businessOpen".equals(businessOpen)){
                    EventBus.getDefault().post(new EventBusMessage("refreshOpenStatus"));
                    Intent intent  = new Intent(mContext, HotelRestaurantActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("tag", "businessOpen");
                    intent.putExtra("isExpress", "4");
                    startActivity(intent);
                    finish();
                }else {
                    startActivity(new Intent(mContext, BusinessQualificationOthActivity.class));
                    finish();
                }

                break;

        }
    }

}
