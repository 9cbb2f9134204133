/*
 * Shows an agent's stores in one paged list and the chosen store's goods in a second paged list,
 * lets the user tick goods, and sends the ticked goods to the presenter as a stock-in request.
 * initData loads stores first; showStoreList then picks the first store if none is chosen and
 * starts getAllGoodsList, whose pages showGoodsList appends to goodsList. Ticking flips each
 * item's checked flag and keeps checkNum in step, and checkNum feeds the counter label on puseTv.
 * Tapping that label copies the ticked items into checkList and opens a bottom popup; confirming
 * sends checkList with storeId and the saved user id, and commodityWarehouseSuccess reloads page
 * 1. goodsRequest records which kind of request was sent last, so showErrorMsg rolls back only a
 * failed goods page.
 */
package com.elvonia.aibar.ui.commodityWarehousing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityWarehouseListBean;
import com.elvonia.aibar.entity.CommodityWarehousingCommidityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityWarehousingListPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityWarehousingView;
import com.elvonia.aibar.ui.adapter.AgentStoreListAdapter;
import com.elvonia.aibar.ui.adapter.CommodityWarehouseListAdapter;
import com.elvonia.aibar.ui.adapter.PopCommodityWarehouseAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品入库
 */
public class CommodityWarehousingActivity extends BaseActivity<CommodityWarehousingListPresenterImpl> implements CommodityWarehousingView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.puse_tv)
    TextView puseTv;
    private CommodityWarehouseListAdapter commodityWarehouseListAdapter;
    private AgentStoreListAdapter agentStoreListAdapter;
    /**
     * Page size for goods requests, set back to 10 on most fresh loads; store requests use a fixed
     * 15 instead.
     */
    private int pageSize = 10;
    /**
     * 1-based goods page number. Load-more raises it before the request, and showErrorMsg lowers
     * it again if that goods request fails, so a failed page 3 leaves it at 2 and the next pull
     * asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * 1-based store page number, reset to 1 only by the store list's pull-down refresh.
     */
    private int pageNumStore = 1;
    /**
     * Index in storeList that the store row binding highlights; it starts at 0 to match the first
     * store, which showStoreList selects when storeId is empty.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Number of ticked goods shown on puseTv; item clicks, select-all and each reload path update
     * it or reset it to 0.
     */
    private int checkNum = 0;
    /**
     * Sum of checkednum over checkList, recomputed when the popup adapter reports a quantity
     * change.
     */
    private int totalNum = 0;
    /** True while the last request sent is a goods page, so only its failure steps pageNum back. */
    private boolean goodsRequest;
    /**
     * Rows of the goods list; the activity clears and appends to this same instance and then
     * notifies the adapter it was passed to.
     */
    private List<CommodityWarehousingCommidityListBeans.SelectCommSpecInfoBean> goodsList;
    /**
     * Rows of the store list; each store page is appended, and a store pull-down refresh clears it
     * first.
     */
    private List<AgentStoreListBeans.AgentStoreListBean> storeList;
    private Button bt_outstock;

    //底部弹窗
    private View popView;
    /**
     * Popup views are rebuilt on every showPopwindow call and replace the earlier references.
     */
    private PopupWindow popupWindow;
    private ImageView iv_cancle;
    private RecyclerView recyclerView_goods_list;
    private PopCommodityWarehouseAdapter popCheckedGoodsAdapter;
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Id of the chosen store. It stays empty until showStoreList fills it from the first store or
     * a store row is tapped, and it is sent with both goods queries and the stock-in request.
     */
    private String storeId;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    /**
     * Search text captured when a search is started; it goes out as commodityName with every goods
     * page, so load-more keeps the filter.
     */
    private String keyWord;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;
    /**
     * Select-all toggle state; unticking any single item clears it, and so does a successful
     * stock-in.
     */
    private boolean isAllChecked = false;
    /**
     * Ticked goods gathered when puseTv is tapped; the popup adapter shows this list and
     * commodityWarehouse sends it as specInfo.
     */
    private List<CommodityWarehouseListBean> checkList = new ArrayList<>();

    @Override
    protected CommodityWarehousingListPresenterImpl initPresener() {
        return new CommodityWarehousingListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_warehousing);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商品入库");
    }

    @Override
    public void initViews() {

        ivCancle.setVisibility(View.VISIBLE);
        // The shared cancel icon is made visible here and closes this screen.
        ivCancle.setOnClickListener(view -> finish());

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                puseTv.setText("入库(0)");
                checkNum = 0;
                getAllGoodsList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action repeats the search button's steps. Returning true
                // consumes that action; other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    puseTv.setText("入库(0)");
                    checkNum = 0;
                    getAllGoodsList();
                    return true;
                }
                return false;
            }
        });


        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                pageNumStore = 1;
                storeList.clear();
                goodsList.clear();
                agentStoreListAdapter.notifyDataSetChanged();
                commodityWarehouseListAdapter.notifyDataSetChanged();
                getStoreList();
                puseTv.setText("入库(0)");
                checkNum = 0;
                // The refresh indicator stops at once, before the response arrives; the
                // WaitingDialog opened by the request covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                pageNumStore++;
                getStoreList();
                refreshlayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //下拉刷新
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                puseTv.setText("入库(0)");
                checkNum = 0;
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                pageNum++;
                getAllGoodsList();
                refreshlayout.finishLoadMore();
            }
        });
        // Both lists are created after the listeners are registered; this is in order because the
        // listeners read them only on later user events.
        goodsList = new ArrayList<>();
        storeList = new ArrayList<>();
        commodityWarehouseListAdapter = new CommodityWarehouseListAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(commodityWarehouseListAdapter);


        commodityWarehouseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped item. Unticking also clears the select-all state and its
                // icon; ticking only raises checkNum.
                if (goodsList.get(position).isChecked()) {
                    goodsList.get(position).setChecked(false);
                    checkNum--;
                    isAllChecked = false;
                    allcheckedImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    goodsList.get(position).setChecked(true);
                    checkNum++;
                }
                commodityWarehouseListAdapter.notifyDataSetChanged();
                puseTv.setText("入库(" + checkNum + ")");

            }
        });
        commodityWarehouseListAdapter.setCallBack(new CommodityWarehouseListAdapter.CallBack() {
            @Override
            public <T> void convert(CommodityWarehouseListAdapter.StockGoodsViewHolder viewHolder, T item, int position) {
                // Sets the tick icon from the item's own flag at bind time, so recycled rows show
                // the right state after each notifyDataSetChanged.
                ImageView img = viewHolder.itemView.findViewById(R.id.iv_check);
                if (goodsList.get(position).isChecked()) {
                    img.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                } else {
                    img.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });


        agentStoreListAdapter = new AgentStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(agentStoreListAdapter);
        agentStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a store moves the highlight, switches storeId and restarts that
                // store's goods at page 1 with the tick count cleared.
                currentPosition = position;
                agentStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                goodsList.clear();
                pageNum = 1;
                puseTv.setText("入库(0)");
                checkNum = 0;
                getAllGoodsList();
            }
        });
        agentStoreListAdapter.setCallBack(new AgentStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(AgentStoreListAdapter.StockStoreViewHolder viewHolder, T item, int position) {
                LinearLayout llStockStore = viewHolder.itemView.findViewById(R.id.ll_stock_store);
                TextView tvStore = viewHolder.itemView.findViewById(R.id.tv_store);
                // Only the row at currentPosition gets the highlight background, blue text and
                // fake bold; every other row is reset to the plain style because rows are
                // recycled.
                if (position == currentPosition) {
                    llStockStore.setBackground(getResources().getDrawable(R.color.lineColor));
                    tvStore.setTextColor(getResources().getColor(R.color.blue11));
                    tvStore.getPaint().setFakeBoldText(true);
                } else {
                    llStockStore.setBackground(getResources().getDrawable(R.color.white));
                    tvStore.setTextColor(getResources().getColor(R.color.black));
                    tvStore.getPaint().setFakeBoldText(false);
                }
            }
        });

        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all acts only on goods already loaded. For example, after two pages of 10
                // rows checkNum becomes 20, and rows from later pages arrive with their own flags.
                if (isAllChecked) {
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(false);
                    }
                    commodityWarehouseListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                    puseTv.setText("入库(0)");
                } else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(true);
                    }
                    checkNum = goodsList.size();
                    commodityWarehouseListAdapter.notifyDataSetChanged();
                    puseTv.setText("入库(" + goodsList.size() + ")");
                }
            }
        });

        puseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds checkList from the ticked goods. Each entry starts with quantity 1
                // (checkednum 1 and commNum "1"), which the popup adapter may then change.
                checkList.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        CommodityWarehouseListBean commodityWarehouseListBean = new CommodityWarehouseListBean();
                        commodityWarehouseListBean.setCommodityId(goodsList.get(i).getId());
                        commodityWarehouseListBean.setSpecId(goodsList.get(i).getSpecid());
                        commodityWarehouseListBean.setStock(goodsList.get(i).getStock());
                        commodityWarehouseListBean.setCheckednum(1);
                        commodityWarehouseListBean.setCommodityName(goodsList.get(i).getCommodityName());
                        commodityWarehouseListBean.setCommNum("1");
                        commodityWarehouseListBean.setSpecName(goodsList.get(i).getSpecName());
                        checkList.add(commodityWarehouseListBean);
                    }
                }
                showPopwindow();
            }
        });
    }

    /**
     * 入库的弹窗
     */
    private void showPopwindow() {
        // With nothing ticked it shows a toast and returns without building the popup.
        if (checkList.size() == 0) {
            ToastUtil.showToast(mContext, "请选择商品");
            return;
        }

        // 加载popupWindow的布局文件
        popView = LayoutInflater.from(this).inflate(R.layout.pop_checked_goods, null);
        // The popup is full width with height set by its content; setting it focusable lets it
        // take input while open.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 0.7 alpha while the popup is open; the dismiss listener sets
        // it back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // 点击外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        iv_cancle = popView.findViewById(R.id.iv_cancle);
        recyclerView_goods_list = popView.findViewById(R.id.recyclerView_goods_list);
        bt_outstock = popView.findViewById(R.id.bt_outstock);

        // The first total uses the entry count because every entry starts at quantity 1; three
        // ticked goods read as 3 until a quantity changes.
        bt_outstock.setText("确认入库(共计" + checkList.size() + "件商品)");
        bt_outstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the request is sent, so its dismiss listener has
                // already restored the window alpha.
                popupWindow.dismiss();
                //确认入库
                commodityWarehouse();
            }
        });
        iv_cancle.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        //设置菜单显示的位置
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        //监听菜单的关闭事件
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });

        popCheckedGoodsAdapter = new PopCommodityWarehouseAdapter(mContext, checkList);
        recyclerView_goods_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_goods_list.setAdapter(popCheckedGoodsAdapter);

        popCheckedGoodsAdapter.setItemChangedCallBack(new PopCommodityWarehouseAdapter.ItemNumChangedCallBack() {
            @Override
            public void convert() {
                // Sums the current quantities; for example, entries at 1, 3 and 2 make the button
                // read 6.
                totalNum = 0;
                for (int i = 0; i < checkList.size(); i++) {
                    totalNum = totalNum + checkList.get(i).getCheckednum();
                }
                bt_outstock.setText("确认入库(共计" + totalNum + "件商品)");
            }
        });


    }

    /**
     * 确认入库
     */
    private void commodityWarehouse() {
        // Marks this as a non-goods request so that its failure leaves pageNum unchanged.
        goodsRequest = false;
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("specInfo", checkList);
        map.put("storeId", storeId);
        // The agent id comes from the saved "userId" preference, with an empty string as the
        // fallback.
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.commodityWarehouse(map);
    }

    private void getAllGoodsList() {
        goodsRequest = true;
        WaitingDialog.createLoadingDialog(this);
        // Page 1 hides the empty-state layout and clears old rows before the request, so pages
        // from another store or keyword do not mix in.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            goodsList.clear();
            commodityWarehouseListAdapter.notifyDataSetChanged();
        }

        HashMap<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(storeId)) {
            // If no store has been chosen, it falls back to the first loaded store. This relies on
            // storeList holding at least one entry in that case.
            map.put("storeIds", storeList.get(0).getId());
        } else {
            map.put("storeIds", storeId);
        }
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getCommodityWarehousing(map);
    }

    private void getStoreList() {
        goodsRequest = false;
        kkryLayout.setVisibility(View.GONE);
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Stores are listed by the saved user id and role code, 15 per page.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", 15);
        mPresener.getStoreList(map);
    }


    @Override
    public void initData() {
        puseTv.setText("入库(0)");
        searchEt.setHint("请输入商品名称");
        // Loading stores first starts the chain: showStoreList then triggers the first goods load.
        getStoreList();
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String obj) {

    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void showStoreList(AgentStoreListBeans beans) {
        // Appends the page first, so the empty check covers all stores loaded so far. With none,
        // it shows the empty-state layout and closes the dialog itself, because no goods request
        // will follow.
        storeList.addAll(beans.getAgentStoreList());
        if (storeList.isEmpty()) {
            agentStoreListAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
            WaitingDialog.closeDialog();
            return;
        }
        // An earlier choice is kept, so loading more stores does not move the selection away from
        // the chosen store.
        if (StringUtils.isEmpty(storeId)) {
            storeId = storeList.get(0).getId();
        }
        agentStoreListAdapter.notifyDataSetChanged();
        pageNum = 1;
        puseTv.setText("入库(0)");
        checkNum = 0;
        // The goods request that follows reuses the loading dialog, and showGoodsList or
        // showErrorMsg closes it.
        getAllGoodsList();
    }

    @Override
    public void showGoodsList(CommodityWarehousingCommidityListBeans beans) {
        // Each page is appended to the rows already shown; only page 1 requests clear the list
        // beforehand.
        goodsList.addAll(beans.getSelectCommSpecInfo());
        commodityWarehouseListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String str) {
        // Only a failed goods page beyond the first is rolled back. For example, a failed
        // load-more of page 4 resets pageNum to 3, while a failed store or stock-in request leaves
        // it unchanged.
        if (goodsRequest && pageNum > 1) {
            pageNum--;
        }
        // An empty goods list after any failure shows the empty-state layout.
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            commodityWarehouseListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void commodityWarehouseSuccess() {
        ToastUtil.showToast(mContext, "入库成功");
        // After a successful stock-in, selection state is cleared and goods reload from page 1 so
        // the updated list is shown.
        allcheckedImg.setImageResource(R.drawable.weixuanzhong);
        isAllChecked = false;
        puseTv.setText("入库(0)");
        checkNum = 0;
        pageNum = 1;
        getAllGoodsList();
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and RESULT_OK reloads the goods from page 1 and clears
        // the tick count.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            getAllGoodsList();
            puseTv.setText("入库(0)");
            checkNum = 0;
        }
    }
}
