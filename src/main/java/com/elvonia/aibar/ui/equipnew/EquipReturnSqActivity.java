/*
 * Shows the signed-in user's return applications as a paged list with two tabs: device returns
 * when nowType is 1, sent through mPresener.load, and robot returns when nowType is 2, sent
 * through mPresener.getRobotApplyList. The search button, the filter popup, pull-to-refresh,
 * load-more and a successful submit all work the same way. Each sets the shared filter fields
 * (starTime, endTime, searchState, lx, searchSbh) and pageNum, then calls the request builder for
 * the current tab. Results return through showList, which appends rows to marchandisList and
 * advances pageNum for the next load-more. Row actions from the adapter arrive through the
 * OnTfCallBack methods, and the reapply action goes through a second presenter.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipReturnAgainPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquipRobotReturnSqPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.equip.EquipReturnSqAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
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

public class EquipReturnSqActivity extends BaseActivity<EquipRobotReturnSqPresenterImpl>
        implements IEquipReturnSqView, WaitingDialog.onMyDismissListener, EquipReturnSqAdapter.OnTfCallBack {
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private ImageView iv_cancle;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.wdsq_layout)
    LinearLayout wdsq_layout;


    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.delect_rel)
    RelativeLayout delectRel;
    @BindView(R.id.dl_img)
    ImageView dlImg;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wdsq_tv)
    TextView wdsq_tv;
    @BindView(R.id.checkall_img)
    ImageView checkallImg;
    @BindView(R.id.checkall_tv)
    TextView checkallTv;
    @BindView(R.id.delect_tv)
    TextView delectTv;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * pageNum is the next page to request, not the last one shown. Search, refresh, popup confirm
     * or cancel, and tab switches reset it to 1, and showList increments it after each page is
     * appended.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private ToolTime toolTime;
    private Dialog dialog;
    private View inflate;
    /**
     * Filter fields are sent with every request of either tab. starTime and endTime come from the
     * popup's date fields, searchSbh from the search box or popup, and searchState and lx from the
     * popup spinners.
     */
    private String starTime = "";
    private String endTime = "";
    /**
     * lxArray feeds intStateSpiner and supplies the "status" key, and stateArray feeds
     * intTypeSpiner and supplies the "returntype" key. In both lists the first entry, a prompt,
     * has an empty key, so leaving it selected sends no filter.
     */
    private ArrayList<SelectBean> lxArray = new ArrayList<SelectBean>();
    private ArrayList<SelectBean> stateArray = new ArrayList<SelectBean>();
    private LinearLayoutManager linearLayoutManager;
    private EquipReturnSqAdapter marchandisListAdapter;
    private List<PmsEquipmentReturn> marchandisList = new ArrayList<PmsEquipmentReturn>();
    private String lx = "";

    private String searchState = "";
    private String searchSbh = "";
    /**
     * ActivatedNum holds the total count text the server returns with the first page. It is shown
     * in the header and in the popup title, and it is reset to "0" whenever a first page is about
     * to be reloaded.
     */
    private String ActivatedNum = "0";

    /**
     * nowType decides which request every reload sends, and it is passed to the adapter so rows
     * render for that tab.
     */
    private int nowType =1;

    @Override
    protected EquipRobotReturnSqPresenterImpl initPresener() {
        return new EquipRobotReturnSqPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipreturnsq_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("我的申请");
    }

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters runs before the search text is read, so this button searches by number
                // alone and drops any date, status or receiver filter set in the popup.
                resetFilters();
                searchSbh = search_et.getText().toString();
                pageNum = 1;
                if(nowType==1){
                    initRefreshData();
                }else {
                    getRobotApplyList();
                }
            }
        });


        wdsq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
    }


    @Override
    public void initData() {
        toolTime = new ToolTime();

        // Only this toolbar entry is guarded by Utils.isFastClick, so a rapid double tap cannot
        // stack two popups here. The wdsq_layout entry in initViews opens the popup without this
        // guard.
        toolbar_end.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                showPop();
            }
        });

        /*recyclerView设置*/
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        marchandisListAdapter = new EquipReturnSqAdapter(mContext, marchandisList, this);
        recyclerView.setAdapter(marchandisListAdapter);

        /*下拉刷新*/
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                resetFilters();
                if(nowType==1){
                    initRefreshData();
                }else {
                    getRobotApplyList();
                }

                refreshLayout.finishRefresh();
            }
        });
        /*上拉加载*/
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(nowType==1){
                    initRefreshData();
                }else {
                    getRobotApplyList();
                }

                refreshLayout.finishLoadMore();
            }
        });
        // The first two entries both carry an empty key, so the prompt and the "all" choice send
        // the same empty status.
        lxArray.add(new SelectBean("", "请选择状态", false));
        lxArray.add(new SelectBean("", "全部", false));
        lxArray.add(new SelectBean("0", "未审核", false));
        lxArray.add(new SelectBean("1", "已同意", false));
        lxArray.add(new SelectBean("2", "已拒绝", false));

        stateArray.add(new SelectBean("", "请选择接收方", false));
        stateArray.add(new SelectBean("1", "代理商", false));
        stateArray.add(new SelectBean("2", "平台", false));
        // returnAgainPresenter is created here, before the first load, because onValueReapply uses
        // it.
        returnAgainPresenter = new EquipReturnAgainPresenterImpl(this,this,mContext);
        // nowType starts at 1, so the screen first opens on page 1 of the device list with no
        // filters.
        initRefreshData();
        // Switching tabs clears the rows and starts again at page 1. The adapter is set again so
        // existing rows rebind with the new type. The filter fields are not reset, so a number or
        // date filter from the other tab is sent with the new tab's request.
        llDevice.setOnClickListener((View v) ->{
            nowType = 1;
            marchandisListAdapter.setType(nowType);
            recyclerView.setAdapter(marchandisListAdapter);
            ivDevice.setImageResource(R.mipmap.shouhuolan);
            tvDevice.setTextColor(getResources().getColor(R.color.blue11));
            ivRobot.setImageResource(R.mipmap.jiqirenhui);
            tvRobot.setTextColor(getResources().getColor(R.color.textColor2));
            marchandisList.clear();
            pageNum = 1;
            initRefreshData();
            this.ActivatedNum = "0";
            search_et.setHint("请输入设备号");
        });
        llRobot.setOnClickListener((View v)->{
            nowType = 2;
            marchandisListAdapter.setType(nowType);
            recyclerView.setAdapter(marchandisListAdapter);
            ivDevice.setImageResource(R.mipmap.shouhuohui);
            tvDevice.setTextColor(getResources().getColor(R.color.textColor2));
            ivRobot.setImageResource(R.mipmap.jiqirenlan);
            tvRobot.setTextColor(getResources().getColor(R.color.blue11));
            marchandisList.clear();
            pageNum = 1;
            getRobotApplyList();
            this.ActivatedNum = "0";
            search_et.setHint("请输入机器人编号");
        });
    }

    /**
     * Builds the robot-tab request from the shared filters and the stored userId, using the keys
     * agentId and robotNumber. On page 1 it always clears the list, hides kkry_layout and zeroes
     * the header count before the request goes out, even when the list is already empty.
     */
    private void getRobotApplyList() {

        if (pageNum == 1) {
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
            kkry_layout.setVisibility(View.GONE);
            ActivatedNum = "0";
            wdsq_tv.setText("我的申请(0)");
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("robotNumber", searchSbh);
        map.put("returntype", lx);
        map.put("status", searchState);
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getRobotApplyList(map);
    }

    /**
     * Builds the device-tab request with the keys agentid and equipmentno. Unlike
     * getRobotApplyList, it clears on page 1 only when there are rows to clear, and it does not
     * touch kkry_layout. Both builders open the WaitingDialog that closeLoading later closes.
     */
    private void initRefreshData() {
        if (marchandisList.size() > 0) {
            if (pageNum == 1) {
                marchandisList.clear();
                marchandisListAdapter.notifyDataSetChanged();
                ActivatedNum = "0";
                wdsq_tv.setText("我的申请(0)");
            }
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("status", searchState);
        map.put("pageSize", pageSize);
        map.put("equipmentno", searchSbh);
        map.put("returntype", lx);
        map.put("agentid", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * Builds a new popup dialog on each call. Only the search box text is cleared here, so
     * searchSbh and the other filters keep their values until the popup is confirmed or cancelled.
     */
    public void showPop() {
        search_et.setText("");
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_eqcksq, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelTv = inflate.findViewById(R.id.search_cancel);
        TextView sureTv = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        shebeipop_tv.setText("我的申请(" + ActivatedNum + ")");
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);

        LinearLayout state_layout = inflate.findViewById(R.id.state_layout);

        intStateSpiner(search_type_sp);
        // The receiver spinner row is shown only when the stored code is "dailishang". Otherwise
        // lx is never set from the popup and keeps its previous value, which is empty after any
        // reset.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            state_layout.setVisibility(View.VISIBLE);
            intTypeSpiner(search_state_sp);
        } else {
            state_layout.setVisibility(View.GONE);
        }
        // Cancel discards any spinner choice already written into the fields by calling
        // resetFilters, then reloads page 1 of the current tab with no filters.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                resetFilters();
                dialog.dismiss();
                pageNum = 1;
                if(nowType==1){
                    initRefreshData();
                }else {
                    getRobotApplyList();
                }
            }
        });
        // Confirm reads the dates and the number from the popup. searchState and lx were already
        // written by the spinner listeners when the user picked them, so they are not read here.
        // The popup fields are then cleared before page 1 is reloaded.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pageNum = 1;
                pageSize = 10;
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                searchSbh = search_sbh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                if(nowType==1){
                    initRefreshData();
                }else {
                    getRobotApplyList();
                }
            }
        });
        // ToolTime.ShowTime writes the chosen date into the tapped TextView, which Confirm later
        // reads as starTime or endTime.
        search_start_time.setOnClickListener(view ->
                toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(view ->
                toolTime.ShowTime(mContext, 0, search_end_time));

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The popup hangs from the top of the screen, 200 px down and 90% of the display width.
        // For example, on a 1080 px wide screen it is 972 px wide.
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay();    //获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();   //获取对话框当前的参数值
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9);    //宽度为屏幕宽度0.9

        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Clears every filter field but does not touch pageNum or the search box. Callers set those
     * themselves.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        lx = "";
        searchState = "";
        searchSbh = "";
    }


    /**
     * Appends one page of results and advances pageNum. The count from the server replaces
     * ActivatedNum only for page 1, so later pages leave the header unchanged. For example, a
     * first page with "23" shows "我的申请(23)" and pageNum becomes 2.
     */
    @Override
    public void showList(List<PmsEquipmentReturn> list, String activatedNum) {
        if (pageNum == 1) {
            ActivatedNum = activatedNum;
            wdsq_tv.setText("我的申请(" + ActivatedNum + ")");
        }
        marchandisList.addAll(list);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        // After a successful submit, the current tab's list is reloaded from the first page with
        // the search box and all filters cleared.
        pageNum = 1;
        search_et.setText("");
        resetFilters();
        if(nowType==1){
            initRefreshData();
        }else {
            getRobotApplyList();
        }
    }



    @Override
    public void showRobotWithdrawal(RobotWithdrawalApproveBeans bean) {

    }

    @Override
    public void agreeRefuseSuccess(String retMessage) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the WaitingDialog opened by getRobotApplyList, initRefreshData, initializeById_psd or
     * onValueReapply.
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }


    /**
     * The selection listener writes searchState as soon as an item is picked, not when the popup
     * is confirmed. For example, picking the third entry sets searchState to "0".
     */
    private void intStateSpiner(Spinner spinnerA) {

        SpinnersAdapter spAdapter = new SpinnersAdapter(mContext, lxArray);
        spinnerA.setAdapter(spAdapter);

        spinnerA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchState = lxArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * This listener writes lx, which is sent as "returntype", from the receiver list as soon as an
     * item is picked.
     */
    private void intTypeSpiner(Spinner spinner) {

        SpinnersAdapter spAdapter = new SpinnersAdapter(mContext, stateArray);
        spinner.setAdapter(spAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lx = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;
    private EquipReturnAgainPresenterImpl returnAgainPresenter;

    /**
     * The dialog is built once and kept in editDialog. On the first call, initializeById_psd binds
     * its views after it is shown. On later calls the same dialog is shown again with the input
     * cleared and the error hidden. Its width is 80% of the screen width.
     */
    private void showBottomDialog() {
        if (editDialog == null) {
            editDialog = new Dialog(EquipReturnSqActivity.this, R.style.DialogTheme);
            View view = View.inflate(EquipReturnSqActivity.this, R.layout.dialog_password_edit, null);
            editDialog.setContentView(view);
            Window window = editDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            //将属性设置给窗体
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            editDialog.show();
            initializeById_psd();
        } else {
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }

    /**
     * One click listener serves all three buttons and dispatches on the view id. tv_rest only
     * dismisses, while tv_close also clears the input and hides the error.
     */
    private void initializeById_psd() {
        etPassword = editDialog.findViewById(R.id.et_search);
        tvError = editDialog.findViewById(R.id.tv_error);
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_rest:
                    editDialog.dismiss();
                    break;
                case R.id.tv_ok:
                    // An empty entry stops with a toast and sends nothing. Otherwise the typed
                    // text goes out with the stored mobilePhone, orgId and userId through the main
                    // presenter.
                    String psd = etPassword.getText().toString();
                    if (StringUtils.isEmpty(psd)) {
                        ToastUtil.showToast(mContext, "请输入拒绝理由！");
                        return;
                    }
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                    map.put("orgId", SPUtils.getData("orgId", ""));
                    map.put("id", SPUtils.getData("userId", ""));
                    map.put("loginPassword", psd);
                    mPresener.load(map);
                    break;
                case R.id.tv_close:
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                    break;
            }
        };
        editDialog.findViewById(R.id.tv_rest).setOnClickListener(onClickListener);
        editDialog.findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
        editDialog.findViewById(R.id.tv_close).setOnClickListener(onClickListener);
    }

    @Override
    public void onValueAgree(int delectNum, String resaon) {

    }

    @Override
    public void onValueRefuse(int delectNum, String resaon) {

    }

    /**
     * The loading dialog's dismiss callback cancels returnAgainPresenter's pending load, so
     * closing the dialog also abandons the reapply request.
     */
    @Override
    public void onValueReapply(int delectNum, String resaon) {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                returnAgainPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        returnAgainPresenter.load(map);
    }

    /**
     * The presenter calls this to leave the screen for login, passing its message to
     * BaseActivity.setToLogin.
     */
    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
