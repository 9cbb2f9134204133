/*
 * Lets the user pick goods from a chosen store and hand them to a follow-up screen for one of
 * three stock operations, chosen by the "caozuoType" extra. initData asks the presenter for the
 * store list. showStoreList then picks a store and starts the goods request, which showGoodsList
 * or showErrorMsg answers. Selection is kept as a checked flag on each goods bean, counted in
 * checkNum and shown on puseTv. Tapping puseTv copies the checked beans into checkList and opens a
 * bottom popup. Its button starts the operation screen with request code 200, and a RESULT_OK
 * reply reloads the goods from page 1.
 */
package com.elvonia.aibar.ui.commoditysotck;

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
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.StockStoreListPresenterImpl;
import com.elvonia.aibar.mvp.view.MyStockView;
import com.elvonia.aibar.ui.adapter.PopCheckedGoodsAdapter;
import com.elvonia.aibar.ui.adapter.StockGoodsListAdapter;
import com.elvonia.aibar.ui.adapter.StockStoreListAdapter;
import com.elvonia.aibar.ui.equipnew.CommodityRemoveReceiverListActivity;
import com.elvonia.aibar.ui.equipnew.CommondityRevokeReceiverListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckOutActivity extends BaseActivity<StockStoreListPresenterImpl> implements MyStockView,WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.puse_tv)
    TextView puseTv;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_et)
    EditText searchEt;
    private String keyWord;
    private StockStoreListAdapter stockStoreListAdapter;
    private List<StoreManagementListBeans.ListBean> storeList;
    private StockGoodsListAdapter stockGoodsListAdapter;
    private List<PersonageCommodityBean.PmsEquipmentListBean> goodsList;
    private PopupWindow popupWindow;
    private int pageSize = 10;
    /**
     * 1-based page of the goods list; load-more raises it before the request, and showErrorMsg
     * lowers it again if that goods page fails.
     */
    private int pageNum = 1;
    private int pageNumStore = 1;
    /**
     * Operation chosen by the caller: 0, 1 or 2 pick the label in type, the operation screen
     * opened from the popup and, for 0 only, the operateType request field.
     */
    private int caozuoType;
    /**
     * Index of the highlighted store row; the store adapter's convert callback compares each row's
     * position against it.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Number of goods rows whose checked flag is set, kept in step by item clicks, select-all and
     * every reset, and shown as "type(checkNum)" on puseTv.
     */
    private int checkNum = 0;
    /**
     * Sum of getCheckednum over checkList, recomputed whenever the popup adapter reports a
     * quantity change.
     */
    private int totalNum = 0;
    /** True while the last request sent is a goods page, so only its failure steps pageNum back. */
    private boolean goodsRequest;
    /**
     * Store whose goods are listed; while empty, requests and the popup fall back to the first
     * entry of storeList, so that list must hold at least one store then.
     */
    private String storeId;
    /**
     * Operation label used in the title, the puseTv counter, the popup button and the toast.
     */
    private String type;
    private View popView;
    private ImageView popCancleIv;
    private RecyclerView popRecyclerViewGoods;
    private PopCheckedGoodsAdapter popCheckedGoodsAdapter;
    private Button btOutstock;
    private boolean isAllChecked = false;
    /**
     * Snapshot of the checked goods rebuilt on each puseTv click; the popup adapter and the
     * launched screen both get this same list.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> checkList = new ArrayList<>();

    @Override
    protected StockStoreListPresenterImpl initPresener() {
        return new StockStoreListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_checkout);
        // Missing extra defaults to 0, the first operation.
        caozuoType = getIntent().getIntExtra("caozuoType", 0);

        if (caozuoType == 0) {
            type = "出库";
        } else if (caozuoType == 1) {
            type = "撤库";
        }else if (caozuoType == 2) {
            type = "移库";
        }

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView titleView) {
        titleView.setText("商品" + type);
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                puseTv.setText(type + "(0)");
                checkNum = 0;
                getAllGoodsList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the search and consumes the event; other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    puseTv.setText(type + "(0)");
                    checkNum = 0;
                    getAllGoodsList();
                    return true;
                }
                return false;
            }
        });
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumStore = 1;
                storeList.clear();
                goodsList.clear();
                stockStoreListAdapter.notifyDataSetChanged();
                stockGoodsListAdapter.notifyDataSetChanged();
                getStoreList();
                puseTv.setText(type + "(0)");
                checkNum = 0;
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumStore++;
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                puseTv.setText(type + "(0)");
                checkNum = 0;
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });
        goodsList = new ArrayList<>();
        storeList = new ArrayList<>();
        stockGoodsListAdapter = new StockGoodsListAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(stockGoodsListAdapter);

        stockGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (goodsList.get(position).isChecked()) {
                    goodsList.get(position).setChecked(false);
                    checkNum--;
                    isAllChecked = false;
                    allcheckedImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    goodsList.get(position).setChecked(true);
                    checkNum++;
                }
                stockGoodsListAdapter.notifyDataSetChanged();
                puseTv.setText(type + "(" + checkNum + ")");
            }
        });
        stockGoodsListAdapter.setCallBack(new StockGoodsListAdapter.CallBack() {
            @Override
            public <T> void convert(StockGoodsListAdapter.StockGoodsViewHolder holder, T item, int position) {
                ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);
                if (goodsList.get(position).isChecked()) {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                } else {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });
        stockStoreListAdapter = new StockStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(stockStoreListAdapter);
        stockStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currentPosition = position;
                stockStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                goodsList.clear();
                pageNum = 1;
                puseTv.setText(type + "(0)");
                checkNum = 0;
                getAllGoodsList();
            }
        });
        stockStoreListAdapter.setCallBack(new StockStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(StockStoreListAdapter.StockStoreViewHolder holder, T item, int position) {
                LinearLayout llStore = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView tvStore = holder.itemView.findViewById(R.id.tv_store);
                if (position == currentPosition) {
                    llStore.setBackground(getResources().getDrawable(R.color.lineColor));
                    tvStore.setTextColor(getResources().getColor(R.color.blue11));
                    tvStore.getPaint().setFakeBoldText(true);
                } else {
                    llStore.setBackground(getResources().getDrawable(R.color.white));
                    tvStore.setTextColor(getResources().getColor(R.color.black));
                    tvStore.getPaint().setFakeBoldText(false);
                }
            }
        });
        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllChecked) {
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(false);
                    }
                    stockGoodsListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                    puseTv.setText(type + "(0)");
                } else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(true);
                    }
                    checkNum = goodsList.size();
                    stockGoodsListAdapter.notifyDataSetChanged();
                    puseTv.setText(type + "(" + goodsList.size() + ")");
                }
            }
        });
        puseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkList.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        checkList.add(goodsList.get(i));
                    }
                }
                for (int i = 0; i < checkList.size(); i++) {
                    if ("0".equals(checkList.get(i).getStock())) {
                        ToastUtil.showToast(mContext, "商品库存不足,无法" + type);
                        return;
                    }
                }
                showPopwindow();
            }
        });
    }

    /**
     * Builds a new bottom popup on each call listing checkList, and dims the activity to 70%
     * opacity until the popup is dismissed.
     */
    private void showPopwindow() {
        if (checkList.size() == 0) {
        ToastUtil.showToast(mContext,"请选择商品");
            return;
        }
        popView = LayoutInflater.from(CheckOutActivity.this).inflate(R.layout.pop_checked_goods, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        //设置窗口透明度
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popCancleIv = popView.findViewById(R.id.iv_cancle);

        popRecyclerViewGoods = popView.findViewById(R.id.recyclerView_goods_list);
        btOutstock = popView.findViewById(R.id.bt_outstock);
        // The first label counts distinct goods, such as three checked rows giving 3; after a
        // quantity change it shows totalNum instead.
        btOutstock.setText(type+"(共计" + checkList.size() + "件商品)");
        btOutstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each operation opens its own screen with the same extras, storeId and the
                // checked beans as "list". Request code 200 is what onActivityResult waits for.
                if (caozuoType==0){
                    Intent intent = new Intent(mContext, ChooseLowerlevelActivity.class);
                    if (StringUtils.isEmpty(storeId)){
                        intent.putExtra("storeId", storeList.get(0).getId());
                    }else {
                        intent.putExtra("storeId", storeId);
                    }
                    intent.putExtra("list", (Serializable) checkList);
                    startActivityForResult(intent, 200);
                }else if (caozuoType == 1){
                    Intent intent = new Intent(mContext, CommondityRevokeReceiverListActivity.class);
                    if (StringUtils.isEmpty(storeId)){
                        intent.putExtra("storeId", storeList.get(0).getId());
                    }else {
                        intent.putExtra("storeId", storeId);
                    }
                    intent.putExtra("list", (Serializable) checkList);
                    startActivityForResult(intent, 200);

                }else if (caozuoType == 2){
                    Intent intent = new Intent(mContext, CommodityRemoveReceiverListActivity.class);
                    if (StringUtils.isEmpty(storeId)){
                        intent.putExtra("storeId", storeList.get(0).getId());
                    }else {
                        intent.putExtra("storeId", storeId);
                    }
                    intent.putExtra("list", (Serializable) checkList);
                    startActivityForResult(intent, 200);
                }
                // Closes the popup after launching, which also restores full window opacity
                // through the dismiss listener.
                popupWindow.dismiss();
            }
        });
        popCancleIv.setOnClickListener(v -> popupWindow.dismiss());
        // 显示PopupWindow
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        // The listener is set after showAtLocation, which is fine because dismissal can only
        // follow later user action.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().setAttributes(lp1);
        });
        popCheckedGoodsAdapter = new PopCheckedGoodsAdapter(mContext, checkList);
        popRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(CheckOutActivity.this));
        popRecyclerViewGoods.setAdapter(popCheckedGoodsAdapter);
        popCheckedGoodsAdapter.setItemChangedCallBack(new PopCheckedGoodsAdapter.ItemNumChangedCallBack() {
            @Override
            public void convert() {
                totalNum = 0;
                for(int i = 0;i<checkList.size();i++){
                    totalNum += checkList.get(i).getCheckednum();
                }
                btOutstock.setText(type+"(共计" + totalNum + "件商品)");
            }
        });
    }

    /**
     * Builds and sends one goods page request; the reply comes back through showGoodsList or
     * showErrorMsg, both of which close the waiting dialog opened here.
     */
    private void getAllGoodsList() {
        goodsRequest = true;
        WaitingDialog.createLoadingDialog(CheckOutActivity.this);
        // Page 1 starts fresh: it hides the empty-state layout and clears rows already shown.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            goodsList.clear();
            stockGoodsListAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> map = new HashMap<>();
        // Accounts whose stored code is "buhuoyuan" query with their parentid, and all others with
        // their own userId.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))){
            map.put("userId",(String) SPUtils.getData("parentid", ""));
        }else {
            map.put("userId", (String) SPUtils.getData("userId", ""));
        }
        if (StringUtils.isEmpty(storeId)){
            map.put("storeId", storeList.get(0).getId());
        }else {
            map.put("storeId", storeId);
        }
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Operations 1 and 2 send no operateType at all.
        if (caozuoType == 0){
            map.put("operateType", "1");
        }
        mPresener.getGoodsList(map);
    }

    /**
     * Marks the pending request as a store request, so a failure leaves the goods page number
     * alone.
     */
    private void getStoreList() {
        goodsRequest = false;
        kkryLayout.setVisibility(View.GONE);
        WaitingDialog.createLoadingDialog(CheckOutActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNumStore);
        // Store pages hold 15 entries, unlike the 10 used for goods.
        map.put("pageSize", 15);
        mPresener.getStoreList(map);
    }

    @Override
    public void initData() {
        // Shows a zero count before anything loads; the store request then triggers the first
        // goods load.
        puseTv.setText(type + "(0)");
        searchEt.setHint("请输入商品名称");
        getStoreList();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String token) {

    }

    @Override
    public void showStoreList(StoreManagementListBeans object) {
        // Appends the page, so on refresh storeList must be cleared before the request. An empty
        // result shows the empty state and skips the goods request.
        storeList.addAll(object.getList());
        if (storeList.isEmpty()) {
            stockStoreListAdapter.notifyDataSetChanged();
            showErrorMsg(null);
            return;
        }
        // Picks the first store only when none is chosen yet, so later store pages keep the
        // earlier choice.
        if (StringUtils.isEmpty(storeId)){
            storeId = storeList.get(0).getId();
        }

        stockStoreListAdapter.notifyDataSetChanged();
        // Every store page, load-more included, restarts the goods list at page 1 for storeId and
        // resets the selection count.
        pageNum = 1;
        puseTv.setText(type + "(0)");
        checkNum = 0;
        getAllGoodsList();
    }

    @Override
    public void showGoodsList(PersonageCommodityBean object) {
        // Appends the page's beans; the list is cleared beforehand for page 1, so later pages
        // stack below earlier ones.
        goodsList.addAll(object.getPmsEquipmentList());
        stockGoodsListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty-state layout appears only when no goods rows are shown; a failed later page
        // keeps the rows already loaded.
        if (goodsRequest && pageNum > 1) {
            pageNum--;
        }
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            stockGoodsListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the operation screen reports success, reloads goods from page 1 so stock figures
        // and checked flags start over.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            getAllGoodsList();
            puseTv.setText(type + "(0)");
            checkNum = 0;
        }
    }

    @Override
    public void onDismiss() {
    }
}
