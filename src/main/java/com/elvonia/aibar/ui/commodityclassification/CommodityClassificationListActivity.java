/*
 * Shows two linked lists: a paged list of stores and the paged commodity classifications of the
 * selected store, with keyword search and pin-to-top by long press. Loading starts in initData
 * with the first store page. Each store result picks a store if none is chosen and then requests
 * classification page 1. Requests go to the presenter as parameter maps, and the
 * CommodityClassificationView methods implemented here append the results to the lists that back
 * both adapters. The fields pageNum, storeId, keyWord and classificationLoadingMore are shared by
 * every trigger and decide what the next classification request asks for.
 */
package com.elvonia.aibar.ui.commodityclassification;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.elvonia.aibar.entity.ClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.model.callback.OnItemLongClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityClassificationPresenterImpl;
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

/**
 * 商品分类
 */

public class CommodityClassificationListActivity extends BaseActivity<CommodityClassificationPresenterImpl> implements CommodityClassificationView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Page size of classification requests; every reset path sets it back to 10 and nothing here
     * sets any other value.
     */
    private int pageSize = 10;
    /**
     * Classification page to request next; 1 means a fresh load, which getClassification turns
     * into a cleared list.
     */
    private int pageNum = 1;
    /**
     * Store page to request next; getStoreList always asks for 15 stores per page.
     */
    private int pageNumStore = 1;
    /**
     * True only while a classification load-more is outstanding, so showErrorMsg can tell a failed
     * load-more from other failures.
     */
    private boolean classificationLoadingMore = false;
    /**
     * Text of the last search; it stays applied to refreshes, store switches and load-more until
     * the next search replaces it, and an empty value sends no name filter.
     */
    private String keyWord;
    private CommodityClassificationAdapter commodityClassificationAdapter;
    /**
     * Backing list of commodityClassificationAdapter; it is only cleared and appended to, never
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<ClassificationBeans.BccListBean> classificationList;

    private List<AgentStoreListBeans.AgentStoreListBean> storeList;
    /**
     * Id of the selected store, set by a store tap or, while still empty, from the first store of
     * a loaded page.
     */
    private String storeId;
    private AgentStoreListAdapter agentStoreListAdapter;
    /**
     * Adapter position of the highlighted store, compared in the adapter callback to style the
     * selected row.
     */
    private int currentPosition = 0;
    /**
     * Request and result code checked in onActivityResult; when both match, classifications reload
     * from page 1.
     */
    private final int NEWCLASSIFICATION = 100;

    private PopupWindow popupWindow;
    private View popView;
    private TextView tv_top;
    /**
     * Id of the classification last long-pressed; setTop sends it.
     */
    private String classificationId;

    @Override
    protected CommodityClassificationPresenterImpl initPresener() {
        return new CommodityClassificationPresenterImpl(this, this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_classification_send);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("商品分类");
    }

    @Override
    public void initViews() {

        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Search starts over at page 1 with the new keyword; the list is cleared here and again
        // inside getClassification.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                classificationList.clear();
                getClassification();
            }
        });

        // The keyboard's search action runs the same reset as the search button and also hides the
        // keyboard; returning true consumes it, other actions fall through.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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

        // Refresh restarts at store page 1 and clears both lists, because the classifications
        // belong to the stores being reloaded; the indicator is finished at once, not when the
        // response arrives.
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumStore = 1;
                storeList.clear();
                classificationList.clear();
                getStoreList();
                refreshLayout.finishRefresh();
            }
        });
        // Loads the next store page; showStoreList then also reloads classification page 1 for the
        // selected store.
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
                classificationList.clear();
                getClassification();
                refreshLayout.finishRefresh();
            }
        });
        // Advances the page and sets the load-more flag, which showClassificationList and
        // showErrorMsg clear again.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                classificationLoadingMore = true;
                getClassification();
                refreshLayout.finishLoadMore();
            }
        });

        // The adapters get these exact list instances, so every later clear or addAll shows once
        // notifyDataSetChanged runs.
        classificationList = new ArrayList<>();
        storeList = new ArrayList<>();
        commodityClassificationAdapter = new CommodityClassificationAdapter(mContext, classificationList);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.setAdapter(commodityClassificationAdapter);
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(5));
        // A tap opens RelationCommodityActivity with the tapped classification and the current
        // store.
        commodityClassificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, RelationCommodityActivity.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("classificationId", classificationList.get(position).getId());
                startActivity(intent);
            }
        });
        // Remembers the classification for setTop and labels the popup: status "1" gets the unpin
        // text, any other status the pin text; the popup drops below the row's name view.
        commodityClassificationAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                classificationId = classificationList.get(position).getId();
                if ("1".equals(classificationList.get(position).getStatus())) {
                    tv_top.setText("取消置顶");
                } else {
                    tv_top.setText("置顶该分类");
                }
                popupWindow.showAsDropDown(view.findViewById(R.id.tv_name));
            }
        });

        agentStoreListAdapter = new AgentStoreListAdapter(mContext, storeList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(agentStoreListAdapter);
        agentStoreListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The new position is stored before notifyDataSetChanged so the rebinding moves
                // the highlight; then classifications reload from page 1 for the new store.
                currentPosition = position;
                agentStoreListAdapter.notifyDataSetChanged();
                storeId = storeList.get(position).getId();
                pageNum = 1;
                classificationList.clear();
                getClassification();
            }
        });
        // Called for each bound row; the row matching currentPosition gets the line-colour
        // background and blue bold text, and every other row is reset to white and black, since
        // recycled rows keep their earlier styling.
        agentStoreListAdapter.setCallBack(new AgentStoreListAdapter.CallBack() {
            @Override
            public <T> void convert(AgentStoreListAdapter.StockStoreViewHolder holder, T value, int currentPosition) {
                LinearLayout ll_stock_store = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView tv_store = holder.itemView.findViewById(R.id.tv_store);
                if (currentPosition == CommodityClassificationListActivity.this.currentPosition) {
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
        initPopwindow();
    }

    /**
     * Builds one classification request from the shared state. For page 1 it clears the list,
     * hides the empty view and drops the load-more flag, so callers only need to set pageNum.
     */
    private void getClassification() {
        if (pageNum == 1) {
            classificationLoadingMore = false;
            classificationList.clear();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Uses the selected store; if none is selected while stores are loaded, it falls back to
        // the first store.
        if (!StringUtils.isEmpty(storeId)) {
            map.put("storeIds", storeId);
        } else if (storeList.size() == 0) {
            map.put("storeIds", storeId);
        } else {
            map.put("storeIds", storeList.get(0).getId());
        }
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("name", keyWord);
        }
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getClassification(map);
    }

    /**
     * Requests a store page for the agent whose userId and role code are saved in SPUtils; page 1
     * empties storeList first.
     */
    private void getStoreList() {
        if (pageNumStore == 1) {
            storeList.clear();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", 15);
        mPresener.getStoreList(map);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入分类名称");
        // Only stores are requested at start; classifications follow from showStoreList.
        getStoreList();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showStoreList(AgentStoreListBeans agentStoreListBeans) {
        // Appends the page, keeps an existing selection or picks the first store when none was
        // chosen, then reloads classification page 1, so a store load-more also resets the
        // classification paging.
        storeList.addAll(agentStoreListBeans.getAgentStoreList());
        if (StringUtils.isEmpty(storeId)) {
            storeId = storeList.get(0).getId();
        }
        agentStoreListAdapter.notifyDataSetChanged();
        pageNum = 1;
        getClassification();
    }

    @Override
    public void showClassificationList(ClassificationBeans classificationBeans) {
        // Clearing the flag first keeps a later error from stepping pageNum back for a page that
        // arrived; the new page is appended below the earlier ones.
        classificationLoadingMore = false;
        classificationList.addAll(classificationBeans.getBccList());
        commodityClassificationAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty view appears only when nothing is listed at all, so an error on a later page
        // keeps the rows already shown.
        if (classificationList.size() == 0) {
            commodityClassificationAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
        }
        // The page advanced by a failed load-more goes back, so the next load-more requests it
        // again. A failed pin request leaves it.
        if (classificationLoadingMore && pageNum > 1) {
            pageNum--;
        }
        classificationLoadingMore = false;
        WaitingDialog.closeDialog();
    }

    @Override
    public void showNoStore(String msg) {
        // Clears the screen and shows the message only when no store has been loaded; a failing
        // later store page leaves both lists as they are.
        if (storeList.size() == 0) {
            storeList.clear();
            agentStoreListAdapter.notifyDataSetChanged();
            classificationList.clear();
            commodityClassificationAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(mContext, msg);
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void setTopSuccess() {
        // After pinning or unpinning, the list reloads from page 1 so it reflects the change.
        pageNum = 1;
        classificationList.clear();
        getClassification();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both matching code pairs reload classifications from page 1 with the current store and
        // keyword; any other result is ignored.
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

    /**
     * 初始化popupwindow
     */
    private void initPopwindow() {
        // Inflated once; every long press reuses this popup and tv_top and only changes the label.
        popView = LayoutInflater.from(mContext).inflate(R.layout.pop_top, null);
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Outside touch together with a background drawable lets a tap outside close the popup;
        // the drawable is fully transparent so nothing extra is drawn.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        tv_top = popView.findViewById(R.id.tv_top);

        tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the popup closes; its outcome arrives in
                // setTopSuccess or showErrorMsg.
                setTop();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 置顶
     */
    private void setTop() {
        // Sends only the id of the last long-pressed classification; whether it becomes pinned or
        // unpinned is not part of the request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", classificationId);
        mPresener.setTop(map);
    }

}
