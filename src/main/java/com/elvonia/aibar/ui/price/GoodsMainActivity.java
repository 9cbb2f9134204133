/*
 * Menu screen for goods: thirteen rows each open another screen, and initData routes every row to
 * one shared click listener that chooses the target activity by view id. The screen has no
 * presenter and loads no data of its own. Only the warehouse row depends on the user: it checks
 * the stored "code" value to choose between two screens.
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
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.ui.replenishment.Replenishment2Activity;
import com.elvonia.aibar.utils.tools.SPUtils;

/**
 * 我的商品
 */
public class GoodsMainActivity extends BaseActivity {

    @BindView(R.id.ziying_layout)
    LinearLayout ziying_layout;
    @BindView(R.id.shanghu_layout)
    LinearLayout shanghu_layout;
    @BindView(R.id.dingjiajl_layout)
    LinearLayout dingjiajl_layout;
    @BindView(R.id.shangpinck_layout)
    LinearLayout shangpinck_layout;
    @BindView(R.id.ckls_layout)
    LinearLayout ckls_layout;
    @BindView(R.id.bhtx_layout)
    LinearLayout bhtx_layout;
    @BindView(R.id.bhhjl_layout)
    LinearLayout bhhjl_layout;
    @BindView(R.id.pljh_layout)
    LinearLayout pljh_layout;
    @BindView(R.id.jhdd_layout)
    LinearLayout jhdd_layout;
    @BindView(R.id.chdd_layout)
    LinearLayout chdd_layout;
    @BindView(R.id.chgl_layout)
    LinearLayout chgl_layout;
    @BindView(R.id.mysq_layout)
    LinearLayout mysq_layout;
    @BindView(R.id.cksp_layout)
    LinearLayout cksp_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_main);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("我的商品");
    }

    /**
     * No presenter is created, so this screen makes no requests.
     */
    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    public void initViews() {

        // The close icon is hidden by default in the layout's toolbar; showing it here gives the
        // screen a way to finish.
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

        // A row that is not registered here does nothing when tapped, even if the switch below
        // handles its id.
        ziying_layout.setOnClickListener(listener);
        shanghu_layout.setOnClickListener(listener);
        dingjiajl_layout.setOnClickListener(listener);
        shangpinck_layout.setOnClickListener(listener);
        ckls_layout.setOnClickListener(listener);
        bhtx_layout.setOnClickListener(listener);
        bhhjl_layout.setOnClickListener(listener);
        mysq_layout.setOnClickListener(listener);
        cksp_layout.setOnClickListener(listener);
        pljh_layout.setOnClickListener(listener);
        jhdd_layout.setOnClickListener(listener);
        chdd_layout.setOnClickListener(listener);
        chgl_layout.setOnClickListener(listener);

    }

    /**
     * Field initializers run during construction, so this listener already exists when initData
     * registers it.
     */
    View.OnClickListener listener = v -> {

        switch (v.getId()) {
            case R.id.ziying_layout:
                startActivity(new Intent(mContext, ZYGoodsListActivity.class));
                break;
            case R.id.shanghu_layout:
                startActivity(new Intent(mContext, SHGoodsListActivity.class));
                break;
            case R.id.dingjiajl_layout:
                startActivity(new Intent(mContext, PriceRecordListActivity.class));
                break;
            case R.id.shangpinck_layout:

                // Same stored-code check as the price screen: "dailishang" users open
                // PersonageCommoditActivity, and all other users open MyWarehouseActivity.
                if("dailishang".equals(SPUtils.getData("code",""))){
                    startActivity(new Intent(mContext, PersonageCommoditActivity.class));
                }else {
                    startActivity(new Intent(mContext, MyWarehouseActivity.class));
                }
                break;
            case R.id.ckls_layout:
                startActivity(new Intent(mContext, CrklsListActivity.class));
                break;
            case R.id.bhtx_layout:
                startActivity(new Intent(mContext, Replenishment2Activity.class));
                break;
            case R.id.bhhjl_layout:
                // This is the only row that passes an extra: "detail" with the value 4.
                Intent intent = new Intent(mContext, ReplacementRecordActivity.class);
                intent.putExtra("detail", 4);
                startActivity(intent);
                break;
            case R.id.mysq_layout:
                startActivity(new Intent(mContext, MyDropWarehouseActivity.class));
                break;
            case R.id.cksp_layout:
                startActivity(new Intent(mContext, DropWarehouseActivity.class));
                break;
            case R.id.pljh_layout:
                startActivity(new Intent(mContext, GoodInListActivity.class));
                break;
            case R.id.jhdd_layout:
                startActivity(new Intent(mContext,InOrderListActivity.class));
                break;
            case R.id.chdd_layout:
                //出货订单
                startActivity(new Intent(mContext, OutOrderListActivity.class));
                break;
            case R.id.chgl_layout:
                //出货管理
                startActivity(new Intent(mContext,OutOrderManageListActivity.class));
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }

    };
}
