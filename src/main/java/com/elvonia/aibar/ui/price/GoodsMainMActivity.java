/*
 * A menu screen with no presenter and no data of its own: each tappable row opens another screen.
 * The generated binding class fills the view fields. initViews then wires the back icon. initData
 * hides two rows and gives eleven rows the same click listener. That listener picks the screen to
 * start from the tapped view's id. Only the replacement-record entry sends an extra with its
 * intent.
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
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.order.InOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyWarehouseActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.ui.replenishment.Replenishment2Activity;

/**
 * 我的商品
 */

public class GoodsMainMActivity extends BaseActivity {


    /**
     * Each layout field is a menu row. All of them except the back icon are routed through the
     * shared listener below, so a new row needs a field, a setOnClickListener call in initData and
     * a case in the switch.
     */
    @BindView(R.id.ziying_layout)
    LinearLayout ziying_layout;
    @BindView(R.id.dingjiajl_layout)
    LinearLayout dingjiajl_layout;
    @BindView(R.id.ckls_layout)
    LinearLayout ckls_layout;
    @BindView(R.id.bhtx_layout)
    LinearLayout bhtx_layout;
    @BindView(R.id.bhhjl_layout)
    LinearLayout bhhjl_layout;
    @BindView(R.id.mysq_layout)
    LinearLayout mysq_layout;
    @BindView(R.id.shangpinck_layout)
    LinearLayout shangpinck_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.pljh_layout)
    LinearLayout pljh_layout;

    @BindView(R.id.jhdd_layout)LinearLayout jhdd_layout;//进货订单
    @BindView(R.id.chdd_layout)LinearLayout chdd_layout;//出货订单
    @BindView(R.id.chgl_layout)LinearLayout chgl_layout;//出货管理
    @Override
    protected BasePresenter initPresener() {
        // Returning null is possible because nothing on this screen issues a request. It only
        // starts other activities.
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_mainm);
    }

    @Override
    protected void initToolBar(TextView tv_toolbarTitle) {
        tv_toolbarTitle.setText("我的商品");
    }

    @Override
    public void initViews() {
        // The back icon is made visible here and just finishes this activity, returning to
        // whichever screen launched it.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {
        // GONE rows take no space and receive no taps. The listeners attached to them below stay
        // inert until their visibility is restored.
        bhtx_layout.setVisibility(View.GONE);
        bhhjl_layout.setVisibility(View.GONE);

        ziying_layout.setOnClickListener(listener);
        dingjiajl_layout.setOnClickListener(listener);
        ckls_layout.setOnClickListener(listener);
        bhtx_layout.setOnClickListener(listener);
        bhhjl_layout.setOnClickListener(listener);

        shangpinck_layout.setOnClickListener(listener);
        mysq_layout.setOnClickListener(listener);
        pljh_layout.setOnClickListener(listener);
        jhdd_layout.setOnClickListener(listener);
        chdd_layout.setOnClickListener(listener);
        chgl_layout.setOnClickListener(listener);
    }

    /**
     * One listener serves every row by switching on the clicked view's id. A tap on a view whose
     * id has no case starts nothing.
     */
    View.OnClickListener listener=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            Intent intent;
            // Using R.id values as case labels requires them to be compile-time constants, which
            // holds for resource ids generated in an application module.
            switch (v.getId()) {
                case R.id.ziying_layout:
                    intent = new Intent(mContext, ZYGoodsListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.dingjiajl_layout:
                    intent = new Intent(mContext, PriceRecordListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ckls_layout:
                    intent = new Intent(mContext, CrklsListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.bhtx_layout:
                    intent = new Intent(mContext, Replenishment2Activity.class);
                    startActivity(intent);
                    break;
                case R.id.bhhjl_layout:
                    intent = new Intent(mContext, ReplacementRecordActivity.class);//补货换记录
                    // This is the only destination that gets an extra: the int 4 under the key
                    // "detail". Every other row starts its screen with a bare intent.
                    intent.putExtra("detail",4);
                    startActivity(intent);
                    break;
                case R.id.shangpinck_layout:
                    intent = new Intent(mContext, MyWarehouseActivity.class);
                    startActivity(intent);
                    break;
                case R.id.mysq_layout:
                    intent = new Intent(mContext, MyDropWarehouseActivity.class);
                    startActivity(intent);
                    break;
                case R.id.pljh_layout:
                    intent = new Intent(mContext, GoodInListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.jhdd_layout:
                    intent = new Intent(mContext, InOrderListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.chdd_layout:
                    intent = new Intent(mContext, OutOrderListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.chgl_layout:
                    intent = new Intent(mContext, OutOrderManageListActivity.class);
                    startActivity(intent);
                    break;
            }

        }
    };
}
