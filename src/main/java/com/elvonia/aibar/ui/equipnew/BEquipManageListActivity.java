/*
 * Shows a paged equipment list with a search box, a filter dialog, pull-to-refresh and load-more,
 * and a batch-edit mode that hands the selection to EditEquipActivity. initRefreshData turns the
 * current filter fields and the stored user id into a query map and calls the presenter. The
 * presenter calls back into showList, which appends the page and advances pageNum, and into
 * showlayout, which reveals a status layout on page 1. The same equipmentBeanList instance is
 * shared with the adapter and changed in place, and every change is followed by
 * notifyDataSetChanged. The batch flags isShow and isAllChecked are also stamped onto each bean
 * that arrives later.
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
 * Serves as the view for two presenters: EquiListPresenterImpl for list pages and
 * QryConditionPresenterImpl for the filter options. Dismissing the waiting dialog reaches
 * onDismiss, which cancels the running list load.
 */
public class BEquipManageListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list owned by this activity and passed by reference to the adapter, so clearing or
     * appending here changes what the RecyclerView shows once notifyDataSetChanged runs.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();//数据
    private EquipCKManageListAdapter equipmentListAdapter;

    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;

    private TitlePopup titlePopup;
    private ImageView iv_cancle;
    /**
     * Selection count handed to the adapter when batch mode is entered from the title popup; it is
     * reset to 0 there.
     */
    public int checkedNum = 0;//打开item的选中数量
    /**
     * Options for the state spinner in the filter dialog, filled once by initStateArray.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Options for the type spinner, filled by showInfo when the condition query returns.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();

    private QryConditionPresenterImpl qryConditionPresenter;

    /**
     * Sent as distributeStatus in every query; the empty key of the "全部" entry leaves the status
     * unfiltered.
     */
    private String distributeStatus = "";//设备状态：1-未使用，2-已使用，3-撤库中
    private String equipmentCategorys;
    private String keyWord;
    private String searchRemark;
    private String searchSssh;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Ensures the filter-condition query in initData runs only once per activity instance.
     */
    private boolean isFirst = true;
    private int pageSize = 10;
    /**
     * Number of the next page to request; showList increments it only when a non-empty page
     * arrives, and any new search sets it back to 1.
     */
    private int pageNum = 1;
    private Dialog dialog;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    /**
     * True while batch mode is on; beans loaded later get setShow(true) so they also show their
     * selection control.
     */
    private boolean isShow = false;
    /**
     * Select-all mode: the selection counts as every matching record except the unchecked loaded
     * ones, not just the checked rows.
     */
    private boolean isAllChecked = false;
    /**
     * Server-side total from the last non-empty page, used as the starting count when select-all
     * items are sent for editing.
     */
    private String allNum;//总数
    /**
     * Set to 3 when batch edit is chosen from the title popup.
     */
    private int czType = 0;//3表示批量编辑
    private View inflate;
    private Dialog bottomDialog;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;

    /**
     * Start and end dates picked in the filter dialog; empty strings mean no date bound.
     */
    private String starTime = "";
    private String endTime = "";
    /**
     * Total count shown as "我的设备(n)"; reset to "0" on a page-1 reload and parsed as the select-all
     * count.
     */
    private String ActivatedNum = "0";
    private int checkNum=0;

    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    private ToolTime toolTime;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipmanage_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("设备管理");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        // The cancel icon closes the whole screen, not only the search.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        toolbar_end.setVisibility(View.VISIBLE);
        inintTitlePop();
        initStateArray();
        linearLayoutManager = new LinearLayoutManager(mContext);
        equipmentListAdapter = new EquipCKManageListAdapter(mContext, R.layout.item_equipmanage, equipmentBeanList, puse_tv,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search keeps the filter-dialog fields and only replaces the keyword, while
                // pageNum 1 makes initRefreshData clear the old rows first.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other editor
                // actions be handled by default.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Pull-to-refresh restores the default page size as well as page 1. finishRefresh
                // is called right away, so the pull indicator closes while the request is still
                // shown by the waiting dialog.
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the current pageNum, which showList already moved past the last
                // page received; an empty page leaves it unchanged, so the same page is asked for
                // again next time.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        initRefreshData();
    }

    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The toolbar text doubles as the mode flag: "取消" is set only when batch mode
                // starts, so tapping it then leaves batch mode and unchecks and hides every row.
                if ("取消".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("操作");
                    setting_layout.setVisibility(View.GONE);
                    isShow = false;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                } else {
                    titlePopup.show(view);
                }
            }
        });

        puse_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String equiNum = puse_tv.getText().toString();
                // The button text carries the count, so "(0)" means nothing is selected. For
                // example "批量编辑(10)" does not contain "(0)" and passes.
                if (equiNum.contains("(0)")) {
                    ToastUtil.showToast(mContext,"还没有选择设备");
                } else {
                    List<EquipmentBean> list = new ArrayList<EquipmentBean>();
                    String isRevoke = "";
                    int checkeNum = 0;
                    // In select-all mode the list sent holds the excluded (unchecked) rows and the
                    // count is the server total minus them. For example, allNum "25" with 3 of 20
                    // loaded rows unchecked sends those 3 beans with listNum 22 and isRevoke "1".
                    if (isAllChecked) {
                        if (!StringUtils.isEmpty(allNum)) {
                            checkeNum = Integer.parseInt(allNum);
                        }
                        isRevoke = "1";
                        for (int j = 0; j < equipmentBeanList.size(); j++) {
                            if (equipmentBeanList.get(j).isChecked() == false) {
                                list.add(equipmentBeanList.get(j));
                                checkeNum--;
                            }
                        }
                    } else {
                        // Without select-all only the checked loaded rows are sent, counted one by
                        // one, with isRevoke "0".
                        isRevoke = "0";
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            if (equipmentBeanList.get(i).isChecked() == true) {
                                list.add(equipmentBeanList.get(i));
                                checkeNum++;
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, EditEquipActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("listNum", checkeNum);
                    intent.putExtra("isRevoke", isRevoke);
                    // The active filters are forwarded so the edit screen can describe the same
                    // result set that select-all refers to.
                    intent.putExtra("equipmentNumber", keyWord);
                    intent.putExtra("remark", searchRemark);
                    intent.putExtra("startTime", starTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("category", equipmentCategorys);
                    // Request code 200; onActivityResult reacts to RESULT_OK without checking the
                    // code.
                    startActivityForResult(intent, 200);
                }
            }
        });
        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles select-all. Unselecting sets the count to 0; selecting uses the server
                // total rather than the loaded row count, so unloaded records are counted too.
                if (isAllChecked) {
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    checkNum=0;
                    // The adapter is told the new count so its own per-row toggling continues from
                    // this number.
                    equipmentListAdapter.initChecknum(checkNum, "批量编辑");
                    puse_tv.setText("批量编辑(0)");
                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(true);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    checkNum=Integer.parseInt(ActivatedNum);
                    equipmentListAdapter.initChecknum(checkNum, "批量编辑");
                    puse_tv.setText("批量编辑("+checkNum+")");
                }
            }
        });
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // Filter options are loaded once with an empty condition map; the result arrives in
        // showInfo and fills typeArray.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<String, Object>());
        }
    }

    private void initRefreshData() {
        // Both status layouts are hidden before each request; showlayout may show one again for a
        // page-1 response.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // A page-1 load leaves batch and select-all mode and empties the list. The block is
        // skipped when the list is already empty, so the first load changes nothing.
        if (pageNum == 1) {
            if (equipmentListAdapter != null && equipmentBeanList.size() > 0) {
                isShow = false;
                isAllChecked = false;
                toolbar_end.setText("操作");
                wdsb_tv.setText("我的设备(0)");
                ActivatedNum = "0";
                setting_layout.setVisibility(View.GONE);
                equipmentBeanList.clear();
                equipmentListAdapter.notifyDataSetChanged();
            }
        }
        HashMap<String, Object> condition = new HashMap<>();
        // The stored login code picks the query key: "dailishang" sends the user id as
        // agentNumber, and any other value sends it as merchantNumber.
        Object loginUser = SPUtils.getData("code", "");
        if ("dailishang".equals(loginUser)) {
            condition.put("agentNumber", SPUtils.getData("userId", ""));
        } else {
            condition.put("merchantNumber", SPUtils.getData("userId", ""));
        }
        condition.put("equipmentNumber", keyWord);
        condition.put("distributeStatus", distributeStatus);
        condition.put("category", equipmentCategorys);
        condition.put("startTime", starTime);
        condition.put("endTime", endTime);
        condition.put("remark", searchRemark);
        condition.put("pageNum", pageNum);
        condition.put("pageSize", pageSize);
        // The waiting dialog shown here is closed by closeLoading when the presenter finishes.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(condition);
    }

    //搜索弹窗
    public void showPop() {
        // The dialog is built once and reused, so its inputs and spinner choices stay between
        // openings unless a button clears them. The header count is written only at build time.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_search_wdsb, null);
            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView cancelButton = inflate.findViewById(R.id.search_cancel);
            TextView sureButton = inflate.findViewById(R.id.search_sure);
            TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
            shebeipop_tv.setText("我的设备(" + ActivatedNum + ")");
            EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
            EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
            EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
            Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
            Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
            // Spinner selections write distributeStatus and equipmentCategorys as soon as they
            // change, before confirm is pressed.
            intStateSpiner(search_state_sp);
            intTypeSpiner(search_type_sp);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears both the dialog inputs and the stored filters, including the
                    // top search box, and reloads the list from page 1.
                    dialog.dismiss();
                    //恢复重置
                    search_start_time.setText("");
                    // The dialog fields are cleared as well, so the reused dialog opens empty next
                    // time.
                    search_end_time.setText("");
                    search_sbh_et.setText("");
                    search_remark_et.setText("");
                    search_sssh_et.setText("");

                    starTime = "";
                    endTime = "";
                    equipmentCategorys = "";
                    keyWord = "";
                    searchRemark = "";
                    searchSssh = "";
                    distributeStatus = "";
                    search_et.setText("");
                    dialog.dismiss();
                    pageNum = 1;
                    initRefreshData();
                }
            });
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirm copies the dialog inputs into the stored filter fields, then empties
                    // the inputs and the top search box; the filters stay active while the fields
                    // look blank.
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
                    search_et.setText("");
                    pageNum = 1;
                    initRefreshData();
                }
            });
            // The date picker receives the TextView it should fill, and confirm later reads the
            // chosen text from it.
            search_start_time.setOnClickListener(v -> {
                toolTime.ShowTime(mContext, 0, search_start_time);
            });
            search_end_time.setOnClickListener(v -> {
                toolTime.ShowTime(mContext, 0, search_end_time);
            });
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Shown near the top, shifted 200 px down and 90% of the display width wide; on a 1080
            // px wide display that is 972 px.
            dialogWindow.setGravity(Gravity.TOP);
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow
                    .getAttributes();
            // 获取对话框当前的参数值
            params.y = 200;
            params.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(params);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    //显示列表
    @Override
    public void showList(List<EquipmentBean> equipmentBeans,String allNum) {
        // An empty or null page changes nothing, so pageNum is not advanced and the displayed
        // total and rows are kept.
        if (equipmentBeans != null && equipmentBeans.size() > 0) {
            ActivatedNum=allNum;
            this.allNum = allNum;
            wdsb_tv.setText("我的设备(" + ActivatedNum + ")");
            pageNum++;
            for (EquipmentBean bean : equipmentBeans) {
                // New rows inherit the current batch and select-all state so they match the rows
                // already on screen.
                if (isShow) {
                    bean.setShow(isShow);
                }
                if (isAllChecked) {
                    bean.setChecked(isAllChecked);
                }
                equipmentBeanList.add(bean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
    }

    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Positions follow the order in which inintTitlePop adds the actions: 0 is "撤库设备" and
            // 1 is "批量编辑".
            switch (position) {
                case 0:
                    //撤库设备
                    Intent intent = new Intent(mContext, EquipCKManageListActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    //批量编辑
                    checkedNum = 0;
                    puse_tv.setText("批量编辑(0)");
                    equipmentListAdapter.initChecknum(checkedNum, "批量编辑");
                    setting_layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(true);
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    czType = 3;
                    isShow = true;
                    toolbar_end.setText("取消");
                    break;
            }
        }
    };

    //初始化弹窗
    private void inintTitlePop() {
        // Builds the toolbar popup; the order of addAction calls fixes the positions handled by
        // onitemClick.
        titlePopup = new TitlePopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //给标题栏弹窗添加子类
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(mContext, "撤库设备", R.mipmap.ck, ""));
        titlePopup.addAction(new ActionItem(mContext, "批量编辑", R.mipmap.bj, ""));

    }

    private void showBottomPop() {
        // Reuses the dialog once built. Each option dismisses it and opens
        // EquipHBManageListActivity with type "dl" or "sh".
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.equiphb_action_layout, null);
            TextView hbdl_tv = inflate.findViewById(R.id.hbdl_tv);
            TextView hbsh_tv = inflate.findViewById(R.id.hbsh_tv);
            hbdl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, EquipHBManageListActivity.class);
                    intent.putExtra("type", "dl");
                    startActivity(intent);
                }
            });
            hbsh_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, EquipHBManageListActivity.class);
                    intent.putExtra("type", "sh");
                    startActivity(intent);
                }
            });
            bottomDialog.setContentView(inflate);
            Window window = bottomDialog.getWindow();
            //设置弹出窗体将在屏幕的某方向对齐
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            //当Gravity.BOTTOM时设置为0，底部是有用的
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            bottomDialog.show();
        }
    }

    //状态筛选数据
    private void initStateArray() {
        // Keys are sent as distributeStatus; the "全部" entry uses the empty key, so choosing it
        // removes the status filter.
        stateArray.add(new SelectBean("", "全部", true));
        stateArray.add(new SelectBean("1", "未使用", false));
        stateArray.add(new SelectBean("2", "已使用", false));
        stateArray.add(new SelectBean("3", "撤库中", false));
    }

    //筛选框数据
    @Override
    public void showInfo(QryConditionBean info) {
        // Prepends a "全部" entry with an empty key, then appends the options stored under "类型". The
        // isFirst guard means this runs once per instance, so entries are not duplicated.
        Map<String, List<SelectBean>> qryConditionMap = info.getQryConditionMap();
        //类型
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.addAll(qryConditionMap.get("类型"));
    }

    //状态筛选
    private void intStateSpiner(Spinner search_state_sp) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, stateArray);
        search_state_sp.setAdapter(spinnersAdapter);
        search_state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected option's key, not its label, becomes the status filter used by the
                // next query.
                distributeStatus = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //类型筛选
    private void intTypeSpiner(Spinner search_type_sp) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, typeArray);
        search_type_sp.setAdapter(spinnersAdapter);
        search_type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected option's key becomes the category filter; it is also forwarded to
                // the edit screen.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }

    @Override
    public void showListErro(Object msg) {
    }

    @Override
    public void showlayout(int type) {
        // Status layouts appear only for a page-1 response: type 1 shows kkry_layout, type 2 shows
        // wlyc_layout, and any other value shows neither.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHB(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed; cancels the presenter's running request.
        mPresener.cancleLoad();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // A successful return from any started activity resets the toolbar text and hides the
        // batch button. The list is not reloaded here.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            toolbar_end.setText("操作");
            puse_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume event to the listener held by the base class when one is set.
        if (mListener != null) {
            mListener.onResume();
        }
    }

    //隐藏虚拟键盘
    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String msg) {
        // The presenter reports a session problem here, and the base class's setToLogin handles
        // the message.
        setToLogin(msg);
    }

}
