/*
 * Runs a two-pane goods management screen. The left pane lists the logged-in agent's stores, and
 * the right pane lists the goods of the selected store, filtered by keyword. Startup calls
 * getStoreList; its response picks a store and calls getAllGoodsList, whose response appends a
 * page to goodsList. Ticking goods and pressing the up button loads the first ticked item's
 * specifications into a bottom popup, where the whole commodity or a single specification can be
 * put on or taken off the shelf. Each successful change posts message 1 to the handler, which
 * reloads the goods list from page one. All request methods open WaitingDialog before calling the
 * presenter, and the response callbacks close it.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommodityListBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityManageListOthPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityManageListView;
import com.elvonia.aibar.ui.adapter.AgentStoreListAdapter;
import com.elvonia.aibar.ui.adapter.CommoditySpecificationsPopAdapter;
import com.elvonia.aibar.ui.adapter.CommondityManageCommondityAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter reports results through the show and success methods
 * further down.
 */
public class CommodityManageListOthActivity extends BaseActivity<CommodityManageListOthPresenterImpl>
        implements CommodityManageListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;//门店
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;//商品
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;//商品
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;//门店
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    /**
     * Page size for goods requests only, reset to 10 on every refresh. Store requests use a fixed
     * 15.
     */
    private int pageSize = 10;
    /**
     * 1-based goods page number. When getAllGoodsList sees page 1, it clears the list instead of
     * appending to it.
     */
    private int pageNum = 1;
    private int pageNumStore = 1;
    /**
     * Index of the highlighted store row, compared against each row's position in the store
     * adapter callback.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Set by the select-all row and sent as isAllIds by upShelf.
     */
    private boolean isAllChecked = false;
    /**
     * True only from the moment a goods load-more request is sent until its response arrives, so
     * showErrorMsg knows whether to roll pageNum back.
     */
    private boolean goodsLoadingMore = false;
    private List<AgentStoreListBeans.AgentStoreListBean> storeList;
    private List<CommodityManageCommodityListBeans.BcListBean> goodsList;
    private AgentStoreListAdapter agentStoreListAdapter;
    private CommondityManageCommondityAdapter commondityManageCommondityAdapter;
    /**
     * Backs the specification popup adapter. The same instance is cleared and refilled, so
     * notifying the adapter is enough to redraw it.
     */
    List<CommodityClassificationBeans.BcsListBean> bcsListBeanList;
    /**
     * Ids of ticked goods, rebuilt each time the up button is tapped. Only the first entry is used
     * for the specification fetch and the whole-commodity shelf change.
     */
    private List<String> checkList = new ArrayList<>();

    private PopupWindow popupWindow;
    private View popView;
    private ImageView popIvCancle;
    private TextView popTvUp, popTvDown, popTvTitle;
    private RecyclerView specificationsRecyclerView;
    private CommoditySpecificationsPopAdapter commoditySpecificationsAdapter;

    /**
     * Request codes for the details and add screens. An OK result from either one reloads the
     * goods list.
     */
    private final int ADD = 100;
    private final int DETAILS = 200;

    /**
     * Null until the first store page arrives or the user taps a store.
     */
    private String storeId;  //门店id
    private String keyWord;  //搜索关键字

    @Override
    protected CommodityManageListOthPresenterImpl initPresener() {
        return new CommodityManageListOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_manage);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商品管理");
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
                getAllGoodsList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the default handling.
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
                // A store refresh restarts both lists. Goods come back because
                // showCommondityManageStoreList calls getAllGoodsList. finishRefresh runs at once,
                // before the response arrives.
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
                // Appends the next store page. When that page arrives, the goods list is also
                // reloaded from page 1 for the current storeId.
                pageNumStore++;
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });


        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Because pageNum is 1, getAllGoodsList will also clear goodsList and hide the
                // empty-state layout.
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
                // Appends the next page of goods for the current store and keyword. pageNum is
                // stepped back if that request fails.
                pageNum++;
                // Set before the request so an error response can step pageNum back.
                // getAllGoodsList only clears this flag on page 1, and pageNum is at least 2 here.
                goodsLoadingMore = true;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        // The adapters keep these exact list instances. Updates must therefore go through clear
        // and addAll followed by a notify; assigning a new list would detach the adapters.
        goodsList = new ArrayList<>();
        storeList = new ArrayList<>();
        bcsListBeanList = new ArrayList<>();
        commondityManageCommondityAdapter = new CommondityManageCommondityAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(commondityManageCommondityAdapter);

        commondityManageCommondityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on the clicked child view: the row opens the details screen, and the
                // tick icon toggles selection.
                switch (view.getId()) {
                    case R.id.rl_goods:
                        Intent intent = new Intent(mContext, CommodityDetailsInfoOthActivity.class);
                        // The details screen receives the commodity id and the current store. Its
                        // OK result, under DETAILS, reloads the list.
                        intent.putExtra("commodityId", goodsList.get(position).getId());
                        intent.putExtra("storeId", storeId);
                        startActivityForResult(intent, DETAILS);
                        break;
                    case R.id.iv_check:
                        // Ticking an item through its icon clears every other tick. For example,
                        // with item 0 ticked in a list of three, tapping item 2 leaves [false,
                        // false, true]. Tapping an already ticked item clears only that item.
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
                        break;
                }

            }
        });

        commondityManageCommondityAdapter.setCallBack(new CommondityManageCommondityAdapter.CallBack() {
            @Override
            public <T> void convert(CommondityManageCommondityAdapter
                                            .StockGoodsViewHolder holder, T goodsInventoryBean, int position) {

                ImageView iv_check = holder.itemView.findViewById(R.id.iv_check);
                // Redraws the tick icon from the bean's flag on every bind, so recycled rows show
                // the right state.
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
                // Stores the position for highlighting and redraws every row, then switches
                // storeId and restarts goods paging. The current keyword is kept.
                currentPosition = position;
                agentStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                pageNum = 1;
                goodsList.clear();
                getAllGoodsList();
            }
        });

        agentStoreListAdapter.setCallBack(new AgentStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(AgentStoreListAdapter.StockStoreViewHolder holder, T
                    agentStoreListBean, int position) {

                LinearLayout ll_stock_store = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView tv_store = holder.itemView.findViewById(R.id.tv_store);
                // Only the row at currentPosition gets the highlight background, blue text and
                // fake bold. All other rows are reset, because row views are recycled.
                if (position == currentPosition) {
                    //被选中后状态

                    ll_stock_store.setBackground(getResources().getDrawable(R.color.lineColor));
                    tv_store.setTextColor(getResources().getColor(R.color.blue11));
                    tv_store.getPaint().setFakeBoldText(true);

                } else {
                    //其它

                    ll_stock_store.setBackground(getResources().getDrawable(R.color.white));
                    tv_store.setTextColor(getResources().getColor(R.color.black));
                    tv_store.getPaint().setFakeBoldText(false);
                }
            }
        });

        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and sets every currently loaded item to match. Items added later
                // by load-more keep the flag they arrived with.
                if (isAllChecked) {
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
                checkList.clear();
                // Collects the ids of ticked goods in list order. For example, if items 1 and 4
                // are ticked, checkList becomes [id1, id4] and only id1's specifications are
                // fetched.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        checkList.add(goodsList.get(i).getId());
                    }
                }
                if (checkList.size() == 0) {
                    ToastUtil.showToast(mContext, "请选择商品");
                    return;
                }
                getCommoditySpecification();
            }
        });

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Adding needs a store id, which stays empty when the agent has no stores.
                if (StringUtils.isEmpty(storeId)) {
                    ToastUtil.showToast(mContext, "未开通相应服务");
                } else {
                    Intent intent = new Intent(mContext, CommodityDetailsAddOthActivity.class);
                    // Note the extra key here is "storeIds", while the details screen is given
                    // "storeId".
                    intent.putExtra("storeIds", storeId);
                    startActivityForResult(intent, ADD);
                }

            }
        });
        //初始化商品上下架PopWindow
        initPopwindow();
    }

    /**
     * 获取商品的规格列表
     */
    private void getCommoditySpecification() {
        // Cleared before the request because the response appends to it. This method also runs
        // after a single specification changes, to refresh the popup that is already open.
        bcsListBeanList.clear();
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        // Asks for specifications of the first ticked commodity only: page 1, up to 50 entries.
        map.put("commodityId", checkList.get(0));
        map.put("operateType", "1");//商品是否上架 0-已下架 1-已上架
        map.put("pageNum", 1);
        map.put("pageSize", 50);
        // The reply arrives in showCommoditySpecifications or showCommoditySpecificationsErr.
        mPresener.getCommoditySpecifitionsListOth(map);

    }

    /**
     * 商品上架
     */
    private void upShelf() {
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        // Sends every ticked id, with isAllIds set to "1" while select-all is on. Success arrives
        // in upShelfSuccess.
        map.put("commIds", checkList);
        map.put("isAllIds", isAllChecked ? "1" : "0");
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.upShelfOth(map);
    }

    /**
     * 获取商品列表
     */
    private void getAllGoodsList() {
        WaitingDialog.createLoadingDialog(this);
        // On page 1, the load-more flag is reset, the empty-state layout is hidden and the list is
        // cleared, so a new query replaces the old results rather than appending to them.
        if (pageNum == 1) {
            goodsLoadingMore = false;
            kkryLayout.setVisibility(View.GONE);
            goodsList.clear();
        }
        HashMap<String, Object> map = new HashMap<>();
        // If no store is chosen yet but stores are loaded, the first store's id is used. Otherwise
        // storeId is sent, which can still be null when there are no stores.
        if (StringUtils.isEmpty(storeId) && storeList.size() != 0) {
            map.put("storeIds", storeList.get(0).getId());
        } else {
            map.put("storeIds", storeId);
        }
        // keyWord is null until a search runs or the refresh event sets it to an empty string.
        map.put("commodityName", keyWord);//商品名称
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getCommondityManageCommondityListOth(map);

    }

    /**
     * 获取门店列表
     */
    private void getStoreList() {
        kkryLayout.setVisibility(View.GONE);
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        // Agent id and role code are read from SPUtils, falling back to an empty string. The reply
        // arrives in showCommondityManageStoreList.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", 15);
        mPresener.getCommondityManageStoreList(map);

    }


    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // Starts the whole loading chain: stores first, then the goods of the chosen store.
        getStoreList();
    }

    /**
     * Set once a single-specification change succeeds. Closing the popup with its cancel icon then
     * reloads the goods. Nothing resets it, so it stays true for the life of the activity.
     */
    private boolean bian = false;

    /**
     * 商品上下架PopWindow
     */

    private void initPopwindow() {
        {
            // The popup is built once and reused. Its views are looked up in popView, because ids
            // such as iv_cancle and tv_up also exist in the activity layout.
            popView = LayoutInflater.from(this).inflate(R.layout.pop_specifications, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            popupWindow = new PopupWindow(popView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets a tap outside the popup dismiss it. The
            // dismiss listener then restores the window alpha.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popIvCancle = popView.findViewById(R.id.iv_cancle);
            specificationsRecyclerView = popView.findViewById(R.id.recyclerView_specifications_list);
            popTvUp = popView.findViewById(R.id.tv_up);
            popTvDown = popView.findViewById(R.id.tv_down);
            popTvTitle = popView.findViewById(R.id.tv_title);

            popTvTitle.setText("商品上下架");

            popTvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the whole first ticked commodity on the shelf and closes the popup
                    // straight away. onOffShelfAllCommSuccess reloads the list afterwards.
                    onOffShelfAllComm("1");
                    popupWindow.dismiss();
                }
            });

            popTvDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOffShelfAllComm("0");
                    popupWindow.dismiss();
                }
            });

            popIvCancle.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    // Dismisses the popup first, then reloads the goods through the handler, but
                    // only if a specification was changed at some point.
                    popupWindow.dismiss();
                    if (bian) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            });
            popupWindow.setOnDismissListener(() -> {
                //设置Pop关闭监听，用于改变背景透明度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Undoes the 0.7 dimming applied in showCommoditySpecifications. This runs on
                // every way the popup can be dismissed.
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            });


            // Shares bcsListBeanList, so refills made by getCommoditySpecification show up after a
            // notify.
            commoditySpecificationsAdapter = new CommoditySpecificationsPopAdapter(getApplicationContext(),
                    bcsListBeanList);
            specificationsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            specificationsRecyclerView.setAdapter(commoditySpecificationsAdapter);
            specificationsRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            commoditySpecificationsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //单个规格上下架
                    onOffShelfComm(bcsListBeanList.get(position));
                }
            });


        }
    }

    /**
     * 商品上下架
     */

    private void onOffShelfAllComm(String status) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Acts on checkList's first id, which is the same commodity whose specifications the popup
        // lists.
        map.put("commodityId", checkList.get(0));
        map.put("status", status);//0-下架1-上架
        map.put("updateUser", SPUtils.getData("userId", ""));

        mPresener.onOffShelfAllCommOth(map);

    }

    /**
     * 单个规格上下架
     */
    private void onOffShelfComm(CommodityClassificationBeans.BcsListBean bcsListBean) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", bcsListBean.getId());
        map.put("updateUser", SPUtils.getData("userId", ""));
        // Flips the stored status. A specification at "0" is sent "1"; any other value, null
        // included, is sent "0".
        map.put("status", "0".equals(bcsListBean.getStatus()) ? "1" : "0");//0-下架1-上架
        // On success, onOffShelfCommSuccess fetches the specifications again, and the popup stays
        // open.
        mPresener.onOffShelfCommOth(map);

    }

    /**
     * 商品增加或修改，刷新列表
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage bean) {
        // Clears both the search box and keyWord before reloading, so the refreshed list is no
        // longer filtered.
        if ("refreshCommondityManageListOth".equals(bean.getMessage())) {
            //刷新商品
            searchEt.setText("");
            keyWord = "";
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    getAllGoodsList();
                    break;
            }
        }
    };


    /**
     * These presenter callbacks do nothing, because the loading dialog is driven directly through
     * WaitingDialog by the request and response methods.
     */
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
    public void showNoStoreMsg(String errorMsg) {
    }

    @Override
    public void closeAPP(String errorMsg) {
    }

    @Override
    public void showCommondityManageStoreList(AgentStoreListBeans agentStoreListBeans) {
        // Appends the store page. On the first response, the first store is selected if none is
        // selected yet. Goods are reloaded from page 1 after every store page, including store
        // load-more pages.
        storeList.addAll(agentStoreListBeans.getAgentStoreList());
        if (StringUtils.isEmpty(storeId) && storeList.size() != 0) {
            storeId = storeList.get(0).getId();
        }
        agentStoreListAdapter.notifyDataSetChanged();
        pageNum = 1;
        getAllGoodsList();
    }

    @Override
    public void showCommondityManageCommondityList(CommodityManageCommodityListBeans commodityManageCommodityListBeans) {
        // Clears the load-more flag and appends the page. An empty page adds nothing; the
        // empty-state layout is shown only from showErrorMsg.
        goodsLoadingMore = false;
        goodsList.addAll(commodityManageCommodityListBeans.getBcList());
        commondityManageCommondityAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Rolls back a failed load-more so the next attempt asks for the same page again. For
        // example, if page 3 fails, pageNum drops back to 2, and the next load-more requests 3.
        if (goodsLoadingMore) {
            goodsLoadingMore = false;
            pageNum--;
        }
        // The empty-state layout appears only when nothing is loaded at all.
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            commondityManageCommondityAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }


    @Override
    public void upShelfSuccess() {
        // Reloads the goods list from page 1, then closes the loading dialog.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void onOffShelfCommSuccess() {
        // Records that a specification changed, then refetches the list so the popup shows the new
        // statuses.
        bian = true;
        getCommoditySpecification();
    }

    @Override
    public void onOffShelfAllCommSuccess() {
        // Closes the popup, which its up or down button may already have done, and reloads the
        // goods from page 1.
        popupWindow.dismiss();
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void showCommoditySpecificationsErr(CommodityClassificationBeans commodityClassificationBeans) {
        ToastUtil.showToast(mContext, commodityClassificationBeans.getRetMessage());
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationBeans commodityClassificationBeans) {

        // Appends into the list that getCommoditySpecification cleared, opens the popup at the
        // bottom and dims the window to 0.7 until it is dismissed.
        bcsListBeanList.addAll(commodityClassificationBeans.getBcsList());
        commoditySpecificationsAdapter.notifyDataSetChanged();

        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details and add screens trigger the same reload on RESULT_OK. A cancelled result
        // leaves the list as it is.
        if (requestCode == DETAILS && resultCode == RESULT_OK) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } else if (requestCode == ADD && resultCode == RESULT_OK) {


            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);

        }

    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void onDismiss() {

    }
}
