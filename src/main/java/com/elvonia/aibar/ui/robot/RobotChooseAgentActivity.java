/*
 * Lets the user choose a lower-level agent and then one of that agent's stores as the target of a
 * robot transfer. initBundleData reads the robot ids, robot count, transfer type and all-ids flag
 * from the intent, and initData then asks the presenter for the agent list. Each agent page that
 * comes back selects the first agent if none is chosen yet, and reloads that agent's stores from
 * page one. Tapping a store opens a confirmation dialog, and its positive button sends the
 * transfer request to the presenter. The presenter then calls showToast, which returns RESULT_OK
 * and closes the screen.
 */
package com.elvonia.aibar.ui.robot;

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
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RobotChooseAgentPresenterImpl;
import com.elvonia.aibar.mvp.view.RobotChooseAgentView;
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

/**
 * Serves as the presenter's view: the callbacks showLowerLevelList, showLowerLevelStoreList,
 * showErrorMsg, showEmptyPage and showToast drive the list contents, the empty states and the end
 * of the screen.
 */
public class RobotChooseAgentActivity extends BaseActivity<RobotChooseAgentPresenterImpl> implements RobotChooseAgentView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.empty_page)
    View empty_page;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    private String keyWord;
    //分页加载
    private int pageSize = 10;
    /**
     * Page counter of the store list, paged by refresh_Layout; it goes back to 1 whenever the
     * selected agent changes or an agent page arrives.
     */
    private int pageNum = 1;
    /**
     * Page counter of the agent list, paged by refreshLayoutStore and sent as pageNum by
     * getLowerLevelList.
     */
    private int pageNumStore = 1;

    private LowerLevelAdapter lowerLevelAdapter;
    private LowerLevelStoreManagementListAdapter storeManagementListAdapter;
    private List<LowerLevelListBeans.PmsAgentListBean> lowerLevelList;
    /**
     * Id of the agent whose stores are listed and who receives the robots; when it is empty, the
     * next agent page selects its first entry.
     */
    private String lowerId, lowerName;
    /**
     * Adapter position of the highlighted agent row, tracked separately from lowerId.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    private List<LowerLevelStoreListBeans.ListBean> storeList;
    /**
     * Robot count taken from the intent, shown only in the confirmation dialog.
     */
    private int checkNum = 0;
    /**
     * Both values come from the intent and are passed through unchanged to the transfer request;
     * transferType also filters the agent query as agentLevel.
     */
    private String transferType, isAllIds;
    private List<String> robotIdList;


    @Override
    protected RobotChooseAgentPresenterImpl initPresener() {
        return new RobotChooseAgentPresenterImpl(this, this, mContext);
    }

    /**
     * Loading feedback comes from WaitingDialog directly, so these view hooks do nothing.
     */
    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_lowerlevel);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择下级");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> {
            finish();
        });
        storeList = new ArrayList<>();
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search resets both pagers and empties both lists, clears lowerId so the
                // first result becomes the selected agent, and moves the highlight back to row 0.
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
                // Only the keyboard's search action runs the same reset and reload as the button;
                // any other action returns false and is left to the system.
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
                    return true;
                }
                return false;
            }
        });
        refreshLayoutStore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads agents from their first page without clearing lowerId or
                // currentPosition, so the stores loaded afterwards stay on the agent chosen
                // before.
                pageNumStore = 1;

                storeList.clear();
                lowerLevelList.clear();
                getLowerLevelList();

                // The indicator stops at once rather than when the presenter answers.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutStore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // showLowerLevelList appends the next agent page and then reloads the current
                // agent's stores from page 1.
                pageNumStore++;

                getLowerLevelList();

                refreshlayout.finishLoadMore();
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts the store list of the current lowerId; the agent list is left as is.
                pageNum = 1;
                pageSize = 10;
                storeList.clear();
                getLowerLevelStoreList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next store page for the same lowerId; showLowerLevelStoreList
                // appends it.
                pageNum++;
                getLowerLevelStoreList();
                refreshlayout.finishLoadMore();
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
                // Moves the highlight to the tapped row, makes that agent the transfer target and
                // reloads its stores from page 1.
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
            public <T> void convert(LowerLevelAdapter.LowerLevelViewHolder holder, T item, int position) {
                LinearLayout llLowerLevel = holder.itemView.findViewById(R.id.ll_lower_level);
                TextView tvLowerName = holder.itemView.findViewById(R.id.tv_lower_name);
                // The row whose position equals currentPosition gets the highlight background, a
                // blue bold name; every other row is reset to white and black, because recycled
                // holders keep their old styling.
                if (position == currentPosition) {
                    llLowerLevel.setBackground(getResources().getDrawable(R.color.lineColor));
                    tvLowerName.setTextColor(getResources().getColor(R.color.blue11));
                    tvLowerName.getPaint().setFakeBoldText(true);
                } else {
                    llLowerLevel.setBackground(getResources().getDrawable(R.color.white));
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
            public void onItemClick(View view, int position) {
                // The tapped store becomes the storeId of the transfer request.
                showDialog(storeList.get(position));

            }
        });

    }

    /**
     * Fills the dialog with the store's phone as the message, its name as the title and a device
     * total; for example, a checkNum of 3 shows "3台".
     */
    private void showDialog(LowerLevelStoreListBeans.ListBean infoBean) {
        EquipmentHBDialog2 dialog = new EquipmentHBDialog2(this);
        dialog.setMessage(infoBean.getMobilePhone()).setTitle(infoBean.getStoreName(), "设备总计", checkNum + "台").setSingle(false).setOnClickBottomListener(new EquipmentHBDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                HashMap<String, Object> map = new HashMap<>();
                // updateUser and agentId are both the logged-in user id stored in SPUtils, and
                // roleCode comes from the stored "code" entry.
                map.put("updateUser", SPUtils.getData("userId", ""));
                map.put("agentId", SPUtils.getData("userId", ""));
                map.put("roleCode", SPUtils.getData("code", ""));
                map.put("transferType", transferType);
                // toAgentId is the currently selected agent, so the transfer goes to the
                // highlighted agent.
                map.put("toAgentId", lowerId);
                map.put("robotIdList", robotIdList);
                map.put("storeId", infoBean.getId());
                map.put("isAllIds", isAllIds);
                // The dialog is dismissed here. showToast ends the whole screen once the
                // presenter reports back.
                dialog.dismiss();
                // The presenter's reply arrives through showToast, or through showErrorMsg.
                mPresener.transferRobot(map);
            }

            @Override
            public void onNegtiveClick() {

                dialog.dismiss();
            }
        }).show();

    }


    private void getLowerLevelStoreList() {
        // On the first page, the empty-stores layout is hidden before the request so an earlier
        // empty state does not linger.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", lowerId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getLowerLevelStoreList(map);

    }

    private void getLowerLevelList() {
        // Each agent request opens the waiting dialog, which is closed by showLowerLevelList,
        // showLowerLevelStoreList, showErrorMsg or showEmptyPage.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Agents are queried as children of the logged-in user; agentName holds the last search
        // text and stays unset until the first search.
        map.put("parentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNumStore);
        map.put("pageSize", pageSize);
        map.put("agentLevel", transferType);
        map.put("agentName", keyWord);
        mPresener.getLowerLevelList(map);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入代理名称");
        getLowerLevelList();
    }

    @Override
    protected void initBundleData() {
        // checkNum defaults to 0 when the extra is missing.
        checkNum = getIntent().getIntExtra("checkNum", 0);
        transferType = getIntent().getStringExtra("transferType");
        isAllIds = getIntent().getStringExtra("isAllIds");
        // The robot ids are read as a serializable list and later sent as robotIdList.
        robotIdList = (List<String>) getIntent().getSerializableExtra("robotIdList");
    }

    @Override
    public void showLowerLevelList(LowerLevelListBeans bean) {
        // Only the first agent page hides the empty-stores layout.
        if (pageNumStore == 1) {
            kkryLayout.setVisibility(View.GONE);
        }
        lowerLevelList.addAll(bean.getPmsAgentList());
        // Later pages keep the existing choice, because the first agent is taken only when
        // StringUtils.isEmpty reports lowerId as empty.
        if (StringUtils.isEmpty(lowerId)) {
            lowerId = lowerLevelList.get(0).getId();
            lowerName = lowerLevelList.get(0).getAgentName();
        }
        lowerLevelAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        empty_page.setVisibility(View.GONE);
        ll_info.setVisibility(View.VISIBLE);
        // Every agent page, including a load-more, restarts the store list of the selected agent.
        pageNum = 1;
        storeList.clear();
        getLowerLevelStoreList();

    }

    @Override
    public void showLowerLevelStoreList(LowerLevelStoreListBeans bean) {
        // Store pages accumulate; callers clear storeList before requesting page 1.
        storeList.addAll(bean.getList());
        storeManagementListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();


    }

    @Override
    public void closeAPP(String message) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty-stores layout appears only if no stores are loaded yet; an error on a later
        // page leaves the loaded stores visible.
        if (storeList.size() == 0) {
            storeManagementListAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();


    }

    @Override
    public void showEmptyPage() {
        // The empty page replaces the agent/store panel only when no agents are loaded; an empty
        // load-more leaves the list shown.
        if (lowerLevelList.size() == 0) {
            empty_page.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
        }
        WaitingDialog.closeDialog();

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
        // A successful transfer returns RESULT_OK with an empty intent so the caller can react.
        this.setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 200 also closes this screen; any other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    finish();
                    break;

            }
        }

    }

    @Override
    public void onDismiss() {

    }
}
