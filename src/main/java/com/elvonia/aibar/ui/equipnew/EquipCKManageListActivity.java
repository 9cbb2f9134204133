/*
 * Lets the user pick equipment or robots to withdraw from stock, on two tabs that share one
 * RecyclerView and switch on nowType. Filters from the search box or a popup are kept in fields
 * and turned into request maps for the presenter. The showList and showRobotList callbacks append
 * each page and advance pageNum. Both adapters report their selection count through changeNum, and
 * that count is written into the puse_tv label. Tapping the label builds the chosen list, or the
 * exclusions in select-all mode, and opens a store-list screen for result 200. A RESULT_OK from
 * that screen closes this one.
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
 * 设备撤库
 */
public class EquipCKManageListActivity extends BaseActivity<EquiCKYKListPresenterImpl> implements IEquipCKYKListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    /**
     * Found again by findViewById in initViews. initData's operation toggle reads and rewrites the
     * text of this view.
     */
    private TextView toolbar_end;

    /**
     * Backing list shared with DeviceWithdrawalAdapter. A page-1 load clears it, and each
     * successful page is appended in showList.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.search_btn)
    Button search_btn;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    @BindView(R.id.dl_img)
    ImageView dlImg;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.lin1)
    TextView lin1;
    @BindView(R.id.lin2)
    TextView lin2;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;

    private int type = 0;

    private Dialog dialog;
    private ToolTime toolTime;
    /**
     * Spinner choices for the device popup. It stays empty until showInfo fills it, so a popup
     * opened before then has no types to pick.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    /**
     * Guards the one-time condition request in showList, so load1 is issued only after the first
     * equipment response.
     */
    private boolean isFirst = true;
    /**
     * pageNum is the next page to request. The success callbacks raise it by one, and every fresh
     * search, tab switch, refresh or resume sets it back to 1.
     */
    private int pageSize = 10, pageNum = 1;
    /**
     * Never reassigned here, so showList marks every incoming bean as shown.
     */
    private boolean isShow = true;
    /**
     * Select-all mode. While true, newly paged items arrive already checked and the submit handler
     * sends unchecked items as exclusions instead of checked items as picks.
     */
    private boolean isAllChecked = false;
    /**
     * Sent with every equipment request. initViews overwrites it by role code; other roles keep
     * this default.
     */
    private String distributeStatus = "1";
    private DeviceWithdrawalAdapter equipmentListAdapter;
    private RobotHBListAdapter robotAdapter;
    /**
     * Backing list of RobotHBListAdapter, cleared on page 1 in getRobotList and appended in
     * showRobotList.
     */
    private List<RobotListBean.PrListDTO> robotList;
    private LinearLayoutManager linearLayoutManager;
    private String equipmentCategorys;
    private String keyWord;
    private String searchRemark, searchSssh;
    private String nickname;
    private String storeName;
    private View inflate;

    private String starTime = "", endTime = "";
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;  // 空空如也筐
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout; //网络异常筐
    /**
     * Server-side total for the current query, kept as the string the callbacks receive.
     * Select-all passes it to Integer.parseInt, and the popups show it as the item count.
     */
    private String ActivatedNum = "0";

    /**
     * Selection count that is pushed into the adapters through initChecknum. The submit handler
     * keeps its own local copy.
     */
    private int checkNum = 0;
    // 1 为设备列表，2 为机器人列表
    private int nowType = 1;
    private ImageView iv_cancle;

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

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("撤库设备");
        // Tapping the title closes the screen, the same as the cancel icon set up in initViews.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // Both adapters are built up front, each with its own selection callback. Switching tabs
        // only swaps which adapter the RecyclerView shows.
        robotList = new ArrayList<>();
        robotAdapter = new RobotHBListAdapter(mContext, robotList);
        // The adapter calls changeNum with its running selection count, and the bottom label is
        // rewritten as 撤库(n) so the submit check can read it.
        robotAdapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int num) {
                puse_tv.setText("撤库(" + num + ")");
            }
        });
        iv_cancle=findViewById(R.id.iv_cancle);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        // Starts invisible. Its click handler, the operation-mode toggle, is attached in initData.
        toolbar_end.setVisibility(View.INVISIBLE);

        linearLayoutManager = new LinearLayoutManager(mContext);

        equipmentListAdapter = new DeviceWithdrawalAdapter(mContext, equipmentBeanList);
        checkNum = 0;


        puse_tv.setText("撤库(" + 0 + ")");
        // Seeds the adapter's internal count at 0, so the first changeNum it reports starts from
        // zero.
        equipmentListAdapter.initChecknum(checkNum);
        equipmentListAdapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int num) {
                puse_tv.setText("撤库(" + num + ")");
            }
        });


        // setting_layout starts visible. Only the toolbar_end toggle in initData hides it.
        setting_layout.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters must run before the keyword is read. Running it after would erase the
                // typed keyword. Any filters set in the popup are therefore dropped by a plain
                // keyword search.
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

        // Picks the distribute status sent by initRefreshData from the stored role code. Any other
        // code leaves the field at its "1" default.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            // 为代理商查询
            distributeStatus = "1";
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            // 为商户查询
            distributeStatus = "2";
        }

        // The keyboard's search action runs the same steps as search_btn, after closing the soft
        // keyboard.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resets before the keyword is read, in the same order as the search button.
                    resetFilters();
                    // 隐藏键盘
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    if (nowType == 1) {
                        initRefreshData();
                    } else {
                        getRobotList();
                    }
                    // Returning true consumes the search action. Other editor actions return false
                    // so the default handling still runs.
                    return true;
                }
                return false;
            }
        });

        // Pull-to-refresh clears the search box and every filter, then reloads page 1 of the
        // current tab.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                resetFilters();
                if (nowType == 1) {
                    initRefreshData();
                } else {
                    getRobotList();
                }
                // finishRefresh is called as soon as the request is issued, so the spinner stops
                // before the response. The data arrives later through showList or showRobotList.
                refreshlayout.finishRefresh();
            }
        });
        // Load-more reuses the same request methods with the current pageNum. For example, after
        // page 1 succeeds pageNum is 2, so this asks for page 2.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (nowType == 1) {
                    initRefreshData();
                } else {
                    getRobotList();
                }
                // As with refresh, the footer is closed right away and not when the page arrives.
                refreshlayout.finishLoadMore();
            }
        });
        // Opens the filter popup that matches the active tab.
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
        // Switches to the equipment tab. pageNum is reset before initRefreshData so that the load
        // clears the old list and requests page 1.
        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType = 1;
                isAllChecked = false;
                ivDevice.setImageResource(R.mipmap.shouhuolan);
                tvDevice.setTextColor(getResources().getColor(R.color.blue11));
                ivRobot.setImageResource(R.mipmap.jiqirenhui);
                tvRobot.setTextColor(getResources().getColor(R.color.textColor2));
                recyclerView.setAdapter(equipmentListAdapter);
                pageNum = 1;
                initRefreshData();
                puse_tv.setText("撤库(0)");
                ActivatedNum = "0";
                search_et.setHint("请输入设备号");
            }
        });
        // Switches to the robot tab, clearing the select-all icon and label before getRobotList
        // reloads from page 1.
        llRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType = 2;
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                ivDevice.setImageResource(R.mipmap.shouhuohui);
                tvDevice.setTextColor(getResources().getColor(R.color.textColor2));
                ivRobot.setImageResource(R.mipmap.jiqirenlan);
                tvRobot.setTextColor(getResources().getColor(R.color.blue11));
                recyclerView.setAdapter(robotAdapter);
                pageNum = 1;
                getRobotList();
                puse_tv.setText("撤库(0)");
                ActivatedNum = "0";
                search_et.setHint("请输入机器人编号");
            }
        });
    }

    /**
     * Requests one page of robots for the current user. Page 1 first clears the list, the
     * select-all state and the counters so the new results start from an empty selection.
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
            puse_tv.setText("撤库(0)");
        }
        // The loading dialog opened here is closed in showRobotList or through closeLoading.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // keyWord is sent as the robot number. The nickname goes under the key "nikename", spelled
        // as shown.
        map.put("robotNumber", keyWord);
        map.put("nikename", nickname);
        map.put("storeName", storeName);
        // shanghu sends status "2", and dailishang or dianzhang send "1". Any other role omits the
        // key.
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("distributeStatus", "2");
        } else if ("dailishang".equals(SPUtils.getData("code", "")) || "dianzhang".equals(SPUtils.getData("code", ""))) {
            map.put("distributeStatus", "1");
        }
        mPresener.getRobotList(map);
    }


    /**
     * Wires the toolbar operation toggle, the submit label and the select-all icon. All three act
     * on the shared lists and on isAllChecked.
     */
    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label text is the state. 取消 means selection mode is on, so tapping leaves
                // it, hiding setting_layout and clearing show and checked on every loaded bean.
                if ("取消".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("操作");
                    setting_layout.setVisibility(View.GONE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                } else {
                    // Enters selection mode. The count restarts at 0 and every loaded bean is
                    // shown unchecked, then the label flips to 取消.
                    checkNum = 0;
                    puse_tv.setText("撤库(" + checkNum + ")");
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
        // Submitting reads the selection count back from the label text. 撤库(0) contains "(0)" and
        // only toasts, while 撤库(10) does not match and goes on.
        puse_tv.setOnClickListener(v -> {
            if (puse_tv.getText().toString().contains("(0)")) {
                ToastUtil.showToast(mContext, "还没有选择设备");
            } else {
                boolean isRevoke = false;
                List<EquipmentBean> equipmentBeans = new ArrayList<>();
                List<Object> robotIds = new ArrayList<>();
                // This local variable shadows the field, so the count computed here is passed in
                // the Intent and the field is left unchanged.
                int checkNum = 0;
                // In select-all mode the count starts from the server total and drops by one for
                // each loaded item that was unchecked. Those items go into the list as exclusions.
                // For example, a total of 25 with 2 of 10 loaded items unchecked sends a count of
                // 23 and those 2 items, with isRevoke "1".
                if (isAllChecked) {
                    isRevoke = true;
                    if (!StringUtils.isEmpty(ActivatedNum)) {
                        checkNum = Integer.parseInt(ActivatedNum);
                    }
                    if (nowType == 1) {
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            if (!equipmentBeanList.get(i).isChecked()) {
                                checkNum = checkNum - 1;
                                equipmentBeans.add(equipmentBeanList.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < robotList.size(); i++) {
                            if (!robotList.get(i).isChecked()) {
                                checkNum = checkNum - 1;
                                robotIds.add(robotList.get(i).getId());
                            }
                        }
                    }
                } else if (nowType == 1) {
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        if (equipmentBeanList.get(i).isChecked()) {
                            checkNum = checkNum + 1;
                            equipmentBeans.add(equipmentBeanList.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < robotList.size(); i++) {
                        if (robotList.get(i).isChecked()) {
                            checkNum = checkNum + 1;
                            robotIds.add(robotList.get(i).getId());
                        }
                    }
                }
                // Equipment goes to ReceiveStoreListActivity together with the current filters, so
                // that in select-all mode the receiver gets the same query as well as the
                // exclusions.
                if (nowType == 1) {
                    Intent intent = new Intent(mContext, ReceiveStoreListActivity.class);
                    intent.putExtra("list", (Serializable) equipmentBeans);
                    intent.putExtra("listNum", checkNum);
                    intent.putExtra("isRevoke", isRevoke ? "1" : "0");
                    intent.putExtra("equipmentNumber", keyWord);
                    intent.putExtra("remark", searchRemark);
                    intent.putExtra("startTime", starTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("category", equipmentCategorys);
                    intent.putExtra("type", "cheku");
                    // Request code 200. onActivityResult closes this screen on RESULT_OK whatever
                    // the code.
                    startActivityForResult(intent, 200);
                } else {
                    // Robots go to ReceiveStoreCKYKListActivity as a list of IDs only, without the
                    // search filters.
                    Intent intent = new Intent(mContext, ReceiveStoreCKYKListActivity.class);
                    intent.putExtra("robotIdList", (Serializable) robotIds);
                    intent.putExtra("type", "cheku");
                    intent.putExtra("isRevoke", isRevoke ? "1" : "0");
                    intent.putExtra("listNum", checkNum);
                    startActivityForResult(intent, 200);
                }
            }
        });
        // Toggles select-all for the active tab. It flips the icon, the check flag of every loaded
        // item and the adapter's count.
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
                    puse_tv.setText("撤库(" + checkNum + ")");
                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    if (nowType == 1) {
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            equipmentBeanList.get(i).setChecked(true);
                        }
                        equipmentListAdapter.notifyDataSetChanged();
                        // The count becomes the server total and not the number of items loaded.
                        // With ActivatedNum "25" and 10 rows loaded, the label reads 撤库(25).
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
                    puse_tv.setText("撤库(" + checkNum + ")");
                }
            }
        });
    }

    /**
     * Requests one page of equipment for the current filters. On page 1 it first clears the old
     * rows and the select-all state, but only when the list already has items.
     */
    private void initRefreshData() {
        // 隐藏空数据和网络异常布局
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (pageNum == 1) {
            if (equipmentListAdapter != null && equipmentBeanList.size() > 0) {
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                wdsb_tv.setText("设备数量(0)");
                ActivatedNum = "0";
                checkNum = 0;
                puse_tv.setText("撤库(0)");
                equipmentListAdapter.initChecknum(checkNum);
                equipmentBeanList.clear();
                equipmentListAdapter.notifyDataSetChanged();
            }
        }
        // The user ID is sent under a key chosen by role. dailishang uses agentNumber, shanghu
        // uses merchantNumber and any other role uses userNumber.
        HashMap<String, Object> map = new HashMap<>();
        // 请求参数
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            // 为代理商查询
            map.put("agentNumber", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            // 为商户查询
            map.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            map.put("userNumber", SPUtils.getData("userId", ""));
        }
        // Filters go in as they stand. After resetFilters they are empty strings, and nickname and
        // storeName are not used on this path.
        map.put("equipmentNumber", keyWord);
        map.put("distributeStatus", distributeStatus);
        map.put("category", equipmentCategorys);
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("remark", searchRemark);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Closed later through closeLoading, since showList does not close it itself.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Builds a new device filter dialog on each call and keeps it in the shared dialog field,
     * which the button handlers dismiss.
     */
    public void showDevicePop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_wdsb, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView suretv = inflate.findViewById(R.id.search_sure);
        TextView shebeinumTv = inflate.findViewById(R.id.shebeipop_tv);
        final EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        final EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
        final EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
        final Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        final Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);

        LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
        // The status row and the sssh field are hidden, so searchSssh is read from a field the
        // user cannot see.
        state_layout.setVisibility(View.GONE);
        search_sssh_et.setVisibility(View.GONE);
        shebeinumTv.setText("设备数量(" + ActivatedNum + ")");
        // Binds the spinner to typeArray. The chosen category is stored by its listener and is not
        // read back in the Sure handler.
        intTypeSpiner(search_type_sp);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears every filter and reloads the list from page 1.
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
        // Copies the popup inputs into the filter fields, clears the inputs and the main search
        // box, then reloads page 1. The popup keyword replaces any text typed earlier.
        suretv.setOnClickListener(new View.OnClickListener() {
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
        // Both date fields open the ToolTime picker, which writes into the tapped TextView. Sure
        // later reads these texts as starTime and endTime.
        search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Pins the dialog near the top, 200 px down, at 90% of screen width. A 1080 px wide
        // display gives (int)(1080 * 0.9) = 972 px.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Robot filter dialog, built the same way as showDevicePop but with robot number, nickname and
     * store name fields.
     */
    public void showRobotPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_robot_ckyk, null);
        TextView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView suretv = inflate.findViewById(R.id.search_sure);
        TextView shebeinumTv = inflate.findViewById(R.id.shebeipop_tv);
        shebeinumTv.setText("设备数量(" + ActivatedNum + ")");
        final EditText et_robot_number = inflate.findViewById(R.id.et_robot_number);
        final EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        final EditText et_store_name = inflate.findViewById(R.id.et_store_name);
        // Cancel clears the popup fields, the main search box and all filters, then reloads robots
        // from page 1.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                et_robot_number.setText("");
                et_nick_name.setText("");
                et_store_name.setText("");
                search_et.setText("");
                resetFilters();
                dialog.dismiss();
                pageNum = 1;
                getRobotList();
            }
        });
        // Robot number, nickname and store name from the popup become the next getRobotList
        // parameters, starting again at page 1.
        suretv.setOnClickListener(new View.OnClickListener() {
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
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Clears every search filter to an empty string, not null. It does not touch pageNum, the
     * selection or the search box, so callers handle those themselves.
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
     * Appends one page of equipment and records the server total. An empty or null page leaves
     * pageNum as it was, so a further load-more asks for the same page again.
     */
    @Override
    public void showList(List<EquipmentBean> equipmentBeans, String totalCount) {
        if (equipmentBeans != null && equipmentBeans.size() > 0) {
            ActivatedNum = totalCount;
            wdsb_tv.setText("设备数量(" + totalCount + ")");
            pageNum = pageNum + 1;
            for (EquipmentBean equipmentBean : equipmentBeans) {
                if (isShow) {
                    equipmentBean.setShow(isShow);
                }
                // Keeps select-all covering rows that arrive after the icon was tapped.
                if (isAllChecked) {
                    equipmentBean.setChecked(isAllChecked);
                }
                equipmentBeanList.add(equipmentBean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }

        // Runs even when the first page is empty, so the type list is still fetched.
        if (isFirst) {
            // 首先获取 类型参数
            isFirst = false;
            mPresener.load1(new HashMap<>());
        }
    }

    /**
     * Rebuilds nothing: each call appends to typeArray. Both leading entries have an empty key, so
     * picking either one clears the category filter.
     */
    @Override
    public void showInfo(QryConditionBean conditionBean) {
        Map<String, List<SelectBean>> infoMap = conditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        typeArray.add(new SelectBean("", "全部", true));
        // The remaining choices come from the condition map entry keyed 类型.
        typeArray.addAll(infoMap.get("类型"));

    }

    /**
     * Shows the empty box for layoutType 1 or the network error box for 2, but only for a
     * first-page result. A failed later page leaves the loaded rows in place.
     */
    @Override
    public void showlayout(int layoutType) {
        if (pageNum == 1) {
            if (layoutType == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (layoutType == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
            // Both adapters are refreshed because the active tab is not checked here.
            robotAdapter.notifyDataSetChanged();
            equipmentListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends one page of robots and raises pageNum unconditionally, even for an empty page.
     */
    @Override
    public void showRobotList(RobotListBean robotListBean) {
        pageNum = pageNum + 1;
        ActivatedNum = robotListBean.getPrListCount();
        wdsb_tv.setText("设备数量(" + robotListBean.getPrListCount() + ")");
        // Rows added while select-all is on arrive checked, matching the equipment path.
        for (RobotListBean.PrListDTO robot : robotListBean.getPrList()) {
            if (isAllChecked) {
                robot.setChecked(isAllChecked);
            }
            robotList.add(robot);
        }
        robotAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    /**
     * Attaches typeArray to the popup spinner. Each selection stores that entry's key as the
     * category filter for the next request.
     */
    private void intTypeSpiner(Spinner type_sp) {
        SpinnersAdapter typeAdapter = new SpinnersAdapter(mContext, typeArray);
        type_sp.setAdapter(typeAdapter);
        type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes straight into typeArray, so the list order must match the
                // adapter's rows.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * View callback that closes the shared WaitingDialog, including the one opened in
     * initRefreshData.
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Any RESULT_OK from a child screen closes this one and passes RESULT_OK up to the caller.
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
     * Each resume fully resets the search and the paging and reloads page 1 of the current tab. A
     * return from a child screen without a result therefore shows fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the inherited mListener when one is set.
        if (null != mListener) {
            mListener.onResume();
        }
        pageNum = 1;
        pageSize = 10;
        search_et.setText("");
        checkNum = 0;
        puse_tv.setText("撤库(" + 0 + ")");
        resetFilters();
        if (nowType == 1) {
            initRefreshData();
        } else {
            getRobotList();
        }
    }

    /**
     * Hides the soft keyboard by asking the input method service to close input on the given
     * view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hands the message to the inherited setToLogin.
     */
    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showHB(String msg) {

    }

    @Override
    public void showListErro(Object o) {

    }

    /**
     * Left empty. initRefreshData and getRobotList open the loading dialog themselves.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty. Every equipment page, including later ones, is appended in showList.
     */
    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }
}
