/*
 * Lists either the user's devices or their robots so that a chosen set can be passed to a
 * follow-up screen for "移库", with keyword search, a filter dialog, pull-to-refresh and paged
 * loading. Both tabs share one RecyclerView, one pageNum counter and one selection state. Each
 * load builds a query map and hands it to the presenter, and the view callbacks showList and
 * showRobotList append the returned page. A pageNum of 1 means "start over", so every reset path
 * sets it to 1 before calling initRefreshData or getRobotList, and those two methods then clear
 * the old rows. Selection is kept either row by row or, after "select all", as the server total
 * minus the rows left unticked on loaded pages.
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
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.mvp.presenter.impl.EquiCKYKListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipCKYKListView;
import com.elvonia.aibar.ui.adapter.DeviceWithdrawalAdapter;
import com.elvonia.aibar.ui.adapter.RobotHBListAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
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
 * 移库设备
 */
public class EquipYKManageListActivity extends BaseActivity<EquiCKYKListPresenterImpl> implements IEquipCKYKListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    private TextView toolbar_end;
    private ImageView iv_cancle;
    private LinearLayoutManager linearLayoutManager;
    private DeviceWithdrawalAdapter equipmentListAdapter;
    /**
     * Backing list of the device adapter. Rows are appended page by page and are cleared only when
     * a page-1 load starts while the list is non-empty.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private Dialog dialog;
    private int type = 0;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    /**
     * True until the first showList call, which then asks for the filter conditions once through
     * load1; showInfo uses them to fill typeArray for the category spinner.
     */
    private boolean isFirst = true;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.dl_img)
    ImageView dlImg;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    /**
     * Paging state: pageNum is the next page to request, starting at 1 and advanced after each
     * page arrives. pageSize is sent with every query and is set back to 10 on refresh and on
     * resume.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.lin1)
    TextView lin1;
    @BindView(R.id.lin2)
    TextView lin2;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    /**
     * Never changed in the shown code, so every device row that arrives in showList is marked to
     * show its check box.
     */
    private boolean isShow = true;
    /**
     * Select-all mode. While it is true, rows from later pages are checked as they are added, and
     * the submit handler treats unchecked rows as exclusions from the server total instead of
     * sending the checked ones.
     */
    private boolean isAllChecked = false;
    /**
     * Filter values sent with the next query. resetFilters sets them all to empty strings, and
     * keyWord serves as both the device number filter and the robot number filter.
     */
    private String keyWord;
    private QryConditionPresenterImpl qryConditionPresenter;
    private ToolTime toolTime;
    private String searchRemark;
    private String searchSssh;
    private String starTime = "";
    private String endTime = "";
    private String equipmentCategorys;
    /**
     * Server total for the current tab, kept as a string and set to "0" on reset. Select-all and
     * submit pass it to Integer.parseInt, so it must hold a plain decimal number.
     */
    private String ActivatedNum = "0";
    /**
     * Selected count, handed to the active adapter through initChecknum whenever the selection is
     * reset or set to all.
     */
    private int checkNum = 0;
    private RobotHBListAdapter robotAdapter;
    private List<RobotListBean.PrListDTO> robotList;
    private int nowType = 1;//1:设备 2:机器人
    /**
     * Robot filters from the robot dialog, sent as "nikename" and "storeName". They are null until
     * first set and become "" after resetFilters.
     */
    private String nickname;
    private String storeName;
    private View inflate;

    @Override
    protected EquiCKYKListPresenterImpl initPresener() {
        return new EquiCKYKListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipmanage_ckyk_list);
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Sets the passed toolbar view's text to "移库设备" and makes a tap on it close the screen.
     */
    @Override
    protected void initToolBar(TextView toolbar_end) {
        toolbar_end.setText("移库设备");
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds both adapters up front, so switching tabs only swaps which one the shared
     * RecyclerView uses. Both adapters report selection changes through changeNum, which rewrites
     * the submit label "移库(n)".
     */
    @Override
    public void initViews() {
        robotList = new ArrayList<>();
        robotAdapter = new RobotHBListAdapter(mContext, robotList);
        robotAdapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int num) {
                puse_tv.setText("移库(" + num + ")");
            }
        });
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        // toolbar_end is looked up and hidden, while the selection bar below is made visible, so
        // the check boxes and submit button are available from the start.
        toolbar_end.setVisibility(View.INVISIBLE);
        linearLayoutManager = new LinearLayoutManager(mContext);
        equipmentListAdapter = new DeviceWithdrawalAdapter(mContext, equipmentBeanList);
        // Starts with nothing selected, so the button label and the adapter's counter agree at 0.
        checkNum = 0;
        puse_tv.setText("移库(" + 0 + ")");
        equipmentListAdapter.initChecknum(checkNum);
        equipmentListAdapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int num) {
                puse_tv.setText("移库(" + num + ")");
            }
        });
        setting_layout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();
        // A typed search replaces every dialog filter: resetFilters runs first, only the keyword
        // is then taken from the box, and the current tab reloads from page 1.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                if (nowType == 1) {
                    initRefreshData();
                } else {
                    getRobotList();
                }
            }
        });
        // The keyboard's search action does the same as the search button and also hides the
        // keyboard. Returning true consumes only that action; any other action returns false and
        // gets default handling.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    if (nowType == 1) {
                        initRefreshData();
                    } else {
                        getRobotList();
                    }
                    return true;
                }
                return false;
            }
        });
        // Pull-to-refresh clears the search box and every filter and reloads page 1 of the current
        // tab. finishRefresh is called right after the request starts, so the refresh indicator
        // stops before the data arrives and the loading dialog covers the wait.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                resetFilters();
                if (nowType == 1) {
                    initRefreshData();
                } else {
                    getRobotList();
                }
                refreshLayout.finishRefresh();
            }
        });
        // Load-more requests pageNum as the last load left it; for example, after pages 1 and 2
        // have arrived, pageNum is 3. If the last device load returned no rows, showList did not
        // advance pageNum and the same page is requested again.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (nowType == 1) {
                    initRefreshData();
                } else {
                    getRobotList();
                }
                refreshLayout.finishLoadMore();
            }
        });
        // The filter area opens the dialog that matches the current tab.
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowType == 1) {
                    showDevicePop();
                } else {
                    showRobotPop();
                }
            }
        });

        // Switching to devices ends select-all mode, puts the device adapter back on the shared
        // RecyclerView and reloads page 1. Unlike the search and refresh paths, it keeps the
        // current filters.
        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType = 1;
                isAllChecked = false;
                //把上面的改了
                ivDevice.setImageResource(R.mipmap.shouhuolan);
                tvDevice.setTextColor(getResources().getColor(R.color.blue11));
                ivRobot.setImageResource(R.mipmap.jiqirenhui);
                tvRobot.setTextColor(getResources().getColor(R.color.textColor2));
                recyclerView.setAdapter(equipmentListAdapter);
                pageNum = 1;
                initRefreshData();
                puse_tv.setText("移库(0)");
                ActivatedNum = "0";
            }
        });

        // Switching to robots does the same with the robot adapter, keeps the filters too, and
        // resets the select-all icon here directly.
        llRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType = 2;
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                //把上面的改了
                ivDevice.setImageResource(R.mipmap.shouhuohui);
                tvDevice.setTextColor(getResources().getColor(R.color.textColor2));
                ivRobot.setImageResource(R.mipmap.jiqirenlan);
                tvRobot.setTextColor(getResources().getColor(R.color.blue11));
                recyclerView.setAdapter(robotAdapter);
                pageNum = 1;
                getRobotList();
                puse_tv.setText("移库(0)");
                ActivatedNum = "0";
            }
        });
    }


    /**
     * Requests one page of robots. On page 1 it first clears the robot rows, select-all mode and
     * the counters, so the new result does not mix with the old. distributeStatus depends on the
     * stored role code: "shanghu" sends "2", "dailishang" or "dianzhang" send "1", and any other
     * role sends nothing. The loading dialog opened here is closed by showRobotList or
     * closeLoading.
     */
    private void getRobotList() {
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            isAllChecked = false;
            allchecked_img.setImageResource(R.drawable.weixuanzhong);
            wdsb_tv.setText("设备数量(0)");
            ActivatedNum = "0";
            checkNum = 0;
            robotAdapter.initChecknum(checkNum);
            robotList.clear();
            robotAdapter.notifyDataSetChanged();
            puse_tv.setText("移库(0)");//移库
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("agentId", SPUtils.getData("userId", ""));
        queryMap.put("roleCode", SPUtils.getData("code", ""));
        queryMap.put("pageNum", pageNum);
        queryMap.put("pageSize", pageSize);
        queryMap.put("robotNumber", keyWord);
        queryMap.put("nikename", nickname);
        queryMap.put("storeName", storeName);
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            queryMap.put("distributeStatus", "2");
        } else if ("dailishang".equals(SPUtils.getData("code", "")) || "dianzhang".equals(SPUtils.getData("code", ""))) {
            queryMap.put("distributeStatus", "1");
        }
        mPresener.getRobotList(queryMap);
    }

    /**
     * No toolbar menu item is handled here; returning false leaves the click to default handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Wires the operate/cancel toggle, the submit button and the select-all icon. These handlers
     * read the selection state that loads and tab switches reset.
     */
    @Override
    public void initData() {
        // When the label reads "取消", a tap leaves selection mode by hiding the bottom bar and
        // clearing show and check on every device row. Otherwise it enters selection mode with a
        // zero count and relabels itself "取消".
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if ("取消".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("操作");
                    setting_layout.setVisibility(View.GONE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                } else {
                    checkNum = 0;
                    puse_tv.setText("移库(0)");
                    equipmentListAdapter.initChecknum(checkNum);
                    setting_layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(true);
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    toolbar_end.setText("取消");
                }
            }
        });
        puse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label serves as the selection check: a label containing "(0)" means
                // nothing is chosen. "移库(10)" passes, because "(0)" needs the parenthesis directly
                // before the zero.
                if (puse_tv.getText().toString().contains("(0)")) {
                    ToastUtil.showToast(mContext, "还没有选择设备");//还没有选择设备
                } else {
                    List<EquipmentBean> checkedList = new ArrayList<>();
                    List<String> robotIdList = new ArrayList<>();
                    String isRevoke = "0";
                    int listNum = 0;
                    // In select-all mode the rows that are not checked are collected, and listNum
                    // counts down from the server total, with isRevoke set to "1". For example,
                    // ActivatedNum "25" with two loaded rows unticked gives listNum 23 and a list
                    // of those two rows; rows on pages never loaded count as selected.
                    if (isAllChecked) {
                        if (!StringUtils.isEmpty(ActivatedNum)) {
                            listNum = Integer.parseInt(ActivatedNum);
                        }
                        isRevoke = "1";
                        if (nowType == 1) {
                            for (int i = 0; i < equipmentBeanList.size(); i++) {
                                if (!equipmentBeanList.get(i).isChecked()) {
                                    listNum--;
                                    checkedList.add(equipmentBeanList.get(i));
                                }
                            }
                        } else {
                            for (int i = 0; i < robotList.size(); i++) {
                                if (!robotList.get(i).isChecked()) {
                                    listNum--;
                                    robotIdList.add(robotList.get(i).getId());
                                }
                            }
                        }
                    } else {
                        // Otherwise the checked rows themselves are collected and counted, with
                        // isRevoke left at "0". For example, three ticked rows give listNum 3 and
                        // a three-item list.
                        if (nowType == 1) {
                            for (int i = 0; i < equipmentBeanList.size(); i++) {
                                if (equipmentBeanList.get(i).isChecked()) {
                                    listNum++;
                                    checkedList.add(equipmentBeanList.get(i));
                                }
                            }
                        } else {
                            for (int i = 0; i < robotList.size(); i++) {
                                if (robotList.get(i).isChecked()) {
                                    listNum++;
                                    robotIdList.add(robotList.get(i).getId());
                                }
                            }
                        }
                    }
                    // Devices go to ReceiveStoreListActivity with the collected beans plus the
                    // current keyword, remark, time range and category; robots go to
                    // ReceiveStoreCKYKListActivity with ids only. Both use request code 200, and a
                    // RESULT_OK from either one closes this screen in onActivityResult.
                    if (nowType == 1) {
                        Intent intent = new Intent(mContext, ReceiveStoreListActivity.class);
                        intent.putExtra("list", (Serializable) checkedList);
                        intent.putExtra("listNum", listNum);
                        intent.putExtra("isRevoke", isRevoke);
                        intent.putExtra("equipmentNumber", keyWord);
                        intent.putExtra("remark", searchRemark);
                        intent.putExtra("startTime", starTime);
                        intent.putExtra("endTime", endTime);
                        intent.putExtra("category", equipmentCategorys);
                        intent.putExtra("type", "yiku");
                        startActivityForResult(intent, 200);
                    } else {
                        Intent intent = new Intent(mContext, ReceiveStoreCKYKListActivity.class);
                        intent.putExtra("robotIdList", (Serializable) robotIdList);
                        intent.putExtra("type", "yiku");
                        intent.putExtra("isRevoke", isRevoke);
                        intent.putExtra("listNum", listNum);
                        startActivityForResult(intent, 200);
                    }
                }
            }
        });

        // Select-all toggle for the current tab. Turning it on ticks every loaded row and sets the
        // count to the server total, not the loaded count: with ActivatedNum "37" and 10 rows
        // loaded, the button reads "移库(37)". Turning it off unticks every loaded row and sets the
        // count back to 0.
        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllChecked) {
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    if (nowType == 1) {
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            equipmentBeanList.get(i).setChecked(false);
                        }
                        equipmentListAdapter.notifyDataSetChanged();
                        checkNum = 0;
                        equipmentListAdapter.initChecknum(checkNum);
                    } else {
                        for (int i = 0; i < robotList.size(); i++) {
                            robotList.get(i).setChecked(false);
                        }
                        robotAdapter.notifyDataSetChanged();
                        checkNum = 0;
                        robotAdapter.initChecknum(checkNum);
                    }
                    puse_tv.setText("移库(0)");//移库
                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    if (nowType == 1) {
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            equipmentBeanList.get(i).setChecked(true);
                        }
                        equipmentListAdapter.notifyDataSetChanged();
                        checkNum = Integer.parseInt(ActivatedNum);
                        equipmentListAdapter.initChecknum(checkNum);
                    } else {
                        for (int i = 0; i < robotList.size(); i++) {
                            robotList.get(i).setChecked(true);
                        }
                        robotAdapter.notifyDataSetChanged();
                        checkNum = Integer.parseInt(ActivatedNum);
                        robotAdapter.initChecknum(checkNum);
                    }
                    puse_tv.setText("移库(" + checkNum + ")");//移库
                }
            }
        });
    }

    /**
     * Requests one page of devices. Both status layouts are hidden first, and showlayout may show
     * one again for page 1. On page 1 with rows present, the old rows and selection state are
     * cleared. The user id goes under a key chosen by role: agentNumber for "dailishang",
     * merchantNumber for "shanghu", userNumber otherwise. distributeStatus follows the same rule
     * as in getRobotList.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (pageNum == 1) {
            if (equipmentListAdapter != null && equipmentBeanList.size() > 0) {
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                wdsb_tv.setText("我的设备(0)");
                ActivatedNum = "0";
                checkNum = 0;
                puse_tv.setText("移库(0)");
                equipmentListAdapter.initChecknum(checkNum);
                equipmentBeanList.clear();
                equipmentListAdapter.notifyDataSetChanged();
            }
        }
        HashMap<String, Object> queryMap = new HashMap<>();
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            queryMap.put("agentNumber", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            queryMap.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            queryMap.put("userNumber", SPUtils.getData("userId", ""));
        }
        queryMap.put("equipmentNumber", keyWord);
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            queryMap.put("distributeStatus", "2");
        } else if ("dailishang".equals(SPUtils.getData("code", "")) || "dianzhang".equals(SPUtils.getData("code", ""))) {
            queryMap.put("distributeStatus", "1");
        }
        queryMap.put("category", equipmentCategorys);
        queryMap.put("startTime", starTime);
        queryMap.put("endTime", endTime);
        queryMap.put("remark", searchRemark);
        queryMap.put("pageNum", pageNum);
        queryMap.put("pageSize", pageSize);
        // The loading dialog opens once the map is built, just before the request; closeLoading
        // closes it.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(queryMap);
    }

    /**
     * Builds a new device filter dialog on each call. The state row and the shop-number field are
     * hidden, so only the time range, device number, remark and category can be set. The header
     * repeats the current total from ActivatedNum.
     */
    public void showDevicePop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_wdsb, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView sureView = inflate.findViewById(R.id.search_sure);
        TextView tv_Number = inflate.findViewById(R.id.shebeipop_tv);
        tv_Number.setText("我的设备(" + ActivatedNum + ")");
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
        EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
        state_layout.setVisibility(View.GONE);
        search_sssh_et.setVisibility(View.GONE);
        // The category spinner is filled from typeArray, which stays empty until showInfo has
        // received the filter conditions.
        intTypeSpiner(search_type_sp);
        // Cancel clears the dialog fields, every stored filter and the main search box, then
        // reloads page 1 with no filters.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                search_sssh_et.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        // Confirm copies the field values into the stored filters, then clears the fields. The
        // category is not read here because the spinner listener has already stored it. The main
        // search box is emptied because keyWord now comes from the dialog.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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
        // Each time field passes itself to toolTime.ShowTime, and its text is what confirm later
        // reads back as the start or end time.
        search_start_time.setOnClickListener(v -> {
            toolTime.ShowTime(mContext, 0, search_start_time);
        });
        search_end_time.setOnClickListener(v -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });

        // The dialog is pinned to the top of the window, pushed 200 px down and sized to 90% of
        // the display width; for example, a 1080 px wide display gives 972 px.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Robot counterpart of showDevicePop, with robot number, nickname and shop name fields and a
     * header showing the robot total.
     */
    public void showRobotPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_robot_ckyk, null);
        TextView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView sureView = inflate.findViewById(R.id.search_sure);
        TextView tv_Number = inflate.findViewById(R.id.shebeipop_tv);
        tv_Number.setText("设备数量(" + ActivatedNum + ")");
        EditText et_robot_number = inflate.findViewById(R.id.et_robot_number);
        EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        EditText et_store_name = inflate.findViewById(R.id.et_store_name);
        // Cancel clears the robot filters along with the fields and reloads from page 1.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                et_robot_number.setText("");
                et_nick_name.setText("");
                et_store_name.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                getRobotList();
            }
        });
        // Confirm stores the three fields as keyWord, nickname and storeName, clears the fields
        // and the main search box, and reloads page 1.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                keyWord = et_robot_number.getText().toString();
                nickname = et_nick_name.getText().toString();
                storeName = et_store_name.getText().toString();
                et_robot_number.setText("");
                et_nick_name.setText("");
                et_store_name.setText("");
                search_et.setText("");
                pageNum = 1;
                getRobotList();
            }
        });
        // Same placement as the device dialog: top of the window, 200 px down, 90% of the display
        // width.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Empties every filter for both tabs at once, so any call drops device and robot filters
     * together. It leaves pageNum alone, so callers set it to 1 themselves.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        searchRemark = "";
        searchSssh = "";
        nickname = "";
        storeName = "";
    }

    /**
     * Appends one page of devices. Only a non-empty page updates the total, the header and
     * pageNum, so an empty page leaves pageNum unchanged. Each row is marked shown, and in
     * select-all mode also checked, before it is added. The first call, even with an empty page,
     * also requests the filter conditions through load1 with an empty map.
     */
    @Override
    public void showList(List<EquipmentBean> list, String Num) {
        if (list != null && list.size() > 0) {
            ActivatedNum = Num;
            wdsb_tv.setText("我的设备(" + Num + ")");
            pageNum++;
            for (EquipmentBean bean : list) {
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
        if (isFirst) {
            isFirst = false;
            HashMap<String, Object> queryMap = new HashMap<>();
            mPresener.load1(queryMap);
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> list) {

    }

    /**
     * Fills the category choices with two leading entries that have an empty key, followed by the
     * server's "类型" list. Picking either leading entry sets equipmentCategorys to "", the same
     * value resetFilters uses.
     */
    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        Map<String, List<SelectBean>> map = qryConditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.addAll(map.get("类型"));
    }

    /**
     * Shows kkry_layout for 1 or wlyc_layout for 2, and only while pageNum is still 1, so a later
     * page cannot bring either one up; any other value shows nothing.
     */
    @Override
    public void showlayout(int typenum) {
        if (pageNum == 1) {
            if (typenum == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (typenum == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showHB(String result) {

    }

    /**
     * Appends one page of robots. Unlike showList, it advances pageNum and replaces the total even
     * when the page is empty. New rows are checked when select-all is on, and the loading dialog
     * is closed here.
     */
    @Override
    public void showRobotList(RobotListBean robotListBean) {
        pageNum++;
        ActivatedNum = robotListBean.getPrListCount();
        wdsb_tv.setText("设备数量(" + robotListBean.getPrListCount() + ")");
        for (RobotListBean.PrListDTO dto : robotListBean.getPrList()) {
            if (isAllChecked) {
                dto.setChecked(isAllChecked);
            }
            robotList.add(dto);
        }
        robotAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    /**
     * Binds the spinner to typeArray and stores the key of an entry as soon as it is picked, not
     * on confirm; cancel undoes this through resetFilters. Android normally reports the initial
     * position 0 once the spinner is laid out, which sets the empty key of the first entry.
     */
    private void intTypeSpiner(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, typeArray));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showListErro(Object error) {
    }

    @Override
    public void showLoading() {

    }


    /**
     * Any RESULT_OK from the opened screen is passed up to this screen's caller and ends this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Runs on first display and on every return to this screen. Each time, it reloads the current
     * tab from page 1 with the search box, filters and selected count cleared. mListener is
     * notified first when it is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
        pageNum = 1;
        pageSize = 10;
        search_et.setText("");
        checkNum = 0;
        puse_tv.setText("移库(0)");
        resetFilters();
        if (nowType == 1) {
            initRefreshData();
        } else {
            getRobotList();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard attached to the given view's window; flag 0 adds no extra
        // conditions.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String token) {
        // Delegates to the base class's setToLogin with the given token.
        setToLogin(token);
    }

}
