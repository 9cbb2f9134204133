/*
 * Lists the signed-in user's equipment page by page, with a keyword box and a filter popup, and
 * lets the user tick items to hand on to ChooseAgentActivity. initRefreshData builds each request
 * from the filter fields and the role stored in SPUtils. The presenter answers through showList,
 * which appends the page and advances pageNum, or through showlayout. Selection state is spread
 * over checkNum, isAllChecked, ActivatedNum and each bean's checked flag, and every page-1 reload
 * resets all of them together. toIntent turns that state into either the ticked items or, after
 * select-all, the unticked ones, and a RESULT_OK coming back closes this screen with the same
 * result.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.DeviceWithdrawalAdapter;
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
 * Serves as the list view for EquiListPresenterImpl and as the waiting dialog's dismiss listener;
 * onDismiss cancels the presenter's pending load.
 */
public class EquipHBManageListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    private TextView toolbar_end;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Handed to the adapter when it is created. The code then changes this list in place and calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private DeviceWithdrawalAdapter equipmentListAdapter;
    private int type = 0;//类型查询
    private ToolTime toolTime;
    private QryConditionPresenterImpl qryConditionPresenter;
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private Dialog dialog;
    /**
     * Sent unchanged as distributeStatus with every list request.
     */
    private String distributeStatus = "1";
    private boolean isFirst = true;
    private int pageSize = 10;
    /**
     * The next page to request. It starts at 1, and only showList advances it, after a non-empty
     * page. Every path that must restart the list sets it back to 1 before initRefreshData.
     */
    private int pageNum = 1;
    /**
     * Never reassigned, so showList calls setShow(true) on every incoming bean.
     */
    private boolean isShow = true;
    /**
     * True after the select-all icon is tapped. While it is set, newly loaded beans arrive ticked,
     * and toIntent switches to exclusion mode.
     */
    private boolean isAllChecked = false;
    private String keyWord;
    private String agentLevel;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipmanage_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView tbTitle) {
        // Tapping the title closes the screen, the same as iv_cancle.
        tbTitle.setText("划拨设备");
        tbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private ImageView iv_cancle;

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setVisibility(View.INVISIBLE);

        linearLayoutManager = new LinearLayoutManager(mContext);
        equipmentListAdapter = new DeviceWithdrawalAdapter(mContext, equipmentBeanList);
        setting_layout.setVisibility(View.VISIBLE);
        // The hand-over bar is visible from the start with a zero count, and the adapter's counter
        // is seeded with the same value.
        puse_tv.setText("划拨(0)");
        equipmentListAdapter.initChecknum(checkNum);
        // The adapter reports the new tick count through changeNum, and both the field and the
        // button label follow it.
        equipmentListAdapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int index) {
                checkNum = index;
                puse_tv.setText("划拨(" + checkNum + ")");

            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters clears keyWord along with the other filters, so it must run before the
                // field is read. Swapping these lines would always search with an empty keyword.
                pageNum = 1;
                resetFilters();
                keyWord = search_et.getText().toString();
                initRefreshData();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key does the same as search_btn, and also hides the
                // keyboard.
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the filters and the search box and restarts from page
                // 1. finishRefresh runs right after the request is issued, so the spinner stops
                // before the response arrives.
                pageNum = 1;
                pageSize = 10;
                resetFilters();
                search_et.setText("");
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageNum, which showList has already advanced. For example,
                // after the first page loads, pageNum is 2, so this asks for page 2. An empty page
                // leaves pageNum unchanged, so the next load-more asks for the same page again.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // The first load uses page 1 and whatever filter values the fields hold at this point.
        initRefreshData();
    }
    /**
     * Filter state that initRefreshData reads and toIntent forwards. An empty string means the
     * filter is not applied.
     */
    private String starTime = "";
    private String endTime = "";
    private String equipmentCategorys = "";
    private String searchRemark = "";
    private String searchSssh = "";
    @Override
    public void initData() {
        // Read from the launching intent and only passed on to ChooseAgentActivity.
        agentLevel=getIntent().getStringExtra("agentLevel");
        // The label text decides the mode. "取消" means selection mode is on, so a tap leaves it,
        // and any other label enters it. Both branches untick every loaded item.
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
                    // Entering selection mode restarts the count at zero and shows the selection
                    // controls on each row.
                    checkNum = 0;
                    puse_tv.setText("划拨(0)");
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
                // Decides by the label text, not by checkNum. "划拨(0)" shows the toast, while
                // "划拨(10)" passes, because it has no "(0)" substring.
                if (puse_tv.getText().toString().contains("(0)")) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    toIntent();
                }
            }
        });
        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping again undoes select-all, unticking every loaded row and zeroing both
                // counters.
                if (isAllChecked) {
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                    equipmentListAdapter.initChecknum(0);
                    puse_tv.setText("划拨(0)");
                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setChecked(true);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                    // The count comes from the server total, not from the rows loaded so far. For
                    // example, with 10 rows shown and TOTAL "37", the label reads "划拨(37)".
                    checkNum = Integer.parseInt(ActivatedNum);
                    equipmentListAdapter.initChecknum(checkNum);
                    puse_tv.setText("划拨(" + checkNum + ")");
                }
            }
        });
        // isFirst keeps the condition query to once per activity instance. Its result arrives in
        // showInfo, which fills typeArray for the popup spinner.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            HashMap<String, Object> paramsMap = new HashMap<>();
            qryConditionPresenter.load(paramsMap);
        }
    }

    /**
     * Issues one list request for pageNum. Both empty-state layouts are hidden first, and
     * showlayout may show one of them again.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);

        // On page 1, any loaded rows are dropped, and the select-all flag, counters and labels are
        // reset, so the new results start with no selection. When the list is already empty,
        // nothing here runs.
        if (pageNum == 1) {
            if (equipmentListAdapter != null) {
                if (equipmentBeanList.size() >0) {
                    isAllChecked = false;
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    checkNum = 0;
                    puse_tv.setText("划拨(0)");
                    equipmentListAdapter.initChecknum(checkNum);
                    wdsb_tv.setText("我的设备(0)");
                    ActivatedNum = "0";
                    equipmentBeanList.clear();
                    equipmentListAdapter.notifyDataSetChanged();
                }

            }
        }


        // Exactly one of agentNumber, merchantNumber or userNumber is sent. Each carries the
        // stored userId.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // the owner key depends on the logged-in role
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            paramsMap.put("agentNumber", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            paramsMap.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            paramsMap.put("userNumber", SPUtils.getData("userId", ""));
        }
        // The filter fields go as they are, so empty strings are sent for filters that are not
        // set.
        paramsMap.put("equipmentNumber", keyWord);
        paramsMap.put("distributeStatus", distributeStatus);
        paramsMap.put("category", equipmentCategorys);
        paramsMap.put("startTime", starTime);
        paramsMap.put("endTime", endTime);
        paramsMap.put("remark", searchRemark);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        // The loading dialog opened here is closed in closeLoading.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(paramsMap);
    }

    private View inflate;
    private TextView shebeipop_tv;
    private String ActivatedNum = "0";
    EditText search_sssh_et, search_remark_et;

    /**
     * Builds a new dialog on every call. Its text fields start blank, while the type spinner is
     * preset from equipmentCategorys.
     */
    public void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_wdsb, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        // Shows the last total reported by showList, or "0" after a page-1 reset.
        shebeipop_tv.setText("我的设备(" + ActivatedNum + ")");
        final EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        search_remark_et = inflate.findViewById(R.id.search_remark_et);
        search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        // The state spinner, its row and the search_sssh_et field are hidden. searchSssh is still
        // read from that hidden field on confirm.
        search_state_sp.setVisibility(View.GONE);
        LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
        state_layout.setVisibility(View.GONE);
        search_sssh_et.setVisibility(View.GONE);
        // Binds the type spinner. Picking an entry writes equipmentCategorys directly, even if the
        // dialog is then cancelled, and Cancel then clears it through resetFilters.
        intTypeSpiner(search_type_sp);
        // Cancel clears all filters and the search box and reloads the list from page 1.
        search_cancel.setOnClickListener(new View.OnClickListener() {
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

        // The popup fields are copied into the filter state and then blanked. The popup therefore
        // reopens empty while its filters stay active until resetFilters runs. equipmentCategorys comes
        // from the spinner and is left as selected.
        search_sure.setOnClickListener(new View.OnClickListener() {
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
        // Both time fields open the same ToolTime picker with mode 0, which writes into the tapped
        // field.
        search_start_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_end_time));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Places the dialog 200 px below the top, at 90% of the screen width. For example, a 1080
        // px wide display gives a width of 972.
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Clears only the filter values. pageNum, the search box text and the selection state are left
     * for the caller.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        searchRemark = "";
        searchSssh = "";
    }

    /**
     * Number of ticked items shown on the hand-over button. It is changed by the adapter callback,
     * select-all and page-1 resets.
     */
    private int checkNum = 0;

    @Override
    public void showList(List<EquipmentBean> equipmentList, String TOTAL) {
        if (equipmentList != null && equipmentList.size() > 0) {
            // Each page overwrites the total with the TOTAL value from the server. That string is
            // later parsed as an int by select-all and toIntent.
            ActivatedNum = TOTAL;
            pageNum++;
            wdsb_tv.setText("我的设备(" + TOTAL + ")");
            for (EquipmentBean bean : equipmentList) {
                if (isShow) {
                    bean.setShow(isShow);
                }
                // With select-all active, rows from later pages arrive already ticked, which keeps
                // them consistent with the exclusion count in toIntent.
                if (isAllChecked) {
                    bean.setChecked(isAllChecked);
                }
                equipmentBeanList.add(bean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentList) {

    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Adds two placeholder entries, both with key "", and then the entries listed under "类型".
        // Each call appends to typeArray without clearing it.
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    public void showlayout(int type) {
        // Reacts only to the first page. Type 1 shows kkry_layout and type 2 shows wlyc_layout,
        // and any other value shows neither.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void showHB(String s) {

    }

    /**
     * Builds the hand-over request. The local checkNum hides the field of the same name and is
     * counted again from the beans.
     */
    private void toIntent() {
        List<EquipmentBean> checkedList = new ArrayList<>();
        String isRevoke = "0";
        int checkNum = 0;
        // In select-all mode the list carries the unticked rows, and listNum is the total minus
        // those rows. For example, TOTAL 25 with 2 rows unticked sends those 2 beans, listNum 23
        // and isRevoke "1".
        if (isAllChecked) {
            isRevoke = "1";
            if (!StringUtils.isEmpty(ActivatedNum)) {
                checkNum = Integer.parseInt(ActivatedNum);
            }
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                if (!equipmentBeanList.get(i).isChecked()) {
                    checkNum--;
                    checkedList.add(equipmentBeanList.get(i));
                }
            }
        } else {
            // Otherwise the list carries the ticked rows, listNum is their count, and isRevoke
            // stays "0".
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                if (equipmentBeanList.get(i).isChecked()) {
                    checkNum++;
                    checkedList.add(equipmentBeanList.get(i));
                }
            }
        }
        Intent intent = new Intent(mContext, ChooseAgentActivity.class);
        intent.putExtra("list", (Serializable) checkedList);
        intent.putExtra("listNum", checkNum);
        intent.putExtra("isRevoke", isRevoke);
        // The active filters go along too, so the receiving screen gets the same query; searchSssh
        // is sent as agentName.
        intent.putExtra("equipmentNumber", keyWord);
        intent.putExtra("remark", searchRemark);
        intent.putExtra("agentName", searchSssh);
        intent.putExtra("startTime", starTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("category", equipmentCategorys);
        intent.putExtra("agentLevel", agentLevel);

        // onActivityResult ignores the request code and acts only on the result code.
        startActivityForResult(intent, 200);

    }


    /**
     * 设备类型
     *
     * @param search_type_sp
     */
    private void intTypeSpiner(Spinner search_type_sp) {
        search_type_sp.setAdapter(new SpinnersAdapter(mContext, typeArray));
        // Preselects the first entry whose key matches equipmentCategorys. When no category is
        // set, that is the first placeholder, because both placeholders have key "".
        for (int i = 0; i < typeArray.size(); i++) {
            if (TextUtils.equals(typeArray.get(i).getKey(), equipmentCategorys)) {
                search_type_sp.setSelection(i);
                break;
            }
        }
        search_type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both placeholders map to "", so choosing "全部" sends no category filter.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog that initRefreshData opened.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String code) {
        setToLogin(code);
    }

    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed, and cancels the presenter's load in
        // progress.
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
        // Any RESULT_OK from a started activity is passed to this screen's caller, and this screen
        // then closes.
        if (resultCode== RESULT_OK){
            LogUtils.e("requestCode===2====" + requestCode);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to mListener, but only when it has been set.
        if (mListener != null) {
            mListener.onResume();
        }
    }
    /**
     * Hides the soft keyboard for the window that v belongs to.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
