/*
 * Shows two paged lists on one screen: stores, and the commodity classifications of the selected
 * store. initData fetches the first page of stores through the presenter. showStoreList appends
 * the stores, picks the first one if none is chosen yet, and starts a classification fetch from
 * page 1; the result arrives in showClassificationList or, on failure, in showErrorMsg. Search,
 * pull-to-refresh, load-more, store taps and results from the child screens all go through
 * getClassification, which reads the shared paging fields, store id and keyword. The two backing
 * lists are created in initViews, so it must run before initData fetches anything.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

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
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.ClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.model.callback.OnItemLongClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityClassificationOthPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityClassificationView;
import com.elvonia.aibar.ui.adapter.AgentStoreListAdapter;
import com.elvonia.aibar.ui.adapter.CommodityClassificationAdapter;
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

public class CommodityClassificationListOthActivity extends BaseActivity<CommodityClassificationOthPresenterImpl>
        implements CommodityClassificationView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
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
    @BindView(R.id.ll_new_classification)
    LinearLayout llNewClassification;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    /**
     * Page size for classification requests; each reset path sets it back to 10 and nothing else
     * changes it.
     */
    private int pageSize = 10;
    /**
     * 1-based classification page to request next; page 1 makes getClassification clear the list,
     * higher pages append to it.
     */
    private int pageNum = 1;

    /**
     * 1-based store page; store requests always ask for 15 rows and ignore pageSize.
     */
    private int pageNumStore = 1;

    /**
     * True only while a load-more request for page 2 or later is pending, so showErrorMsg knows to
     * step pageNum back.
     */
    private boolean classificationLoadingMore = false;

    /**
     * Index in storeList of the highlighted store row, read by the adapter callback each time a
     * row is bound.
     */
    private int currentPosition = 0;


    /**
     * Id of the selected store; set from the first store once stores arrive, and needed before the
     * new-classification screen can open.
     */
    private String storeId;
    /**
     * Text of the last search; it stays in effect for refreshes, paging and store changes until
     * the next search.
     */
    private String keyWord;


    private CommodityClassificationAdapter commodityClassificationAdapter;
    private List<ClassificationBeans.BccListBean> classificationList;

    private AgentStoreListAdapter agentStoreListAdapter;
    private List<AgentStoreListBeans.AgentStoreListBean> storeList;


    /**
     * Used as the request code for the new-classification screen and also as the result code that
     * screen must return to trigger a reload.
     */
    private final int NEWCLASSIFICATION = 100;//新增分类

    @Override
    protected CommodityClassificationOthPresenterImpl initPresener() {
        return new CommodityClassificationOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_classification);
    }

    @Override
    protected void initToolBar(TextView top) {
        top.setText("商品分类");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> CommodityClassificationListOthActivity.this.finish());
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search restarts at page 1; the list is cleared here and again in
                // getClassification because pageNum is 1.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                classificationList.clear();
                getClassification();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“搜索”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard's search action is consumed; returning false for any other
                    // action leaves it to the system.
                    hideKeyboard(searchEt);
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    classificationList.clear();
                    getClassification();
                    return true;
                }
                return false;
            }
        });

        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Store refresh empties both lists but keeps storeId, so once the stores reload,
                // the same store's classifications are fetched again.
                pageNumStore = 1;
                storeList.clear();
                classificationList.clear();
                getStoreList();
                // finishRefresh runs right away, so the pull indicator closes before the request
                // returns and the waiting dialog shows progress instead.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Next store page; showStoreList appends it and then reloads classifications from
                // page 1.
                pageNumStore++;
                getStoreList();
                refreshlayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;

                classificationList.clear();
                getClassification();

                refreshlayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: on page 2, load-more asks for page 3; if that fails, showErrorMsg sets
                // pageNum back to 2, so the next attempt asks for page 3 again.
                pageNum++;
                classificationLoadingMore = true;

                getClassification();
                refreshlayout.finishLoadMore();
            }
        });
        llNewClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selected store there is nowhere to add a classification, so only a toast
                // is shown.
                if (StringUtils.isEmpty(storeId)) {
                    ToastUtil.showToast(mContext, "未开通相应服务");
                } else {
                    Intent intent = new Intent(mContext, NewCommodityClassficationOthActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivityForResult(intent, NEWCLASSIFICATION);
                }
            }
        });

        // These list objects are kept for the activity's life and only cleared or appended to,
        // never replaced, so notifyDataSetChanged on the adapters built from them refreshes the
        // screen.
        classificationList = new ArrayList<>();
        storeList = new ArrayList<>();
        commodityClassificationAdapter = new CommodityClassificationAdapter(mContext, classificationList);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.setAdapter(commodityClassificationAdapter);
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(5));

        commodityClassificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommodityClassficationDetailOthActivity.class);
                intent.putExtra("storeId", storeId);
                // The tapped row's id goes to the detail screen under request code 300;
                // onActivityResult reloads when that screen returns result 100.
                intent.putExtra("classificationId", classificationList.get(position).getId());
                startActivityForResult(intent, 300);
            }
        });

        commodityClassificationAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        agentStoreListAdapter = new AgentStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(agentStoreListAdapter);
        agentStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Storing the position before notifyDataSetChanged lets the bind callback move the
                // highlight to the tapped row.
                currentPosition = position;
                agentStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                pageNum = 1;
                classificationList.clear();
                // Switching store restarts paging at page 1, and any current keyword still
                // applies.
                getClassification();
            }
        });
        agentStoreListAdapter.setCallBack(new AgentStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(AgentStoreListAdapter.StockStoreViewHolder holder, T item, int position) {
                LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView textView = holder.itemView.findViewById(R.id.tv_store);
                // Rows are reused, so both branches set the background, colour and bold state;
                // without that, a reused row could keep the highlighted look.
                if (position == currentPosition) {
                    linearLayout.setBackground(getResources().getDrawable(R.color.lineColor));
                    textView.setTextColor(getResources().getColor(R.color.blue11));
                    textView.getPaint().setFakeBoldText(true);
                } else {
                    linearLayout.setBackground(getResources().getDrawable(R.color.white));
                    textView.setTextColor(getResources().getColor(R.color.black));
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        });
    }

    private void getClassification() {
        // Clearing on page 1 and resetting the flag turns every first-page fetch into a full
        // replacement, whichever path called it.
        if (pageNum == 1) {
            classificationLoadingMore = false;
            classificationList.clear();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> param = new HashMap<>();
        // If no store is chosen yet but stores are loaded, the first store's id is sent; otherwise
        // storeId is sent as it is.
        if (StringUtils.isEmpty(storeId)&& storeList.size() != 0){
            param.put("storeIds", storeList.get(0).getId());
        }else {
            param.put("storeIds", storeId);
        }
        // The name filter is added only for a non-empty keyword, so searching with an empty box
        // lists all classifications again.
        if (!StringUtils.isEmpty(keyWord)) {
            param.put("name", keyWord);
        }
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        mPresener.getClassificationOth(param);
    }

    private void getStoreList() {
        // Store page 1 replaces the list; later pages are appended in showStoreList.
        if (pageNumStore == 1) {
            storeList.clear();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> param = new HashMap<>();
        // The agent id and role code come from saved preferences, read with an empty-string
        // default.
        param.put("agentId", SPUtils.getData("userId", ""));
        param.put("roleCode", SPUtils.getData("code", ""));
        param.put("pageNum", pageNumStore);
        param.put("pageSize", 15);
        mPresener.getStoreList(param);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入分类名称");
        // Classifications are not requested here; they follow once the store list arrives in
        // showStoreList.
        getStoreList();
    }

    @Override
    public void showErrorMsg(String msg) {
        // An empty list is redrawn so that rows cleared before the failed request also disappear
        // from the screen.
        if (classificationList.size() == 0) {
            commodityClassificationAdapter.notifyDataSetChanged();
        }
        // Only a failed load-more rolls the page back, so that page is requested again next time;
        // a failure on page 1 leaves pageNum at 1.
        if (classificationLoadingMore && pageNum > 1) {
            pageNum--;
        }
        classificationLoadingMore = false;
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String errorMsg) {


    }

    @Override
    public void setTopSuccess() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showClassificationList(ClassificationBeans data) {
        classificationLoadingMore = false;
        // Results are appended; for a first-page fetch, getClassification has already cleared the
        // list.
        classificationList.addAll(data.getBccList());
        commodityClassificationAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showStoreList(AgentStoreListBeans data) {
        storeList.addAll(data.getAgentStoreList());
        // The first store becomes the selection only when none is chosen, which matches
        // currentPosition's starting value of 0 on first load.
        if (StringUtils.isEmpty(storeId) && storeList.size() != 0) {
            storeId = storeList.get(0).getId();
        }
        agentStoreListAdapter.notifyDataSetChanged();
        // Each store page, load-more pages included, restarts the classifications at page 1 for
        // the selected store.
        pageNum = 1;
        getClassification();
    }

    @Override
    public void showNoStore(String msg) {

    }


    /**
     * 利用系统方法 可以隐藏掉软键盘  传入任何一个view 拿到InputtmethodManager
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new-classification screen must also return result code 100; any other result, a
        // cancel for example, leaves the list unchanged.
        if (requestCode == NEWCLASSIFICATION && resultCode == NEWCLASSIFICATION) {
            pageNum = 1;
            pageSize = 10;
            classificationList.clear();
            getClassification();
        } else if (requestCode == 300 && resultCode == 100) {
            pageNum = 1;
            pageSize = 10;
            classificationList.clear();
            getClassification();
        }
    }
}
