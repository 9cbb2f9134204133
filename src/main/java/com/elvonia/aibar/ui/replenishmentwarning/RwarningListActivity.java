/*
 * Shows the replenishment-warning screen. It lists agents or, after drilling in, the stores under
 * one agent, together with summary counts of out-of-stock machines, out-of-stock items and the
 * out-of-stock rate. nowType picks the mode: 1 is the agent list backed by equipmentBeanList and
 * RwarningListAdapter1, and 2 is the store list backed by storeList and RwarningListStoreAdapter.
 * Search, pull-to-refresh and load-more branch on nowType to call either initRefreshData or
 * getRwarningStoreList, which build a request map for the presenter; results arrive through
 * showListInfo/showList or showRwarningStoreList. pageNum is the shared paging cursor: callers
 * reset it to 1 to start over, page 1 clears the backing list, and the result handlers advance it
 * after appending.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.entity.RWAgentInfoBean;
import com.elvonia.aibar.entity.RwarningStoreListBeans;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RwarningListPresenterImpl;
import com.elvonia.aibar.mvp.view.IRwarningListView;
import com.elvonia.aibar.ui.adapter.ChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.RwarningListAdapter;
import com.elvonia.aibar.ui.adapter.RwarningListAdapter1;
import com.elvonia.aibar.ui.adapter.RwarningListStoreAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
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
 * 补货预警
 */
public class RwarningListActivity extends BaseActivity<RwarningListPresenterImpl>
        implements IRwarningListView, WaitingDialog.onMyDismissListener, RwarningListAdapter.OnTfCallBack {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.return_layout)
    LinearLayout return_layout;
    @BindView(R.id.statctis_lin)
    LinearLayout statctis_lin;
    @BindView(R.id.equipcount_tv)
    TextView equipcount_tv;
    @BindView(R.id.count_tv)
    TextView commcount_tv;
    @BindView(R.id.rote_tv)
    TextView rote_tv;

    /**
     * Agent whose data is requested. It starts as the stored userId and is replaced when an agent
     * or store entry is opened, when returning to pid, or through onRefresh.
     */
    private String agentid;

    private List<RwarningStoreListBeans.PmsAgentStoreInfoListBean> storeList;
    private ImageView iv_cancle;
    /**
     * Parent agent id taken from the page-1 agent response when its flag is set (empty otherwise)
     * and from every store response; the return button and the statistics screen use it.
     */
    private String pid;
    private boolean isFlag;
    /**
     * Index in equipmentBeanList of the store-type entry last opened, read again when a store row
     * is clicked to get that entry's parent id.
     */
    private int agentPosition;
    private String keyWord;
    private int selectStockOutCommodity;
    private int StockOutEquipmentCount;
    private String outStockRate;
    /**
     * Taken from the isShowStore intent extra; when true the screen starts in store mode for the
     * logged-in user instead of the agent list.
     */
    private boolean isShowStore;
    @Override
    protected RwarningListPresenterImpl initPresener() {
        return new RwarningListPresenterImpl(this, this, mContext);
    }

    private List<PmsAgent> equipmentBeanList = new ArrayList<>();
    private RwarningListAdapter1 rwarningListAdapter;
    private RwarningListStoreAdapter rwarningListStoreAdapter;
    private String type, storeId;
    public int checkedNum = 0;
    private Dialog dialog;
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private int pageSize = 10, pageNum = 1, nowType = 1;// 1 代理商列表 2 商户列表

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rwarning_list);
    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("补货预警");
    }

    @Override
    public void initViews() {
        // Relies on initBundleData having already read isShowStore from the intent; if it has not,
        // the flag is still false and the agent list is used.
        if (isShowStore) {
            nowType = 2;
        }
        iv_cancle = findViewById(R.id.iv_cancle);
        storeList = new ArrayList<>();

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.INVISIBLE);

        search_et.setHint("请输入用户名称");

        rwarningListAdapter = new RwarningListAdapter1(mContext, equipmentBeanList);
        rwarningListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PmsAgent pmsAgent = equipmentBeanList.get(position);
                // An agent entry drills down: the same agent list is reloaded from page 1 with
                // agentid set to the entry's id, keeping the current adapter.
                if ("dailishang".equals(pmsAgent.getCode())) { // 代理商
                    nowType = 1;
                    pageNum = 1;
                    search_et.setText("");
                    resetFilters();
                    agentid = pmsAgent.getId();
                    initRefreshData();

                } else if ("shanghu".equals(pmsAgent.getCode())) {
                    // A store-type entry switches to store mode. storeId and agentid both take the
                    // entry's id so later searches and refreshes target it. Entries with any other
                    // code are ignored.
                    nowType = 2;
                    pageNum = 1;
                    search_et.setText("");
                    resetFilters();
                    storeId = pmsAgent.getId();
                    agentid = pmsAgent.getId();
                    return_layout.setVisibility(View.VISIBLE);
                    agentPosition = position;
                    // Cleared before the adapter swap so rows from a previously opened agent are
                    // not shown while the new page-1 request is pending.
                    storeList.clear();
                    recyclerView.setAdapter(rwarningListStoreAdapter);
                    getRwarningStoreList(pmsAgent.getId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
                // resetFilters clears keyWord first, so the keyword must be read from the field after
                // that call, not before.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                if (nowType == 1) {
                    initRefreshData();
                } else if (nowType == 2) {
                    getRwarningStoreList(storeId);
                }
            }
        });
        rwarningListStoreAdapter = new RwarningListStoreAdapter(mContext, storeList);
        rwarningListStoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped store, passing its name, address,
                // portrait and store id along with the owning agent.
                RwarningStoreListBeans.PmsAgentStoreInfoListBean infoBean = storeList.get(position);
                Intent intent = new Intent(mContext, RwarningDetailActivity.class);
                // In isShowStore mode the owner is the logged-in user and no pid is sent;
                // otherwise agentid and the parent id of the entry remembered at agentPosition are
                // passed.
                if (isShowStore) {
                    intent.putExtra("id", SPUtils.getData("userId", "").toString());
                } else {
                    intent.putExtra("id", agentid);
                    intent.putExtra("pid", equipmentBeanList.get(agentPosition).getParentId());
                }
                intent.putExtra("agentName", infoBean.getStoreName());
                intent.putExtra("address", infoBean.getAddress());
                intent.putExtra("headPortrait", infoBean.getHeadPortrait());
                intent.putExtra("storeId", storeList.get(position).getStoreId());

                mContext.startActivity(intent);
            }
        });
        if (isShowStore) {
            recyclerView.setAdapter(rwarningListStoreAdapter);
        } else {
            recyclerView.setAdapter(rwarningListAdapter);
        }
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // any other action returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    if (nowType == 1) {
                        initRefreshData();
                    } else if (nowType == 2) {
                        getRwarningStoreList(storeId);
                    }
                    return true;
                }
                return false;
            }
        });
        // Pull-to-refresh also clears the search text and filters, so it always reloads the
        // unfiltered first page of the current mode. finishRefresh is called as soon as the
        // request is issued, not when the result arrives.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                search_et.setText("");
                resetFilters();
                if (nowType == 1) {
                    initRefreshData();
                } else if (nowType == 2) {
                    getRwarningStoreList(storeId);
                }
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps pageNum as the result handler left it. For example, after a
                // first page of 10 agents showList has moved pageNum to 2, so this requests page 2
                // with the current keyword.
                if (nowType == 1) {
                    initRefreshData();
                } else if (nowType == 2) {
                    getRwarningStoreList(storeId);
                }
                refreshlayout.finishLoadMore();
            }
        });
        // Default agent is the logged-in user's id read from SPUtils.
        agentid = (String) SPUtils.getData("userId", "");

        // Initial load for the chosen mode; store mode passes an empty id, which
        // getRwarningStoreList replaces with the stored userId.
        if (nowType==1) {
            initRefreshData();
        }else{
            getRwarningStoreList("");
        }
    }

    /**
     * Builds the store-list request. It sends the id under the key agentId (capital I), while
     * initRefreshData uses agentid, and it shows no waiting dialog.
     */
    private void getRwarningStoreList(String agentid) {
        // A first-page request clears the old rows and hides both status layouts up front, so
        // showlayout can re-show one if nothing comes back.
        if (pageNum == 1) {
            storeList.clear();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        // An empty or missing id falls back to the logged-in user's id.
        if (StringUtils.isEmpty(agentid)) {
            map.put("agentId", SPUtils.getData("userId", ""));
        } else {
            map.put("agentId", agentid);
        }
        // keyWord is null until resetFilters or a search has run, so the very first request
        // carries a null agentName.
        map.put("agentName", keyWord);
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        mPresener.getRwarningStoreList(map);
    }

    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        statctis_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statistics screen is started only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, RStatictisActivity.class);
                    intent.putExtra("pid", pid);
                    intent.putExtra("agentid", agentid);
                    intent.putExtra("isDicre", "1");
                    startActivity(intent);
                }
            }
        });
        return_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning always goes back to agent mode. It loads pid's agent list, or the
                // logged-in user's list when pid is empty, from page 1 with filters cleared.
                if (Utils.isFastClick()) {
                    nowType = 1;
                    recyclerView.setAdapter(rwarningListAdapter);
                    resetFilters();
                    search_et.setText("");
                    pageNum = 1;
                    if (StringUtils.isEmpty(pid)) {
                        agentid = (String) SPUtils.getData("userId", "");
                    } else {
                        agentid = pid;
                    }
                    initRefreshData();
                }
            }
        });

    }

    @Override
    protected void initBundleData() {
        Log.e("--","initBundleData");
        isShowStore = getIntent().getBooleanExtra("isShowStore", false);
    }

    private void initRefreshData() {
        // On the first page the agent list is emptied and redrawn before the request; the null
        // check covers calls made before initViews creates the adapter.
        if (pageNum == 1 && rwarningListAdapter != null) {
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            equipmentBeanList.clear();
            rwarningListAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentid", agentid);
        map.put("agentName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Shows the shared waiting dialog; closeLoading dismisses it through
        // WaitingDialog.closeDialog.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    /**
     * Appends one page of agents. pageNum advances only when the page has rows. An empty or null
     * page shows the first status layout when it was the first page, or a no-more-data toast on
     * later pages.
     */
    public void showList(List<PmsAgent> result) {
        if (result != null && result.size() > 0) {
            pageNum++;
            for (PmsAgent pmsAgent : result) {
                equipmentBeanList.add(pmsAgent);
            }
            rwarningListAdapter.notifyDataSetChanged();
        } else {
            showlayout(1);
        }

    }

    @Override
    public void showListInfo(RWAgentInfoBean rwAgentInfoBean) {
        // Summary counts and the parent link are taken only from the first page's response, so
        // later pages do not change the header.
        if (pageNum == 1) {
            equipcount_tv.setText(rwAgentInfoBean.getStockOutEquipmentCount() + "台");//售货机数量
            commcount_tv.setText(rwAgentInfoBean.getSelectStockOutCommodity() + "件");//件数
            rote_tv.setText(rwAgentInfoBean.getOutStockRate() + "%");//比率
            isFlag = rwAgentInfoBean.isFlag();
            // The flag decides whether a parent level exists: when set, its pid is kept and the
            // return button is shown; when clear, pid is emptied and the button hidden.
            if (isFlag) {
                pid = rwAgentInfoBean.getPid();
                return_layout.setVisibility(View.VISIBLE);
            } else {
                pid = "";
                return_layout.setVisibility(View.GONE);
            }
        }
        showList(rwAgentInfoBean.getPmsAgentInfo());
    }

    @Override
    public void showListErro(Object result) {

    }

    @Override
    public void showlayout(int postion) {
        // postion 1 shows kkry_layout and 2 shows wlyc_layout; any other value shows neither. In
        // every first-page case the store list is emptied as well, whichever mode is active.
        if (pageNum == 1) {
            if (postion == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (postion == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
            storeList.clear();
            rwarningListStoreAdapter.notifyDataSetChanged();
        } else {
            // On pages after the first an empty result only raises a toast saying there is no more
            // data, and the loaded rows stay.
            ToastUtil.showToast(mContext, "暂无更多数据");
        }
    }

    @Override
    public void showRwarningStoreList(RwarningStoreListBeans storeListBeans) {
        // As with agents, the header counts are refreshed only from the first page.
        if (pageNum == 1) {
            equipcount_tv.setText(storeListBeans.getStockOutEquipmentCount() + "台");//售货机数量
            commcount_tv.setText(storeListBeans.getSelectStockOutCommodity() + "件");//件数
            rote_tv.setText(storeListBeans.getOutStockRate() + "%");//比率
        }
        // Rows are appended, not replaced; page 1 relies on getRwarningStoreList having cleared
        // storeList before the request.
        storeList.addAll(storeListBeans.getPmsAgentStoreInfoList());
        rwarningListStoreAdapter.notifyDataSetChanged();
        // pid is overwritten by each store response, not just the first page's.
        pid = storeListBeans.getPid();
        // Advances after every store response regardless of how many rows it held.
        pageNum++;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // Any RESULT_OK return reloads the agent list from page 1 with filters cleared, whatever
        // mode was active. requestCode is only logged.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            pageNum = 1;
            search_et.setText("");
            resetFilters();
            initRefreshData();

        }
    }

    @Override
    public void onDismiss() {

    }


    /**
     * Builds the filter sheet once and reuses the same Dialog afterwards, so its listeners and
     * adapter are set up only on the first call.
     */
    public void showPop() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.toppop_rwarning_seach, null);
            TextView tv_type = inflate.findViewById(R.id.tv_type);
            RecyclerView lx_rv = inflate.findViewById(R.id.lx_recycler);
            TextView search_door_et = inflate.findViewById(R.id.search_door_et);
            TextView search_number_et = inflate.findViewById(R.id.search_number_et);
            TextView btn_check = inflate.findViewById(R.id.search_sure);
            TextView btn_cancle = inflate.findViewById(R.id.search_cancel);

            ChooseRecyclerViewAdapter adapter = new ChooseRecyclerViewAdapter(typeArray, mContext);
            // Type options are laid out three per row.
            lx_rv.setLayoutManager(new GridLayoutManager(this, 3));
            lx_rv.setAdapter(adapter);

            btn_cancle.setOnClickListener(view -> {
                search_door_et.setText("");
                search_number_et.setText("");
                resetFilters();
                dialog.dismiss();
            });
            btn_check.setOnClickListener(view -> {
                pageNum = 1;
                // Starts at index 1, so the first option never sets type; when several options are
                // checked the last one wins. Each checked option is unchecked so the sheet opens
                // clean next time.
                for (int i = 1; i < typeArray.size(); i++) {
                    if (typeArray.get(i).isChecked()) {
                        type = typeArray.get(i).getValue();
                        typeArray.get(i).setChecked(false);
                    }
                }
                search_number_et.setText("");
                search_door_et.setText("");
                dialog.dismiss();
                initRefreshData();
            });
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Places the sheet 60 pixels below the top gravity anchor, at full screen width.
            lp.y = 60;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);

            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Clears the search keyword and the type filter; callers then reset pageNum themselves before
     * reloading.
     */
    private void resetFilters() {
        keyWord = "";
        type = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to mListener when one is set.
        if (mListener != null) {
            mListener.onResume();
        }
    }

    /**
     * 隐藏软键盘
     * @param view edittext
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard using the view's window token, with flags 0.
        InputMethodManager imm =(InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public void closeAPP(String command) {
        // Delegates to setToLogin with the command received.
        setToLogin(command);
    }

    @Override
    public void onRefresh(String agentid) {
        // Callback from RwarningListAdapter.OnTfCallBack: reloads the agent list from page 1 for
        // the given agent with the search text and filters cleared.
        pageNum = 1;
        search_et.setText("");
        resetFilters();
        this.agentid = agentid;
        initRefreshData();
    }

    @Override
    public void goStore(String agentid) {
        // Requests stores for the given agent with only the id and keyword. It sends no page
        // fields and leaves nowType, pageNum and the adapter unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", agentid);
        map.put("agentName", keyWord);
        mPresener.getRwarningStoreList(map);
    }

    @Override
    public void showMoreList(List<PmsAgent> result) {
    }
}
