/*
 * Shows the stores the signed-in account manages, plus the goods stock for the selected store,
 * with search, pull-to-refresh and paging on both lists. initData requests the first store page.
 * Each store page that arrives is appended after a fixed header row and triggers a reload of the
 * first goods page. Goods pages are appended as they arrive. The page counters pageNum and
 * pageNumStore are shared by every trigger, so each trigger resets or advances them before calling
 * getAllGoodsList or getStoreList. Tapping a goods row opens GoodsDetailActivity, and a result of
 * 100 from it reloads the goods list.
 */
package com.elvonia.aibar.ui.commoditysotck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStockActivity extends BaseActivity<StockStoreListPresenterImpl> implements MyStockView, WaitingDialog.onMyDismissListener{

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    /**
     * Backing list of the goods adapter. It is cleared before every first-page request and
     * appended to by showGoodsList.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> goodsList;
    private StockGoodsListNoCheckAdapter stockGoodsListNoCheckAdapter;
    private StockStoreListAdapter stockStoreListAdapter;
    /**
     * Backing list of the store adapter. Index 0 is always the header row standing for all stores,
     * followed by the fetched stores.
     */
    private List<StoreManagementListBeans.ListBean> storeList;
    /**
     * Search text sent as commodityName. It stays null until the first search, and every later
     * search replaces it, even with empty text.
     */
    private String keyWord;
    /**
     * Goods page size. Every reset sets it back to 10 and nothing else changes it, while store
     * pages use a fixed 15.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Index of the highlighted store row, compared against each row's position when the store
     * adapter binds it.
     */
    private int currentPosition = 0;
    private int pageNumStore = 1;
    /**
     * Store filter for goods requests and the store id passed to the detail screen; when it is
     * null or empty, no storeId is sent.
     */
    private String storeId;
    /** True while the last request sent is a goods page, so only its failure steps pageNum back. */
    private boolean goodsRequest;


    @Override
    protected StockStoreListPresenterImpl initPresener() {
        return new StockStoreListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mystock);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("我的库存");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view ->
        {
            finish();
        });
        // A search restarts at page 1 with the current text. Clearing goodsList first keeps the
        // new results from being appended to the old ones.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 当按了搜索之后关闭软键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(searchEt);
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    getAllGoodsList();
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });
        // A store refresh empties both lists and re-adds the header row, so index 0 stays the
        // all-stores entry. It then refetches store page 1, and showStoreList reloads the goods.
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //加载当前账户管理的门店
                pageNumStore = 1;
                storeList.clear();
                goodsList.clear();
                StoreManagementListBeans.ListBean listBean = new StoreManagementListBeans.ListBean();
                listBean.setStoreName("总商品库存");
                storeList.add(listBean);
                stockStoreListAdapter.notifyDataSetChanged();
                stockGoodsListNoCheckAdapter.notifyDataSetChanged();
                getStoreList();
                // The refresh indicator ends as soon as the request is sent; the waiting dialog
                // opened by the request shows progress instead.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Store load-more only advances the page. A failed store request leaves
                // pageNumStore advanced, since showErrorMsg steps back only goods pages.
                pageNumStore++;
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Goods load-more advances pageNum. If that page fails, showErrorMsg steps it
                // back, e.g. 3 becomes 2, so the next pull asks for page 3 again.
                pageNum++;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });
        // The lists and adapters are created here; the listeners registered above touch them only
        // when fired later.
        goodsList = new ArrayList<>();
        storeList = new ArrayList<>();
        stockGoodsListNoCheckAdapter = new StockGoodsListNoCheckAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(stockGoodsListNoCheckAdapter);
        stockGoodsListNoCheckAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The bean is passed as a serializable extra together with the current storeId.
                // Request code 100 is the one onActivityResult matches.
                PersonageCommodityBean.PmsEquipmentListBean pmsEquipmentListBean = goodsList.get(position);
                intent.putExtra("commodity", pmsEquipmentListBean);
                intent.putExtra("storeId",storeId);
                startActivityForResult(intent, 100);
            }
        });
        //头视图----总商品库存
        StoreManagementListBeans.ListBean listBean = new StoreManagementListBeans.ListBean();
        listBean.setStoreName("总商品库存");
        storeList.add(listBean);

        stockStoreListAdapter = new StockStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(stockStoreListAdapter);
        stockStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Storing the position before notifyDataSetChanged lets the bind callback move the
                // highlight to the new row and clear it from the old one.
                currentPosition = position;
                stockStoreListAdapter.notifyDataSetChanged();
                // Row 0 is the header, so choosing it clears the store filter; any other row
                // filters by that store's id.
                if(position == 0 ){
                    storeId = null;
                }else{
                    storeId = storeList.get(position).getId();
                }

                // Switching stores starts a fresh first page for the new filter.
                pageNum = 1;
                goodsList.clear();
                getAllGoodsList();

            }
        });
        stockStoreListAdapter.setCallBack(new StockStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(StockStoreListAdapter.StockStoreViewHolder holder, T data, int position) {
                LinearLayout storageLl = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView textView = holder.itemView.findViewById(R.id.tv_store);
                // Only the row matching currentPosition gets the highlight background, colour and
                // fake-bold text. Every other row is explicitly reset, since a recycled holder may
                // still carry the highlight.
                if (position==currentPosition){
                    storageLl.setBackground(getResources().getDrawable(R.color.lineColor));
                    textView.setTextColor(getResources().getColor(R.color.blue11));
                    textView.getPaint().setFakeBoldText(true);
                }else {
                    storageLl.setBackground(getResources().getDrawable(R.color.white));
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        });

    }

    /**
     * Sends the goods page request. The result returns through showGoodsList or showErrorMsg, both
     * of which close the waiting dialog opened here.
     */
    private void getAllGoodsList() {
        goodsRequest = true;
        WaitingDialog.createLoadingDialog(MyStockActivity.this);
        // On a first page the empty-state layout is hidden, and the already cleared list is
        // redrawn empty while the request runs.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            stockGoodsListNoCheckAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!StringUtils.isEmpty(storeId)) {
            hashMap.put("storeId", storeId);
        }
        // When the stored code is "buhuoyuan", the stored "parentid" is sent as userId; otherwise
        // the account's own stored "userId" is sent.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            hashMap.put("userId", SPUtils.getData("parentid", ""));
        } else {
            hashMap.put("userId", SPUtils.getData("userId", ""));
        }
        hashMap.put("commodityName", keyWord);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        mPresener.getGoodsList(hashMap);
    }
    /**
     * Requests a store page, sending the account's stored userId as agentId, 15 per page; the
     * result returns through showStoreList.
     */
    private void getStoreList() {
        goodsRequest = false;
        WaitingDialog.createLoadingDialog(MyStockActivity.this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        hashMap.put("pageNum", pageNumStore);
        hashMap.put("pageSize", 15);
        mPresener.getStoreList(hashMap);
    }
    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        //加载门店列表
        getStoreList();

    }

    /**
     * Each store page is appended after the rows already present, and then the first goods page is
     * reloaded. Loading more stores therefore also resets the goods list.
     */
    @Override
    public void showStoreList(StoreManagementListBeans data) {
        storeList.addAll(data.getList());
        // With no store chosen, storeId takes the id of index 0, which is the header row added
        // before the first request.
        if(StringUtils.isEmpty(storeId)){
            storeId = storeList.get(0).getId();
        }
        stockStoreListAdapter.notifyDataSetChanged();
        pageNum = 1;
        goodsList.clear();
        getAllGoodsList();
    }

    @Override
    public void showGoodsList(PersonageCommodityBean datas) {
        // Appends rather than replaces, relying on every first-page trigger having cleared
        // goodsList beforehand.
        goodsList.addAll(datas.getPmsEquipmentList());
        stockGoodsListNoCheckAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErrorMsg(String text) {
        // An empty goods list after any failure, whether of a goods or a store request, shows the
        // empty-state layout.
        if (goodsList.size() == 0) {
            stockGoodsListNoCheckAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
        }
        if (goodsRequest && pageNum > 1) {
            pageNum--;
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * Hides the soft keyboard using the window token of the given view; flag 0 requests no special
     * hide behaviour.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Matches the request code used to open the detail screen and the result code its
     * deleteSuccess sets. It then reloads the first goods page so the deleted item disappears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==100){
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            getAllGoodsList();
        }
    }
}
