/*
 * Lets the user pick one of their own sub-agents, then one of that agent's stores, and send the
 * goods passed in by the caller out of stock to that store. initData requests the agent list, and
 * the agent reply triggers a store-list request for the selected agent. Taps, search and the two
 * pull-to-refresh layouts restart or extend these two paged requests. A tap on a store opens a
 * confirmation dialog, whose confirm builds the out-stock request. The presenter reports results
 * through the show callbacks. Those callbacks append rows, switch between the empty and content
 * views, and close the loading dialog.
 */
package com.elvonia.aibar.ui.commoditysotck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.LowerLevelListPresenterImpl;
import com.elvonia.aibar.mvp.view.ChooseLowerLevelView;
import com.elvonia.aibar.ui.adapter.LowerLevelAdapter;
import com.elvonia.aibar.ui.adapter.LowerLevelStoreManagementListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.GoodsOutStockDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择下级
 */
public class ChooseLowerlevelActivity extends BaseActivity<LowerLevelListPresenterImpl> implements ChooseLowerLevelView, WaitingDialog.onMyDismissListener {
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
    @BindView(R.id.recyclerView_lowerlevel)
    RecyclerView recyclerViewLowerlevel;
    @BindView(R.id.recyclerView_stores)
    RecyclerView recyclerViewStores;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.refresh_Layout_store)
    SmartRefreshLayout refreshLayoutStore;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    /**
     * pageNum pages the store list (refresh_Layout, getLowerLevelStoreList), and pageNumStore
     * pages the agent list (refreshLayoutStore, getLowerLevelList). Both start at 1 and share
     * pageSize.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int pageNumStore = 1;
    private List<LowerLevelListBeans.PmsAgentListBean> lowerLevelList;
    private LowerLevelAdapter lowerLevelAdapter;
    /**
     * Index of the highlighted agent row; the adapter's convert callback compares each row
     * position against it.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    private String keyWord;
    /**
     * Id of the selected agent. It is sent as agentId when loading stores and as acceptId when
     * sending goods; an empty value makes showLowerLevelList select the first agent.
     */
    private String lowerId;
    private String lowerName;
    private int checkNum = 0;
    /**
     * Replaced in initViews by the intent's "list" extra; these goods are shown in the dialog, and
     * their checked counts are sent on confirm.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> checkList  = new ArrayList<>();
    /**
     * Store id from the intent, sent as fromstoreId in the out-stock request.
     */
    private String upStoreId;
    @BindView(R.id.empty_page)
    View empty_page;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    private LowerLevelStoreManagementListAdapter storeManagementListAdapter;
    private List<LowerLevelStoreListBeans.ListBean> storeList;

    @Override
    protected LowerLevelListPresenterImpl initPresener() {
        return new LowerLevelListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_lowerlevel);
    }

    @Override
    protected void initToolBar(TextView mTitleText) {
        mTitleText.setText("选择下级");
    }

    @Override
    public void initViews() {
        // Both extras must be put on the intent by the caller; "list" is cast straight to the
        // goods list type.
        upStoreId = getIntent().getStringExtra("storeId");
        checkList = (List<PersonageCommodityBean.PmsEquipmentListBean>) getIntent().getSerializableExtra("list");
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        storeList = new ArrayList<>();
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search resets both pagers and clears the selected agent and the highlight.
                // The first agent of the filtered result then becomes selected.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageNumStore = 1;
                pageSize = 10;
                storeList.clear();
                lowerId = "";
                currentPosition = 0;
                lowerLevelList.clear();
                getLowerLevelList();
            }
        });


        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * 一般这里的 v 就是 EditText
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the query, with the same resets as the
                // search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageNumStore = 1;
                    pageSize = 10;
                    storeList.clear();
                    lowerId = "";
                    currentPosition = 0;
                    lowerLevelList.clear();
                    getLowerLevelList();
                    //返回 true 是把处理掉，外面不再处理了，false则继续处理
                    return true;
                }
                return false;
            }
        });

        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads agents from page 1 but keeps lowerId, so the same agent's stores are
                // reloaded once the reply arrives.
                pageNumStore = 1;
                storeList.clear();
                lowerLevelList.clear();
                getLowerLevelList();
                // The spinner stops as soon as the request is sent, not when the reply arrives.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Agents are appended, because getLowerLevelList clears only on page 1.
                // showLowerLevelList then restarts the store list at page 1 for the selected
                // agent.
                pageNumStore++;
                getLowerLevelList();
                refreshLayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the selected agent's stores from page 1.
                pageNum = 1;
                storeList.clear();
                getLowerLevelStoreList();
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, going from page 1 to page 2 asks for rows 11 to 20 with pageSize 10
                // and appends them.
                pageNum++;
                getLowerLevelStoreList();
                refreshLayout.finishLoadMore();
            }
        });


        lowerLevelList = new ArrayList<>();
        lowerLevelAdapter = new LowerLevelAdapter(mContext, lowerLevelList);
        recyclerViewLowerlevel.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewLowerlevel.setAdapter(lowerLevelAdapter);
        recyclerViewLowerlevel.addItemDecoration(new LinearLayoutItemDecoration(5));

        lowerLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Selecting an agent moves the highlight, stores its id and name, and restarts its
                // store list at page 1.
                currentPosition = position;
                // Rebinding every row lets convert clear the old highlight as well as draw the new
                // one.
                lowerLevelAdapter.notifyDataSetChanged();
                lowerId = lowerLevelList.get(position).getId();
                lowerName = lowerLevelList.get(position).getAgentName();
                pageNum = 1;
                storeList.clear();
                getLowerLevelStoreList();
            }
        });

        lowerLevelAdapter.setCallBack(new LowerLevelAdapter.CallBack() {
            @Override
            public <T> void convert(LowerLevelAdapter.LowerLevelViewHolder holder, T data, int positon) {
                LinearLayout lowerLayout = holder.itemView.findViewById(R.id.ll_lower_level);
                TextView lowerName = holder.itemView.findViewById(R.id.tv_lower_name);
                // The row at currentPosition gets the selected background, blue text and bold;
                // every other row is reset, because rows are reused for other positions.
                if (positon == currentPosition) {
                    lowerLayout.setBackground(getResources().getDrawable(R.color.lineColor));
                    lowerName.setTextColor(getResources().getColor(R.color.blue11));
                    lowerName.getPaint().setFakeBoldText(true);
                } else {
                    lowerLayout.setBackground(getResources().getDrawable(R.color.white));
                    lowerName.setTextColor(getResources().getColor(R.color.black));
                    lowerName.getPaint().setFakeBoldText(false);
                }
            }
        });


        storeManagementListAdapter = new LowerLevelStoreManagementListAdapter(mContext, storeList);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStores.setAdapter(storeManagementListAdapter);
        recyclerViewStores.addItemDecoration(new LinearLayoutItemDecoration(5));
        storeManagementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the send dialog for the tapped store.
                showDialog(storeList.get(position));
            }
        });
    }

    private void showDialog(LowerLevelStoreListBeans.ListBean infoBean) {
        GoodsOutStockDialog dialog = new GoodsOutStockDialog(mContext);
        // The dialog shows the store's phone number, a title made of the store name, the leader
        // name and the selected agent's name, and the goods in checkList.
        dialog.setMessage(infoBean.getMobilePhone())
                .setTitle(infoBean.getStoreName() + "(" + infoBean.getLeaderName() + ")", lowerName)
                .setSingle(false)
                .setRecycleList(checkList)
                .setOnClickBottomListener(new GoodsOutStockDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        List<Map<String, String>> list = new ArrayList<>();

                        // Each good becomes one entry holding its checked count as a string and
                        // its id. For example, counts 3 and 1 give
                        // [{value:"3",id:a},{value:"1",id:b}].
                        for (int i = 0; i < checkList.size(); i++) {
                            Map<String, String> map = new HashMap<>();
                            map.put("value", checkList.get(i).getCheckednum()+"");
                            map.put("id", checkList.get(i).getId());
                            list.add(map);
                        }

                        // Combines the goods, the target store, the receiving agent, the source
                        // store and the current user id into one request.
                        Map<String, Object> map = new HashMap<>();
                        map.put("num", list);
                        map.put("storeId", infoBean.getId());
                        map.put("acceptId", lowerId);
                        map.put("fromstoreId", upStoreId);
                        map.put("userId", SPUtils.getData("userId", ""));

                        mPresener.goodsOutStock(map);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    private void getLowerLevelStoreList() {
        // Page 1 hides the no-stores layout and clears the list, so a new agent's stores start
        // empty; later pages append.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            storeList.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("agentId", lowerId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getLowerLevelStoreList(map);
    }

    private void getLowerLevelList() {
        // Page 1 clears the agents, so a refresh or new search starts from an empty list.
        if (pageNumStore == 1) {
            lowerLevelList.clear();
        }

        // The loading dialog opened here is closed by showLowerLevelList, showLowerLevelStoreList,
        // showErrorMsg or showEmptyPage.
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", pageSize);
        // keyWord is null until the first search, so the first load sends no name filter text.
        map.put("agentName", keyWord);
        mPresener.getLowerLevelList(map);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入代理/商户名称");
        // Starts the chain: agents first, and their reply then loads the stores.
        getLowerLevelList();
    }

    @Override
    public void showLowerLevelList(LowerLevelListBeans beans) {
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
        }
        // New agents are appended to the list; page 1 was already emptied by getLowerLevelList.
        lowerLevelList.addAll(beans.getPmsAgentList());
        // On the first load, or after a search cleared lowerId, the first agent becomes selected.
        // This matches currentPosition 0 and needs at least one agent in the list.
        if (StringUtils.isEmpty(lowerId)) {
            lowerId = lowerLevelList.get(0).getId();
            lowerName = lowerLevelList.get(0).getAgentName();
        }
        lowerLevelAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        empty_page.setVisibility(View.GONE);
        ll_info.setVisibility(View.VISIBLE);
        // Each agent reply resets the store pager and reloads the selected agent's stores from
        // page 1.
        pageNum = 1;
        getLowerLevelStoreList();
    }

    @Override
    public void showLowerLevelStoreList(LowerLevelStoreListBeans beans) {
        // Stores are appended; page 1 was cleared beforehand in getLowerLevelStoreList.
        storeList.addAll(beans.getList());
        storeManagementListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The no-stores layout appears only when nothing is loaded; an error while loading later
        // pages keeps the existing rows.
        if (storeList.size() == 0) {
            storeManagementListAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showEmptyPage() {
        // The empty page replaces the content only when there are no agents at all; an empty later
        // page leaves the loaded agents visible.
        if (lowerLevelList.size() == 0) {
            empty_page.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Success path: the message is shown, then the caller receives RESULT_OK and this screen
        // closes.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with request code 200 that returns RESULT_OK also closes this one.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }
    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * Loading is shown and hidden through WaitingDialog directly, so this callback and
     * closeLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
