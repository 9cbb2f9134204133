/*
 * Shows one commodity handed over by the launching screen and lets permitted users delete it.
 * initData reads the serialized commodity and a store id from the intent. It then fills the name,
 * introduction, price and stock texts and builds two horizontal image strips; tapping an image
 * opens it enlarged. The delete button opens a confirmation dialog, and confirming sends the
 * owner, commodity and store ids to the presenter. deleteSuccess then returns result code 100 and
 * closes the screen, which MyStockActivity uses to reload its goods list.
 */
package com.elvonia.aibar.ui.commoditysotck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.StoreManagementListBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.GoodsDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.GoodsDetailView;
import com.elvonia.aibar.ui.adapter.GoodsDetailAdapter;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;
import com.elvonia.aibar.view.NewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenterImpl> implements GoodsDetailView {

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
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_introduce)
    TextView tvGoodsIntroduce;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_available_stock)
    TextView tvGoodsAvailableStock;
    @BindView(R.id.tv_goods_blocked_stock)
    TextView tvGoodsBlockedStock;
    @BindView(R.id.recyclerView_goods_list)
    RecyclerView recyclerViewGoodsList;
    @BindView(R.id.recyclerView_goods_contract)
    RecyclerView recyclerViewGoodsContract;
    @BindView(R.id.bt_delete)
    Button btDelete;
    /**
     * Both strips use the same adapter class: the first shows the thumbnail, the second the detail
     * images.
     */
    private GoodsDetailAdapter goodsListAdapter;
    private GoodsDetailAdapter goodsContractAdapter;
    /**
     * Backing list of the first strip; initData adds a single entry to it, the commodity's
     * thumbnail.
     */
    private List<String> list;
    private List<String> contractList;
    /**
     * Commodity read from the "commodity" extra; deleteCommodity sends its user id and its id.
     */
    private PersonageCommodityBean.PmsEquipmentListBean commodity;
    /**
     * Store id from the "storeId" extra; it may be null, and it is then still put into the delete
     * request as a null value.
     */
    private String storeId;

    @Override
    protected GoodsDetailPresenterImpl initPresener() {
        return new GoodsDetailPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("商品详情");
    }

    @Override
    public void initViews() {
        ivCancle.setOnClickListener(view ->
        {
            finish();
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        contractList = new ArrayList<>();
        // Both extras are put by the launching screen when a goods row is tapped. "commodity" must
        // be present, since every following line dereferences it.
        storeId = getIntent().getStringExtra("storeId");
        commodity = (PersonageCommodityBean.PmsEquipmentListBean) getIntent().getSerializableExtra("commodity");
        tvGoodsName.setText(commodity.getCommodityName());
        tvGoodsIntroduce.setText(commodity.getIntroduce());
        // Price and stock values get a unit suffix by string concatenation, so whatever the getter
        // returns is shown with that text appended.
        tvGoodsMoney.setText(commodity.getCustomPrice() + "元");
        tvGoodsAvailableStock.setText(commodity.getStock() + "件");
        tvGoodsBlockedStock.setText(commodity.getFreezeNum() + "件");//冻结库存

        list.add(commodity.getThumbnail());
        goodsListAdapter = new GoodsDetailAdapter(this, list);
        goodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter was built on, so it picks the
                // tapped image.
                ImageUtil.showBigImg(mContext, list.get(position));
            }
        });
        recyclerViewGoodsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewGoodsList.setAdapter(goodsListAdapter);
        recyclerViewGoodsList.addItemDecoration(new LinearLayoutItemDecorationHorizontal(10));

        // Copies each detail image reference into contractList. getDetails must not return null;
        // an empty list just leaves the second strip empty.
        for (int i = 0; i < commodity.getDetails().size(); i++) {
            contractList.add(commodity.getDetails().get(i));
        }
        goodsContractAdapter = new GoodsDetailAdapter(this, contractList);
        goodsContractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageUtil.showBigImg(mContext, contractList.get(position));
            }
        });
        recyclerViewGoodsContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewGoodsContract.setAdapter(goodsContractAdapter);
        recyclerViewGoodsContract.addItemDecoration(new LinearLayoutItemDecorationHorizontal(10));
        // The stored "code" value is read twice. When it equals "buhuoyuan" or "zhibanrenyuan" the
        // delete button is hidden; any other value, including the empty default, shows it.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))|| "zhibanrenyuan".equals(SPUtils.getData("code", ""))) {
            btDelete.setVisibility(View.GONE);
        }else {
            btDelete.setVisibility(View.VISIBLE);
        }
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该商品吗？")
                        .setTitle("删除商品")
                        .setNegtive("取消")
                        .setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            // The dialog is dismissed as soon as the request is handed to the
                            // presenter; the outcome arrives later through deleteSuccess or
                            // showErrorMsg.
                            @Override
                            public void onPositiveClick() {
                                deleteCommodity();
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();




            }
        });
    }

    /**
     * Builds the request from the commodity's owner id, the commodity's own id and the store id
     * received in the intent.
     */
    private void deleteCommodity() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", commodity.getUserId());
        hashMap.put("commodityId", commodity.getId());
        hashMap.put("storeId", storeId);
        mPresener.deleteCommodity(hashMap);
    }

    @Override
    public void showGoodsDetail(StoreManagementListBean data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Errors, including a failed delete, are shown only as a toast, and the screen stays open.
     */
    @Override
    public void showErrorMsg(String text) {
        ToastUtil.showToast(mContext,text);

    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * Result code 100 together with request code 100 is the pair MyStockActivity.onActivityResult
     * checks before reloading. The returned intent carries no extras.
     */
    @Override
    public void deleteSuccess(String message) {
        ToastUtil.showToast(mContext,message);
        Intent intent = new Intent();
        setResult(100,intent);
        finish();
    }
}
