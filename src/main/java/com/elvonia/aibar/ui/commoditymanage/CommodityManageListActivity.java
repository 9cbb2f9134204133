/*
 * Lists an agent's stores beside the goods of the chosen store, and lets the user search and page
 * the goods, check them, and put a good or single specifications of it on or off sale. Requests go
 * through the presenter built in initPresener, and results come back through the view callbacks,
 * which append to storeList, goodsList or bcsListBeanList and notify the matching adapter. Loading
 * starts in initData with the store list; each store page that arrives resets the goods to page 1
 * and reloads them for storeId. Changes that should refresh the goods post message 1 to handler,
 * which reloads from page 1. A WaitingDialog is opened before each request and closed later by a
 * result or error callback.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommoditySendListBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityManageSendListPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityManageSendListView;
import com.elvonia.aibar.ui.adapter.AgentStoreListAdapter;
import com.elvonia.aibar.ui.adapter.CommoditySpecificationsPopAdapter;
import com.elvonia.aibar.ui.adapter.CommondityManageCommonditySendAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品管理
 */
public class CommodityManageListActivity extends BaseActivity<CommodityManageSendListPresenterImpl> implements CommodityManageSendListView, WaitingDialog.onMyDismissListener {
    /**
     * Store column; the row at currentPosition is drawn highlighted by the adapter callback in
     * initViews.
     */
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    /**
     * Goods column, backed by goodsList.
     */
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    /**
     * Wraps the goods list; its refresh and load-more listeners page the goods through pageNum.
     */
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Wraps the store list; its listeners page the stores through pageNumStore.
     */
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;

    /**
     * Select-all icon, swapped between the selected and unselected drawables each time rlAllcheck
     * is tapped.
     */
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;
    /**
     * Starts the shelf flow for the checked goods; distinct from the popup's tv_up field further
     * down.
     */
    @BindView(R.id.tv_up)
    TextView tvUp;

    private AgentStoreListAdapter agentStoreListAdapter;
    private CommondityManageCommonditySendAdapter commondityManageCommondityAdapter;

    /**
     * Bottom popup listing the specifications of the first checked good, built once in
     * initPopwindow and opened from showCommoditySpecifications.
     */
    private PopupWindow popupWindow;
    private View popView;
    private ImageView iv_cancle;
    private RecyclerView recyclerView_specifications_list;
    private TextView tv_up;
    private TextView tv_down;
    //商品分类
    private CommoditySpecificationsPopAdapter commoditySpecificationsAdapter;
    private TextView tv_title;
    /**
     * Shared with the popup adapter: getCommoditySpecification clears it,
     * showCommoditySpecifications refills it, and list clicks read from it by position.
     */
    List<CommodityClassificationBeans.BcsListBean> bcsListBeanList;

    //基础信息
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    /**
     * Goods empty-state view, shown by showErrorMsg when goodsList is empty and hidden whenever
     * page 1 is requested.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.kkry_img_all)
    ImageView kkryImgAll;
    /**
     * Whole-screen empty view, shown by showNoStoreMsg when no store has been loaded.
     */
    @BindView(R.id.kkry_layout_all)
    RelativeLayout kkryLayoutAll;
    /**
     * Closes this screen.
     */
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Goods page size; every reset sets it back to 10, while store pages use a fixed 15.
     */
    private int pageSize = 10;
    /**
     * 1-based goods page; 1 means a fresh list, any higher value appends to goodsList.
     */
    private int pageNum = 1;
    private int pageNumStore = 1;
    private String keyWord;
    /**
     * Store whose goods are shown; filled from the first store when empty, and changed by tapping
     * a store row.
     */
    private String storeId;
    /**
     * Index of the highlighted store row; only the store row click changes it.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Set only by the select-all toggle and sent as isAllIds by upShelf.
     */
    private boolean isAllChecked = false;
    /**
     * True while a load-more request is pending, so showErrorMsg knows to step pageNum back.
     */
    private boolean goodsLoadingMore = false;
    /**
     * Ids of the checked goods, rebuilt on each tap of tvUp; the specification and whole-commodity
     * requests read only its first entry.
     */
    private List<String> checkList = new ArrayList<>();
    private List<CommodityManageCommoditySendListBeans.BcListBean> goodsList;
    private List<AgentStoreListBeans.AgentStoreListBean> storeList;

    /**
     * Request codes for startActivityForResult; a RESULT_OK from either screen reloads the goods.
     */
    private final int ADD = 100;
    private final int DETAILS = 200;

    @Override
    protected CommodityManageSendListPresenterImpl initPresener() {
        // The same activity is passed as both the view and the owner of the presenter.
        return new CommodityManageSendListPresenterImpl(CommodityManageListActivity.this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_manage);
        // Publishes the live instance through the static field; onDestroy clears it.
        activity = this;
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("商品管理");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts at page 1 with the current text; keyWord then stays in force
                // for refreshes, paging and store switches until the text is searched again or
                // cleared by the refresh event.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    getAllGoodsList();
                    return true;
                }
                return false;
            }
        });
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears both lists before reloading the stores; the goods are then refilled by
                // showCommondityManageStoreList. finishRefresh is called straight away, so the
                // indicator does not wait for the reply.
                pageNumStore = 1;
                pageSize = 10;
                storeList.clear();
                goodsList.clear();
                getStoreList();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next store page; each page that arrives also triggers a goods
                // reload from page 1.
                pageNumStore++;
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling the goods list reloads page 1 for the current store and keyword.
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
                // pageNum advances before the request and is stepped back if that request fails.
                pageNum++;
                // Set after pageNum so a failed page is undone; showCommondityManageCommondityList
                // and page-1 requests clear it again.
                goodsLoadingMore = true;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        // Created once here and never reassigned; the adapters are given these instances, so later
        // clear and addAll calls followed by notifyDataSetChanged update the views. The listeners
        // above run only after this point.
        goodsList = new ArrayList<>();
        storeList = new ArrayList<>();
        bcsListBeanList = new ArrayList<>();

        commondityManageCommondityAdapter = new CommondityManageCommonditySendAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(commondityManageCommondityAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        commondityManageCommondityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = view.getId();
                // The check icon acts as a single choice: tapping a checked row unchecks it,
                // tapping an unchecked row checks it and unchecks all others. With rows 0 and 2
                // checked after select-all, tapping row 1 leaves only row 1 checked.
                if (id == R.id.iv_check) {
                    if (goodsList.get(position).isChecked()) {
                        goodsList.get(position).setChecked(false);
                    } else {
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (position == i) {
                                goodsList.get(i).setChecked(true);
                            } else {
                                goodsList.get(i).setChecked(false);
                            }
                        }
                    }
                    commondityManageCommondityAdapter.notifyDataSetChanged();
                } else if (id == R.id.rl_goods) {
                    // Opens the details screen for the tapped good and its store; a RESULT_OK
                    // reply reloads the goods.
                    Intent intent = new Intent(mContext, CommodityDetailsInfoActivity.class);
                    intent.putExtra("commodityId", goodsList.get(position).getId());
                    intent.putExtra("storeId", storeId);
                    startActivityForResult(intent, DETAILS);
                }
            }
        });
        commondityManageCommondityAdapter.setCallBack(new CommondityManageCommonditySendAdapter.CallBack() {
            @Override
            public <T> void convert(CommondityManageCommonditySendAdapter.StockGoodsViewHolder holder, T item, int position) {
                ImageView iv_check = holder.itemView.findViewById(R.id.iv_check);
                // The check icon is drawn from the item's checked flag.
                if (goodsList.get(position).isChecked()) {
                    iv_check.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                } else {
                    iv_check.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });
        agentStoreListAdapter = new AgentStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(agentStoreListAdapter);
        agentStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a store highlights it, switches storeId and reloads its goods from page
                // 1 with the current keyword.
                currentPosition = position;
                agentStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                //点击门店 重置页码数及 商品列表
                pageNum = 1;
                goodsList.clear();
                getAllGoodsList();
            }
        });
        agentStoreListAdapter.setCallBack(new AgentStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(AgentStoreListAdapter.StockStoreViewHolder holder, T item, int position) {
                LinearLayout ll_stock_store = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView tv_store = holder.itemView.findViewById(R.id.tv_store);
                // Highlight style for the selected store: line-colour background, blue text and
                // fake bold; every other row gets white and black.
                if (position == currentPosition) {
                    ll_stock_store.setBackground(getResources().getDrawable(R.color.lineColor));
                    tv_store.setTextColor(getResources().getColor(R.color.blue11));
                    tv_store.getPaint().setFakeBoldText(true);
                } else {
                    ll_stock_store.setBackground(getResources().getDrawable(R.color.white));
                    tv_store.setTextColor(getResources().getColor(R.color.black));
                    tv_store.getPaint().setFakeBoldText(false);
                }
            }
        });
        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles every loaded good at once; goods loaded by a later page are not affected
                // until the next tap.
                if (isAllChecked == true) {
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(false);
                    }
                    commondityManageCommondityAdapter.notifyDataSetChanged();
                } else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(true);
                    }
                    commondityManageCommondityAdapter.notifyDataSetChanged();
                }
            }
        });
        tvUp.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Collects the checked goods; any checked good without a sale price stops the flow
                // with a toast. For example, two checked goods where the second has an empty sale
                // price give the toast and no request.
                checkList.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        if (StringUtils.isEmpty(goodsList.get(i).getSalePrice()))
                        {
                            ToastUtil.showToast(mContext, "请先维护商品规格信息");
                            return;
                        }
                        checkList.add(goodsList.get(i).getId());
                    }
                }
                if (checkList.size() == 0) {
                    ToastUtil.showToast(mContext, "请选择商品");
                    return;
                }
                // Only the first checked id is used for the specification request.
                getCommoditySpecification();
            }
        });

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Adding goods needs a store; with storeId empty only a toast is shown.
                if (StringUtils.isEmpty(storeId)) {
                    ToastUtil.showToast(mContext, "未开通相应服务");
                } else {
                    Intent intent = new Intent(mContext, CommodityAddListActivity.class);
                    intent.putExtra("storeIds", storeId);
                    startActivityForResult(intent, ADD);
                }
            }
        });

        // The popup is built once here and reused for every shelf action.
        initPopwindow();
    }

    private void getCommoditySpecification() {
        // Cleared first because the reply appends; a page of 50 means at most 50 specifications
        // appear in the popup.
        bcsListBeanList.clear();
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", checkList.get(0));
        map.put("operateType", "1");
        map.put("pageNum", 1);
        map.put("pageSize", 50);
        mPresener.getCommoditySpecifitionsList(map);
    }

    /**
     * Sends every checked id in one request, with isAllIds "1" when select-all is on and "0"
     * otherwise.
     */
    private void upShelf() {
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("commIds", checkList);
        map.put("isAllIds", isAllChecked ? "1" : "0");
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.upShelf(map);
    }

    //获取所有商品列表
    private void getAllGoodsList() {
        WaitingDialog.createLoadingDialog(this);
        // Page 1 starts a fresh list, so any pending load-more state, old goods and the empty view
        // are dropped here, even if the caller already cleared goodsList.
        if (pageNum == 1) {
            goodsLoadingMore = false;
            goodsList.clear();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Falls back to the first loaded store when storeId is empty: with storeId null and three
        // stores loaded, the first store's id is sent; with storeId set, it is sent as is.
        if (StringUtils.isEmpty(storeId) && storeList.size() != 0) {
            map.put("storeIds", storeList.get(0).getId());
        } else {
            map.put("storeIds", storeId);
        }


        // keyWord is null until the first search or refresh event, and is sent as it stands.
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getCommondityManageCommondityList(map);
    }

    private void getStoreList() {
        // Store pages are fixed at 15 rows and use pageNumStore, independent of the goods paging.
        kkryLayout.setVisibility(View.GONE);
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", 15);
        mPresener.getCommondityManageStoreList(map);
    }


    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // The store list is the entry point; its reply chains into the first goods load.
        getStoreList();
    }


    private void initPopwindow() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.pop_specifications, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        iv_cancle = popView.findViewById(R.id.iv_cancle);
        recyclerView_specifications_list = popView.findViewById(R.id.recyclerView_specifications_list);
        tv_up = popView.findViewById(R.id.tv_up);
        tv_down = popView.findViewById(R.id.tv_down);
        tv_title = popView.findViewById(R.id.tv_title);
        tv_title.setText("商品上下架");

        tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These two buttons act on the whole commodity: "1" puts it on sale, "0" takes it
                // off.
                onOffShelfAllComm("1");
                popupWindow.dismiss();
            }
        });
        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOffShelfAllComm("0");
                popupWindow.dismiss();
            }
        });
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Dismissing runs the dismiss listener below, which handles a pending goods reload
                // and resets bian.
                popupWindow.dismiss();
                if (bian) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        });
        popupWindow.setOnDismissListener(() -> {
            // Undoes the 0.7 dimming applied when the popup opened, and reloads the goods if a
            // single specification changed while it was open.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
            if (bian) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                bian = false;
            }
        });
        commoditySpecificationsAdapter = new CommoditySpecificationsPopAdapter(getApplicationContext(), bcsListBeanList);
        recyclerView_specifications_list.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView_specifications_list.setAdapter(commoditySpecificationsAdapter);
        recyclerView_specifications_list.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        commoditySpecificationsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a specification flips its sale status on its own.
                onOffShelfComm(bcsListBeanList.get(position));
            }
        });
    }

    //全部上下架
    private void onOffShelfAllComm(String status) {
        // The whole-commodity path reloads the goods in onOffShelfAllCommSuccess, so no reload
        // should wait for the popup to close.
        bian = false;
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", checkList.get(0));
        map.put("status", status);
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.onOffShelfAllComm(map);
    }

    //上下架
    private void onOffShelfComm(CommodityClassificationBeans.BcsListBean bcsListBean) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", bcsListBean.getId());
        map.put("updateUser", SPUtils.getData("userId", ""));
        // Any status other than "0" is sent as "0", and "0" is sent as "1": status "1" sends "0",
        // status "0" sends "1", and a null status sends "0".
        boolean notOff = !"0".equals(bcsListBean.getStatus());
        map.put("status", notOff ? "0" : "1");
        mPresener.onOffShelfComm(map);
    }

    /**
     * Set after a single specification changes, so closing the popup reloads the goods once; the
     * dismiss listener resets it.
     */
    private boolean bian = false;

    /**
     * Runs on the main thread and clears the search box and its keyword, then queues a reload from
     * page 1.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage eventMessage) {
        // Only the refresh message is acted on; other event texts are ignored.
        if ("refreshCommondityManageList".equals(eventMessage.getMessage())) {
            searchEt.setText("");
            keyWord = "";
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void showCommondityManageStoreList(AgentStoreListBeans agentStoreListBeans) {
        // Appends the store page; when no store is chosen yet the first loaded store becomes
        // storeId, and its goods are then reloaded from page 1.
        storeList.addAll(agentStoreListBeans.getAgentStoreList());
        if (StringUtils.isEmpty(storeId)) {
            storeId = storeList.get(0).getId();
        }
        agentStoreListAdapter.notifyDataSetChanged();
        pageNum = 1;
        getAllGoodsList();
    }

    @Override
    public void showCommondityManageCommondityList(CommodityManageCommoditySendListBeans commodityManageCommoditySendListBeans) {

        // Clears the load-more flag and appends the page. The loading dialog is closed through
        // handler1 after an 800 ms sleep on a background thread rather than here.
        goodsLoadingMore = false;
        goodsList.addAll(commodityManageCommoditySendListBeans.getBcList());
        commondityManageCommondityAdapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                    handler1.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void showErrorMsg(String error) {
        ToastUtil.showToast(mContext, error);
        // A failed load-more steps the page back: a failed request for page 2 leaves pageNum at 1,
        // so the next load-more asks for page 2 again.
        if (goodsLoadingMore) {
            goodsLoadingMore = false;
            pageNum--;
        }
        // The empty view appears only when nothing is loaded; a failed later page keeps the goods
        // already shown.
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            commondityManageCommondityAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showNoStoreMsg(String error) {
        // The error text is not shown; the whole-screen empty view replaces the info area only
        // when no store was ever loaded.
        if (storeList.size() == 0) {
            kkryLayoutAll.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            agentStoreListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void upShelfSuccess() {
        // A successful bulk change reloads the goods from page 1.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void onOffShelfCommSuccess() {
        // Refetches the specifications so the popup list shows the new status; the goods reload
        // waits until the popup is dismissed.
        bian = true;
        getCommoditySpecification();
    }

    @Override
    public void onOffShelfAllCommSuccess() {
        // Closing the popup here runs its dismiss listener, which restores the window alpha.
        popupWindow.dismiss();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void showCommoditySpecificationsErr(CommodityClassificationBeans commodityClassificationEntity) {
        // Shows the server's message from the reply and closes the dialog.
        ToastUtil.showToast(mContext, commodityClassificationEntity.getRetMessage());
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationBeans commodityClassificationEntity) {
        // Fills the popup list, shows it at the bottom and dims the window to 0.7, which the
        // dismiss listener restores.
        bcsListBeanList.addAll(commodityClassificationEntity.getBcsList());
        commoditySpecificationsAdapter.notifyDataSetChanged();
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the details and add screens trigger a goods reload only on RESULT_OK.
        if (requestCode == DETAILS) {
            if (resultCode == RESULT_OK) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        } else if (requestCode == ADD) {
            if (resultCode == RESULT_OK) {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending reload messages so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Cleared only if the field still points at this instance.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Receives the delayed message from the goods-result thread and closes the loading dialog.
     */
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                WaitingDialog.closeDialog();
            }
        }

    };

    /**
     * Message 1 is the shared goods reload: back to page 1 with size 10, then request again for
     * the current store and keyword.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
            }
        }

    };

    /**
     * Set in initContentView and cleared in onDestroy.
     */
    public static CommodityManageListActivity activity;

    /**
     * These view and dialog callbacks do nothing here; loading and toasts are handled by the
     * WaitingDialog and ToastUtil calls above.
     */
    @Override
    public void showToast(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void closeAPP(String error_code) {

    }
}
