/*
 * Shows a paged, filterable list of equipment records for the signed-in user and lets the user
 * select rows for batch editing or start a transfer flow. Every load goes through initRefreshData,
 * which builds the query from shared filter fields and from the role and id in SPUtils. The
 * presenter answers through the IEquipListView callbacks such as showList, showlayout and showHB.
 * Page 1 clears the list and all selection state, while showList appends rows and advances
 * pageNum, so load-more reuses the current pageNum. The search box, the filter dialog,
 * pull-to-refresh and any RESULT_OK from a launched screen all restart at page 1.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.equip.EquipCKManageListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.TitlePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for two presenters: EquiListPresenterImpl for the equipment pages and
 * QryConditionPresenterImpl for the device-type options. It also acts as the waiting dialog's
 * dismiss listener, so a pending load can be cancelled.
 */
public class EquipManageListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    /**
     * Backing list shared with equipmentListAdapter by reference, so every clear or add here must
     * be followed by notifyDataSetChanged for the RecyclerView to match.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    public int checkedNum = 0;
    private TitlePopup titlePopup;
    private EquipCKManageListAdapter equipmentListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    private Dialog dialog;
    private View inflate;
    private QryConditionPresenterImpl qryConditionPresenter;
    /**
     * Options for the status spinner; indexes 0 and 1 both carry an empty key, so choosing either
     * sends no status filter.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Options for the type spinner, empty until showInfo fills it from the condition query; it
     * starts with the same two empty-key entries.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private String distributeStatus = "";// 使用状态
    private String equipmentCategorys;// 设备类型
    private boolean isFirst = true;
    private int pageSize = 10;
    /**
     * Next page to request: it starts at 1, every new search resets it to 1, and only showList
     * advances it, after a non-empty page.
     */
    private int pageNum = 1;
    private boolean isShow = false; // 控制是否显示批量圆点
    /**
     * While true, rows loaded later arrive already checked, and the batch-edit click treats
     * unchecked rows as exclusions from the server total.
     */
    private boolean isAllChecked = false; // 用于控制全选
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private String keyWord;// 搜索关键字
    private int czType = 0;
    private String starTime = "", endTime = "";
    private String searchRemark, searchSssh;
    private ToolTime toolTime;
    /**
     * Kept as the server's string; page 1 resets it to "0", and select-all parses it into
     * checkNum.
     */
    private String ActivatedNum = "0"; // 总记录数
    /**
     * Selection count handed to the adapter through initChecknum and shown in puse_tv as 批量编辑(n).
     */
    private int checkNum = 0;
    /**
     * Built on first use by showBottomPop and reused on later calls.
     */
    private Dialog bottomDialog;// 划拨弹层
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;// 全选
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipmanage_list);
    }

    @Override
    protected void initToolBar(TextView toolTitle) {
        toolTitle.setText("设备管理");
    }

    private ImageView iv_cancle;

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EquipManageListActivity.this.finish();
            }
        });
        toolbar_end.setText("划拨");
        // The stored transferPerm flag sets the initial visibility of the transfer action, and
        // showHB can change it later from the server's answer; INVISIBLE keeps the action's layout
        // space.
        if ("1".equals(SPUtils.getData("transferPerm", ""))) {
            toolbar_end.setVisibility(View.VISIBLE);
        } else {
            toolbar_end.setVisibility(View.INVISIBLE);
        }
        // Status options are fixed and are added here, before the filter dialog can build its
        // spinner; type options come later from showInfo.
        initStateArray();
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter receives the same list instance, plus puse_tv and this activity, so it works
        // on exactly the rows this activity fills.
        equipmentListAdapter = new EquipCKManageListAdapter(mContext, R.layout.item_equipmanage, equipmentBeanList, puse_tv, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 设备单号名称关键词搜索
                resetFilters();
                // resetFilters runs first, so a keyword search drops the popup filters and searches by
                // keyword alone.
                keyWord = search_et.getText().toString();
                // Restarting at page 1 makes initRefreshData clear the old rows and selection
                // before the new query.
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; other editor actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 下拉刷新
                pageNum = 1;
                // Pull-to-refresh also drops the popup filters and the keyword, and pageSize goes
                // back to 10.
                pageSize = 10;
                resetFilters();
                initRefreshData();
                // The indicator closes right after the request is sent; the WaitingDialog opened
                // in initRefreshData covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more leaves pageNum alone and asks for whatever page showList left as next, so
            // after an empty page the same page number is requested again.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // 上拉加载
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
        // The first load runs at page 1 once the views and listeners are in place.
        initRefreshData();
    }

    @Override
    public void initData() {

        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showBottomPop();
            }
        });
        puse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wherever this class sets the label, it uses the form 批量编辑(n), so "(0)" in it
                // means nothing is selected.
                if (puse_tv.getText().toString().contains("(0)")) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    List<EquipmentBean> selectList = new ArrayList<>();
                    int listNum = 0;
                    String isRevoke = "0";
                    // In select-all mode the server total is the base, and unchecked loaded rows
                    // become an exclusion list subtracted from it. For example, ActivatedNum "25"
                    // with 3 loaded rows unchecked gives a selectList of 3 rows and a listNum of
                    // 22, sent with isRevoke "1".
                    if (isAllChecked) {// 全选
                        isRevoke = "1";
                        if (!StringUtils.isEmpty(ActivatedNum)) {
                            listNum = Integer.parseInt(ActivatedNum);
                        }
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            if (!equipmentBeanList.get(i).isChecked()) {
                                selectList.add(equipmentBeanList.get(i));
                                listNum--;
                            }
                        }
                    } else {
                        // 选中
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            // Otherwise only the checked rows are sent and listNum is their count,
                            // with isRevoke "0"; for example, 4 checked rows give listNum 4.
                            if (equipmentBeanList.get(i).isChecked()) {
                                selectList.add(equipmentBeanList.get(i));
                                listNum++;
                            }
                        }
                    }
                    // 跳转编辑记录页面
                    Intent intent = new Intent(mContext, EditEquipActivity.class);
                    // The current filters go along with the selection, so the receiving screen
                    // gets the query that produced this list; in select-all mode the list holds
                    // exclusions, not picks.
                    intent.putExtra("list", (Serializable) selectList);
                    intent.putExtra("listNum", listNum);
                    intent.putExtra("isRevoke", isRevoke);
                    intent.putExtra("equipmentNumber", keyWord);
                    intent.putExtra("remark", searchRemark);
                    intent.putExtra("startTime", starTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("agentName", searchSssh);
                    intent.putExtra("category", equipmentCategorys);
                    // Request code 200; onActivityResult reloads on RESULT_OK whatever the request
                    // code.
                    startActivityForResult(intent, 200);
                }
            }
        });

        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling marks only the rows loaded so far; rows from later pages are checked as
                // they arrive in showList while isAllChecked holds.
                if (isAllChecked) {
                    // 取消全选
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                    equipmentListAdapter.initChecknum(checkNum, "批量编辑");
                    puse_tv.setText("批量编辑(" + 0 + ")");
                } else {
                    // 全选
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(true);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    // The count shown is the server total, not the number of loaded rows, which
                    // matches how the batch-edit click counts in select-all mode.
                    checkNum = Integer.parseInt(ActivatedNum);
                    equipmentListAdapter.initChecknum(checkNum, "批量编辑");
                    puse_tv.setText("批量编辑(" + checkNum + ")");
                }
            }
        });
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 搜索
                showPop();
            }
        });
        // isFirst limits the condition query to a single run per activity instance, which keeps
        // showInfo from appending the type options again.
        if (isFirst) {
            isFirst = false;
            // 设备状态和设备类型
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            // An empty parameter map is sent, and the answer arrives in showInfo.
            qryConditionPresenter.load(new HashMap<String, Object>());
        }
    }

    @Override
    protected void initBundleData() {
        // This is the only source of distributeStatus besides the status spinner. resetFilters does not
        // clear it, so it persists across searches, refreshes and results.
        distributeStatus = getIntent().getStringExtra("distributeStatus");
    }

    // 刷新数据
    private void initRefreshData() {
        // Placeholder layouts are hidden before each request; showlayout shows them again only for
        // page 1.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // Page 1 means a new query, so selection mode, counters, the total and the rows are all
        // reset; the null check skips this if the adapter has not yet been created in initViews.
        if (pageNum == 1) {
            if (equipmentListAdapter != null) {
                isShow = false;
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                checkNum = 0;
                equipmentListAdapter.initChecknum(checkNum, "批量编辑");
                puse_tv.setText("批量编辑(" + 0 + ")");
                wdsb_tv.setText("我的设备(" + 0 + ")");
                ActivatedNum = "0";
                setting_layout.setVisibility(View.GONE);
                equipmentBeanList.clear();
                equipmentListAdapter.notifyDataSetChanged();
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // The user id goes under a key chosen by the stored role code: agentNumber for dailishang
        // or yunyingzhongxin, merchantNumber for shanghu, and userNumber for any other code.
        if ("dailishang".equals(SPUtils.getData("code", "")) || "yunyingzhongxin".equals(SPUtils.getData("code", ""))) {
            map.put("agentNumber", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            map.put("userNumber", SPUtils.getData("userId", ""));
        }
        // Every filter is put even when empty or null; keyWord, equipmentCategorys, searchRemark
        // and searchSssh stay null until the first search or resetFilters sets them.
        map.put("equipmentNumber", keyWord);// 编号
        map.put("distributeStatus", distributeStatus);// 使用状态
        map.put("category", equipmentCategorys);// 设备类型
        map.put("startTime", starTime);// 查询开始时间
        map.put("endTime", endTime);// 查询结束时间
        map.put("remark", searchRemark);// 备注
        map.put("agentName", searchSssh);// 所属商户名称
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The waiting dialog opens before the request; closeLoading closes it, and onDismiss
        // cancels the presenter load.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    public void showPop() {
        // Opening the filter dialog clears the search box, and each call builds a new dialog with
        // empty fields.
        search_et.setText("");
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_wdsb, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel_tv = inflate.findViewById(R.id.search_cancel);
        TextView search_sure_tv = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        // The header repeats the total from the last non-empty result.
        shebeipop_tv.setText("我的设备(" + ActivatedNum + ")");
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
        EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        // Merchant users do not get the agent-name field, so for them searchSssh is read from a
        // hidden, empty field.
        if ("shanghu".equals(SPUtils.getData("code", "")))
            search_sssh_et.setVisibility(View.GONE);
        // Spinners start from the current distributeStatus and equipmentCategorys and write back
        // on every selection change, whether the dialog ends with Confirm or Cancel.
        intStateSpiner(search_state_sp);
        intTypeSpiner(search_type_sp);
        search_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears all filters except distributeStatus and reloads the list from
                // page 1.
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                search_sssh_et.setText("");
                resetFilters();
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Confirm copies the text fields into the filter state; status and type were
                // already stored by the spinner listeners.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                searchRemark = search_remark_et.getText().toString();
                searchSssh = search_sssh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                search_sssh_et.setText("");
                pageNum = 1;
                initRefreshData();
            }
        });

        search_start_time.setOnClickListener((View v) -> {
            // Each date picker writes its result straight into its TextView, which Confirm reads
            // as starTime or endTime.
            toolTime.ShowTime(mContext, 0, search_start_time);
        });
        // 结束日期
        search_end_time.setOnClickListener(v -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog sits near the top, 200 pixels down, at 90% of the display width.
        dialogWindow.setGravity(Gravity.TOP);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 200;
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void showList(List<EquipmentBean> list, String activatedNum) {


        // A null or empty page changes nothing here, so pageNum stays put and showlayout decides
        // what the user sees.
        if (null != list && list.size() > 0) {
            ActivatedNum = activatedNum;
            wdsb_tv.setText("我的设备(" + ActivatedNum + ")");
            // Advancing only here makes the next load-more ask for the following page; for
            // example, after pages 1 and 2 arrive, pageNum is 3.
            pageNum++;
            for (EquipmentBean equipmentBean : list) {
                // New rows take on the current modes, so select-all also covers rows loaded after
                // it was turned on.
                if (isShow) {
                    equipmentBean.setShow(isShow);
                }
                if (isAllChecked) {
                    equipmentBean.setChecked(isAllChecked);
                }
                equipmentBeanList.add(equipmentBean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeanList) {

    }

    /**
     * Builds a three-entry popup whose positions map to onitemClick: 0 opens
     * EquipCKManageListActivity, 1 opens the transfer sheet and 2 opens EquipBJManageListActivity.
     */
    private void inintTitlePop() {
        titlePopup = new TitlePopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(mContext, "撤库设备", R.mipmap.ck, ""));
        titlePopup.addAction(new ActionItem(mContext, "划拨设备", R.mipmap.hb, ""));
        titlePopup.addAction(new ActionItem(mContext, "批量编辑", R.mipmap.bj, ""));
    }

    /**
     * Two-entry variant without the transfer entry; its positions map to onitemClick2.
     */
    private void inintTitlePop2() {
        titlePopup = new TitlePopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick2);
        titlePopup.addAction(new ActionItem(mContext, "撤库设备", R.mipmap.ck, ""));
        titlePopup.addAction(new ActionItem(mContext, "批量编辑", R.mipmap.bj, ""));
    }
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Cases follow the order of the addAction calls in inintTitlePop, so reordering the
            // entries there means changing these cases too.
            switch (position) {
                case 0:
                    // 撤库设备
                    Intent cksb = new Intent(mContext, EquipCKManageListActivity.class);
                    startActivityForResult(cksb, 100);
                    break;
                case 1:
                    // 划拨设备
                    showBottomPop();
                    break;
                case 2:
                    // 批量编辑
                    Intent bj = new Intent(mContext, EquipBJManageListActivity.class);
                    startActivityForResult(bj, 100);
                    break;
                default:
                    break;
            }
        }
    };

    private TitlePopup.OnItemOnClickListener onitemClick2 = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Cases follow the order of the addAction calls in inintTitlePop2, where position 1 is
            // batch edit rather than transfer.
            switch (position) {
                case 0:
                    // 撤库设备
                    Intent cksb = new Intent(mContext, EquipCKManageListActivity.class);
                    startActivityForResult(cksb, 100);
                    break;
                case 1:
                    // 批量编辑
                    Intent bj = new Intent(mContext, EquipBJManageListActivity.class);
                    startActivityForResult(bj, 100);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unconsumed.
        return false;
    }

    private void initStateArray() {
        // The two leading entries have empty keys and are skipped by the preselection loop in
        // intStateSpiner; keys 1 to 3 are the values sent as distributeStatus.
        stateArray.add(new SelectBean("", "请选择使用状态", true));
        stateArray.add(new SelectBean("", "全部", false));
        stateArray.add(new SelectBean("1", "未使用", false));
        stateArray.add(new SelectBean("2", "已使用", false));
        stateArray.add(new SelectBean("3", "撤库中", false));
    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Each call appends, so the leading entries and the 类型 options would repeat if it ran
        // twice; if the map has no 类型 key, addAll throws NullPointerException.
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    public void showlayout(int state) {
        // Placeholders replace the list only on page 1, so a failed or empty load-more keeps the
        // loaded rows visible; state 1 shows kkry_layout, 2 shows wlyc_layout, and any other value
        // shows nothing.
        if (pageNum == 1) {
            if (state == 1) {// 空空如也
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (state == 2) {// 网络异常
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void showHB(String isDistribute) {
        // Only the exact value "1" shows the transfer action; any other value, null included,
        // hides it.
        if ("1".equals(isDistribute)) {
            toolbar_end.setVisibility(View.VISIBLE);
        } else {
            toolbar_end.setVisibility(View.INVISIBLE);
        }
    }

    /*
     * 底部弹窗
     */
    private void showBottomPop() {
        // The sheet is built once and reused; both entries open EquipHBManageListActivity under
        // request code 100, with agentLevel "0" from hbdl_tv and "1" from hbsh_tv.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.equiphb_action_layout, null);
            TextView hbdl_tv = inflate.findViewById(R.id.hbdl_tv);
            TextView hbsh_tv = inflate.findViewById(R.id.hbsh_tv);
            hbdl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, EquipHBManageListActivity.class);
                    intent.putExtra("agentLevel", "0");
                    startActivityForResult(intent, 100);
                }
            });
            hbsh_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, EquipHBManageListActivity.class);
                    intent.putExtra("agentLevel", "1");
                    startActivityForResult(intent, 100);
                }
            });
            bottomDialog.setContentView(inflate);
            Window window = bottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = 0;
            // -1 is MATCH_PARENT, so the sheet spans the full width at the bottom edge.
            params.width = -1;
            window.setAttributes(params);
            bottomDialog.show();
        }
    }

    private void intStateSpiner(Spinner spinner) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, stateArray);
        spinner.setAdapter(spinnersAdapter);
        // The search starts at index 2 so the empty-key entries never match; a null, empty or
        // unknown distributeStatus leaves the spinner on its first entry.
        for (int i = 2; i < stateArray.size(); i++) {
            if (stateArray.get(i).getKey().equals(distributeStatus)) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The status is applied on selection, not on confirm, and resetFilters leaves it
                // alone, so a changed status survives Cancel.
                distributeStatus = stateArray.get(position).getKey();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void intTypeSpiner(Spinner spinner) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, typeArray);
        spinner.setAdapter(spinnersAdapter);
        // Same index-2 start as the status spinner, over whatever options showInfo has added.
        for (int i = 2; i < typeArray.size(); i++) {
            if (typeArray.get(i).getKey().equals(equipmentCategorys)) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Like the status, the type is applied on selection, not on confirm. A later resetFilters
                // resets it to "".
                equipmentCategorys = typeArray.get(position).getKey();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    // 清除搜索条件
    private void resetFilters() {
        // Filters become empty strings rather than null, so later requests send empty values for
        // them.
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        searchRemark = "";
        searchSssh = "";
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onDismiss() {
        // Cancels the pending presenter load when the waiting dialog reports its dismissal.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // Any screen that finishes with RESULT_OK, whatever its request code, clears the search
        // box and filters and reloads page 1; other results leave the list as it is.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            pageNum = 1;
            search_et.setText("");
            resetFilters();
            initRefreshData();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume to the mListener field inherited from BaseActivity when one is set.
        if (mListener != null) {
            mListener.onResume();
        }
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds v.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String info) {
        // Hands the presenter's message to BaseActivity's setToLogin.
        setToLogin(info);
    }
}
