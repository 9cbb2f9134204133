/*
 * Shows a screen with a store list and a goods list inside a pull-to-refresh layout, with a search
 * field hinted for goods names. initViews wires the screen together. The close icon finishes the
 * activity. Refresh resets paging and load-more advances it, and each then calls getAllGoodsList.
 * Tapping a goods row opens GoodsDetailActivity. Tapping a store row stores its index in
 * currentPosition and redraws the list. The store adapter's convert callback reads currentPosition
 * to style each row, so that field is the state shared between the click handler and row binding.
 */
package com.elvonia.aibar.ui.equipnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.StockStoreListPresenterImpl;
import com.elvonia.aibar.mvp.view.MyStockView;
import com.elvonia.aibar.ui.adapter.StockGoodsListNoCheckAdapter;
import com.elvonia.aibar.ui.adapter.StockStoreListAdapter;
import com.elvonia.aibar.ui.commoditysotck.GoodsDetailActivity;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built in initPresener with this activity, and the MyStockView methods at the
 * bottom are the callbacks it implements.
 */
public class DevieChooseAgentActivity extends BaseActivity<StockStoreListPresenterImpl> implements MyStockView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    private StockStoreListAdapter stockStoreListAdapter;
    private StockGoodsListNoCheckAdapter stockGoodsListNoCheckAdapter;
    /**
     * Paging state: pageNum is 1-based, reset to 1 (with pageSize back to 10) on refresh and
     * incremented by one on each load-more before the fetch runs.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Index of the highlighted store row; starting at 0 means the first store is highlighted as
     * soon as rows are bound.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    private int checkNum = 0;
    private boolean isAllChecked = false;

    @Override
    protected StockStoreListPresenterImpl initPresener() {
        return new StockStoreListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mystock);
    }

    @Override
    protected void initToolBar(TextView title_tv) {
        title_tv.setText("我的库存");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());

        // 监听刷新和加载更多
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                getAllGoodsList();
                // The refresh spinner is stopped right after the fetch is started, without waiting
                // for any result.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before fetching, so the first load-more after a
                // refresh asks for page 2.
                pageNum += 1;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        // Both adapters start with a fresh empty list, so the RecyclerViews show no rows until
        // data is given to the adapters.
        stockGoodsListNoCheckAdapter = new StockGoodsListNoCheckAdapter(mContext, new ArrayList<>());
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(stockGoodsListNoCheckAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        stockGoodsListNoCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every goods row opens the same detail screen; the intent carries no extras, so
                // the tapped position is not passed on.
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                startActivity(intent);
            }
        });

        List<String> list1 = new ArrayList<>();
        list1.add("1");
        list1.add("2");
        list1.add("3");
        list1.add("4");
        stockStoreListAdapter = new StockStoreListAdapter(mContext, new ArrayList<>());
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(stockStoreListAdapter);
        stockStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recording the index and redrawing every row lets convert clear the old highlight
                // and apply the new one in a single pass.
                currentPosition = position;
                stockStoreListAdapter.notifyDataSetChanged();
            }
        });

        // Called for each bound store row. Example: after tapping row 2, currentPosition is 2, so
        // row 2 gets the lineColor background and bold blue11 text, while rows 0, 1 and 3 get
        // white backgrounds and plain black text.
        stockStoreListAdapter.setCallBack(new StockStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(StockStoreListAdapter.StockStoreViewHolder viewHolder, T o, int position) {
                LinearLayout linearLayout = viewHolder.itemView.findViewById(R.id.ll_stock_store);
                TextView tvStore = viewHolder.itemView.findViewById(R.id.tv_store);
                TextView tvAddress = viewHolder.itemView.findViewById(R.id.tv_address);

                // Both branches set every style property because view holders are recycled;
                // without the else branch a reused row would keep an old highlight.
                if (position == currentPosition) {
                    // 选中的门店
                    linearLayout.setBackground(getResources().getDrawable(R.color.lineColor));
                    tvStore.setTextColor(getResources().getColor(R.color.blue11));
                    tvStore.getPaint().setFakeBoldText(true);
                    tvAddress.setTextColor(getResources().getColor(R.color.blue11));
                    tvAddress.getPaint().setFakeBoldText(true);
                } else {
                    linearLayout.setBackground(getResources().getDrawable(R.color.white));
                    tvStore.setTextColor(getResources().getColor(R.color.black));
                    tvStore.getPaint().setFakeBoldText(false);
                    tvAddress.setTextColor(getResources().getColor(R.color.black));
                    tvAddress.getPaint().setFakeBoldText(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Sets the goods-name hint and starts the first load with pageNum still at its initial 1.
        searchEt.setHint("请输入商品名称");
        getAllGoodsList();
    }

    /**
     * Shared fetch entry point for the first load, pull-to-refresh and load-more, each of which
     * sets pageNum and pageSize before calling it.
     */
    private void getAllGoodsList() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showStoreList(StoreManagementListBeans bean) {
    }

    @Override
    public void showGoodsList(PersonageCommodityBean bean) {
    }
}
