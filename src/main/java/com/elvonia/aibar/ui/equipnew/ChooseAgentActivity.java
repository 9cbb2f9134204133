/*
 * Lets the user pick an agent below the current user, then one of that agent's stores, and sends a
 * transfer request for the equipment passed in through the intent. Agents load through
 * getLowerLevelList. Each agent page that arrives in showLowerLevelList selects the first agent if
 * none is chosen yet and reloads that agent's stores from page one. Tapping an agent switches
 * lowerId and reloads the stores; tapping a store opens a confirmation dialog whose positive
 * button builds the transfer map for the presenter. Results come back through the
 * ChooseLowerLevelView callbacks, which also close the waiting dialog that getLowerLevelList
 * opens.
 */
package com.elvonia.aibar.ui.equipnew;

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
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.LowerLevelListPresenterImpl;
import com.elvonia.aibar.mvp.view.ChooseLowerLevelView;
import com.elvonia.aibar.ui.adapter.LowerLevelAdapter;
import com.elvonia.aibar.ui.adapter.LowerLevelStoreManagementListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipmentHBDialog2;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAgentActivity extends BaseActivity<LowerLevelListPresenterImpl> implements ChooseLowerLevelView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    private String keyWord;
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
    @BindView(R.id.empty_page)
    View empty_page;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Page size for both requests. The reset handlers set it back to 10, and no code here changes
     * it to anything else.
     */
    private int pageSize = 10;
    /**
     * Page counter for the selected agent's store list, sent by getLowerLevelStoreList.
     */
    private int pageNum = 1;
    /**
     * Page counter for the agent list, sent by getLowerLevelList.
     */
    private int pageNumStore = 1;
    /**
     * Index of the agent row drawn as selected; the adapter callback compares each bound position
     * with it.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    private int checkNum = 0;
    private List<LowerLevelListBeans.PmsAgentListBean> lowerLevelList;
    private LowerLevelAdapter lowerLevelAdapter;
    private LowerLevelStoreManagementListAdapter storeManagementListAdapter;
    private List<LowerLevelStoreListBeans.ListBean> storeList;
    /**
     * Equipment to transfer. initViews replaces this empty list with the serializable "list"
     * extra.
     */
    private List<EquipmentBean> checkList = new ArrayList<>();

    /**
     * Equipment count from the intent, shown in the confirmation dialog title.
     */
    private int listNum;
    private String upStoreId;
    /**
     * Id of the selected agent. An empty value means no agent is chosen, which makes
     * showLowerLevelList pick the first loaded agent.
     */
    private String lowerId;
    private String lowerName;
    /**
     * Filled from intent extras. agentLevel filters the agent query; isRevoke through agentName
     * are copied unchanged into the transfer map. The intent's agentName goes only into the
     * transfer map, while the search query sends keyWord under the same key.
     */
    private String agentLevel;
    private String isRevoke;
    private String equipmentNumber;
    private String remark;
    private String startTime;
    private String endTime;
    private String category;
    private String agentName;



    @Override
    protected LowerLevelListPresenterImpl initPresener() {
        return new LowerLevelListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_lowerlevel);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("选择下级");
    }
    @Override
    protected void initBundleData() {

    }


    @Override
    public void initViews() {
        // listNum defaults to 0 when its extra is absent, and each string extra stays null when
        // absent.
        listNum = getIntent().getIntExtra("listNum", 0);
        upStoreId = getIntent().getStringExtra("storeId");
        agentLevel = getIntent().getStringExtra("agentLevel");
        isRevoke = getIntent().getStringExtra("isRevoke");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        remark = getIntent().getStringExtra("remark");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        category = getIntent().getStringExtra("category");
        agentName = getIntent().getStringExtra("agentName");
        // Unchecked cast: the caller must put a List of EquipmentBean under "list".
        checkList = (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> {
            finish();
        });
        // storeList must exist before the adapters and handlers below read or clear it.
        storeList = new ArrayList<>();

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A search starts over. Both page counters go back to 1, both lists are emptied,
                // and lowerId is blanked, so the first agent of the new result becomes the
                // selection and matches currentPosition 0.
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
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions are not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Same reset as the search button, run when the keyboard's search action
                    // fires; returning true marks that action as handled.
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageNumStore = 1;
                    pageSize = 10;
                    storeList.clear();
                    lowerId = "";
                    currentPosition = 0;
                    lowerLevelList.clear();
                    getLowerLevelList();
                    return true;
                }

                return false;
            }
        });
        // 下级
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling refreshLayoutStore reloads the agent list from page 1. lowerId is kept,
                // so once the reload arrives the same agent's stores are fetched again and the
                // highlight stays on currentPosition.
                pageNumStore = 1;
                storeList.clear();
                lowerLevelList.clear();
                getLowerLevelList();
                // The indicator stops as soon as the request is issued, not when its data arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next agent page and appends it; showLowerLevelList then also
                // reloads the selected agent's stores from page 1.
                pageNumStore++;
                getLowerLevelList();
                refreshLayout.finishLoadMore();
            }
        });

        // 门店
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling refresh_Layout restarts the selected agent's store list. Load-more below
                // fetches the next page: with pages 1 and 2 loaded it asks for pageNum 3 and
                // appends the result.
                pageNum = 1;
                pageSize = 10;
                storeList.clear();
                getLowerLevelStoreList();
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getLowerLevelStoreList();
                refreshLayout.finishLoadMore();
            }
        });


        // The handlers above read lowerLevelList only when they fire, so creating it here is early
        // enough for user actions.
        lowerLevelList = new ArrayList<>();

        lowerLevelAdapter = new LowerLevelAdapter(mContext, lowerLevelList);
        recyclerViewLowerlevel.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewLowerlevel.setAdapter(lowerLevelAdapter);
        recyclerViewLowerlevel.addItemDecoration(new LinearLayoutItemDecoration(5));
        lowerLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Selecting an agent moves the highlight, using a full redraw so the old row loses
                // it, and restarts that agent's store list at page 1.
                currentPosition = position;
                lowerLevelAdapter.notifyDataSetChanged();
                pageNum = 1;
                lowerId = lowerLevelList.get(position).getId();

                storeList.clear();

                getLowerLevelStoreList();
            }
        });
        lowerLevelAdapter.setCallBack(new LowerLevelAdapter.CallBack() {
            @Override
            public <T> void convert(LowerLevelAdapter.LowerLevelViewHolder holder, T entity, int position) {
                // Runs for every bound row. Rows are recycled, so the row at currentPosition gets
                // the highlight background and bold blue text, and every other row is explicitly
                // set back to white and black.
                LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_lower_level);
                TextView tvLowerName = holder.itemView.findViewById(R.id.tv_lower_name);
                if (position == currentPosition) {
                    linearLayout.setBackground(getResources().getDrawable(R.color.lineColor));
                    tvLowerName.setTextColor(getResources().getColor(R.color.blue11));
                    tvLowerName.getPaint().setFakeBoldText(true);
                } else {
                    linearLayout.setBackground(getResources().getDrawable(R.color.white));
                    tvLowerName.setTextColor(getResources().getColor(R.color.black));
                    tvLowerName.getPaint().setFakeBoldText(false);
                }

            }
        });

        storeManagementListAdapter = new LowerLevelStoreManagementListAdapter(mContext, storeList);
        recyclerViewStores.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStores.setAdapter(storeManagementListAdapter);
        recyclerViewStores.addItemDecoration(new LinearLayoutItemDecoration(5));
        storeManagementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Tapping a store asks for confirmation before anything is transferred to it.
                showDialog(storeList.get(position));
            }
        });

    }
    /**
     * The dialog title shows the store name and the equipment total; for listNum 3 the count text
     * is "3" followed by the unit suffix. The message shows the store's mobile phone.
     */
    private void showDialog(LowerLevelStoreListBeans.ListBean bean){
        EquipmentHBDialog2 dialog = new EquipmentHBDialog2(ChooseAgentActivity.this);

        dialog.setMessage(bean.getMobilePhone())
                .setTitle(bean.getStoreName(), "设备总计",listNum+"台")
                .setSingle(false).setOnClickBottomListener(new EquipmentHBDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Each checked item becomes a map of value (the equipment number as text) and id,
                // so two checked items give a two-entry "num" list.
                List list = new ArrayList<>();
                for (int i = 0; i < checkList.size(); i++) {
                    Map map = new HashMap<>();
                    map.put("value", checkList.get(i).getEquipmentNumber() + "");
                    map.put("id", checkList.get(i).getId());
                    list.add(map);
                }
                HashMap<String, Object> map = new HashMap<>();

                map.put("num",list);
                // The sender is the stored userId, or an empty string if it is unset; the
                // receiving agent is lowerId, and storeId is the tapped store.
                map.put("agentNumber", SPUtils.getData("userId", ""));
                map.put("agentMerchantNumber",lowerId);
                map.put("isRevoke",isRevoke);
                map.put("equipmentNumber",equipmentNumber);
                map.put("remark",remark);
                map.put("startTime",startTime);
                map.put("endTime",endTime);
                map.put("category",category);
                map.put("agentName",agentName);
                map.put("storeId",bean.getId());

                // The dialog closes before the request is sent; the outcome arrives through the
                // view callbacks.
                dialog.dismiss();
                mPresener.transferEquipment(map);

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();

            }
        }).show();

    }

    private void getLowerLevelStoreList() {
        // Only a first-page request hides kkryLayout; later pages leave it as it is. No waiting
        // dialog is opened here, although showLowerLevelStoreList closes one.
        if (pageNum==1) kkryLayout.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", lowerId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getLowerLevelStoreList(map);
    }
    /**
     * 获取下级
     */
    private void getLowerLevelList() {
        // Opens the waiting dialog that the view callbacks close.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", pageSize);
        map.put("agentLevel", agentLevel);
        // keyWord stays null until the first search, so the initial load sends agentName as null.
        map.put("agentName", keyWord);
        mPresener.getLowerLevelList(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String tip) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void initData() {
        // The first agent load, whose result then triggers the first store load.
        searchEt.setHint("请输入代理名称");

        getLowerLevelList();

    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void showLowerLevelList(LowerLevelListBeans lowerLevelListBeans) {
        // Results are appended, not replaced, so any caller that restarts paging must clear
        // lowerLevelList first, as search and refresh do.
        if (pageNumStore==1) kkryLayout.setVisibility(View.GONE);
        lowerLevelList.addAll(lowerLevelListBeans.getPmsAgentList());

        // If no agent is chosen yet (first load or after a search), the first entry becomes the
        // selection, matching currentPosition 0 used by the highlight.
        if (StringUtils.isEmpty(lowerId)){
            lowerId = lowerLevelList.get(0).getId();
            lowerName = lowerLevelList.get(0).getAgentName();
        }

        lowerLevelAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        empty_page.setVisibility(View.GONE);
        ll_info.setVisibility(View.VISIBLE);

        // 获取对应下级的门店
        pageNum = 1;
        // Every agent page, including load-more, restarts the store list at page 1 for lowerId.
        storeList.clear();
        getLowerLevelStoreList();

    }

    @Override
    public void showLowerLevelStoreList(LowerLevelStoreListBeans beans) {
        // Appends the page. Refresh and agent switches clear storeList before they request, so
        // page 1 is never added twice.
        storeList.addAll(beans.getList());
        storeManagementListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // kkryLayout is shown only when no stores are listed; an error on a later page only shows
        // a toast.
        if (storeList.size()==0) {
            storeManagementListAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showEmptyPage() {
        // The empty page replaces the content only when no agent has loaded; an empty later page
        // keeps what is already shown.
        if (lowerLevelList.size()==0){
            empty_page.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }
        WaitingDialog.closeDialog();
    }


    @Override
    public void showToast(String msg) {
        // Besides showing the message, this reports RESULT_OK with an empty intent and closes the
        // screen, so the caller receives RESULT_OK.
        ToastUtil.showToast(mContext, msg);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 200 returns RESULT_OK, this screen closes as
        // well.
        if (resultCode == RESULT_OK && requestCode == 200) {
            finish();
        }
    }
}
