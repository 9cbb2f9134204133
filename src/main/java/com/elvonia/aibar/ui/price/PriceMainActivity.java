/*
 * Pricing menu that routes to a record list and two goods-pricing lists, one of which is shown
 * only for one account code. It uses no presenter, so initPresener returns null. initData reads
 * the stored account code, shows or hides the merchant entry and sets the label to match. It then
 * attaches one shared click listener to all three entries, and the listener opens the screen
 * chosen by view id.
 */
package com.elvonia.aibar.ui.price;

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
import com.elvonia.aibar.utils.tools.SPUtils;

public class PriceMainActivity extends BaseActivity {

    @BindView(R.id.ziying_layout)
    LinearLayout ziying_layout;
    @BindView(R.id.dingjiajl_layout)
    LinearLayout dingjiajl_layout;
    @BindView(R.id.shanghu_layout)
    LinearLayout shanghu_layout;
    @BindView(R.id.spdj_tv)
    TextView spdj_tv;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    
    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_price_main);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView tvToolbarTitle) {
        tvToolbarTitle.setText("商品定价");
    }

    @Override
    public void initViews() {
        // Shows the close icon, which finishes this screen.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The literal's equals handles a null result, and the fallback is an empty string. Any
        // value other than that exact code therefore hides the merchant entry.
        Object code = SPUtils.getData("code","");
        if ("dailishang".equals(code)) {//代理商账号
            shanghu_layout.setVisibility(View.VISIBLE);
            spdj_tv.setText("自营商品定价");
        } else {
            shanghu_layout.setVisibility(View.GONE);
            spdj_tv.setText("商品定价");
        }
        // The merchant entry gets the listener even when hidden. It only fires once the entry is
        // visible.
        shanghu_layout.setOnClickListener(listener);
        ziying_layout.setOnClickListener(listener);
        dingjiajl_layout.setOnClickListener(listener);
    }

    /**
     * Initialized at construction, so the listener exists before initData attaches it. Ids without
     * a case fall through with no action.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dingjiajl_layout://定价记录
                    startActivity(new Intent(mContext, PriceRecordListActivity.class));
                    break;
                case R.id.shanghu_layout://商户商品定价
                    startActivity(new Intent(mContext, SHGoodsListActivity.class));
                    break;
                case R.id.ziying_layout://自营商品定价
                    startActivity(new Intent(mContext, ZYGoodsListActivity.class));
                    break;
            }
        }
    };
}
