/*
 * Shows return-approval requests in two tabs, equipment returns (nowType 1) and robot returns
 * (nowType 2), which share one RecyclerView by swapping between two adapters. Filter fields and
 * the shared pageNum feed the request maps built by initRefreshData or getRobotWithdrawalList,
 * which the presenter sends. Replies arrive in showList or showRobotWithdrawal, which append rows
 * and advance pageNum. Approve, refuse and reapply callbacks from the adapters send maps through
 * returnAgainPresenter for equipment or mPresener.robotAgreeRefuse for robots. The success
 * callbacks reset the filters and reload page 1, and isSubmit blocks a second submission while one
 * is pending.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.Intent;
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
import com.elvonia.aibar.mvp.presenter.impl.EquipReturnSpPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.equip.EquipReturnSpAdapter;
import com.elvonia.aibar.ui.adapter.equip.RobotRetuenSpAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备退库审批列表
 */
public class EquipReturnSpListActivity extends BaseActivity<EquipReturnSpPresenterImpl> implements IEquipReturnSqView, WaitingDialog.onMyDismissListener, EquipReturnSpAdapter.OnTfCallBack {


    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.wdsq_layout)
    LinearLayout wdsq_layout;
    @BindView(R.id.wdsq_tv)
    TextView wdsq_tv;
    @BindView(R.id.checkall_img)
    ImageView checkallImg;
    @BindView(R.id.checkall_tv)
    TextView checkallTv;
    @BindView(R.id.delect_tv)
    TextView delectTv;
    @BindView(R.id.delect_rel)
    RelativeLayout delectRel;
    @BindView(R.id.dl_img)
    ImageView dlImg;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    private ImageView iv_cancle;
    /**
     * Rows asked for per request; the popup's Sure button and resetFilters both set it back to 10.
     */
    private int pageSize = 10;
    /**
     * Next page to request, shared by both tabs. The list handlers increment it after appending a
     * reply, so load-more asks for the following page. A value of 1 means the loaders clear the
     * list before appending.
     */
    private int pageNum = 1;
    private View inflate;


    /**
     * Date bounds as the picker wrote them into the popup's text views; an empty string is sent
     * when no bound is chosen.
     */
    private String starTime = "";
    private String endTime = "";
    private Dialog editDialog;
    /**
     * Status choices for the popup spinner. The placeholder and "全部" both carry an empty key, so
     * choosing either sends an empty status.
     */
    private ArrayList<SelectBean> lxArray = new ArrayList<SelectBean>();
    private ToolTime toolTime;
    private List<PmsEquipmentReturn> marchandisList = new ArrayList<>();
    private EquipReturnSpAdapter marchandisListAdapter;

    /**
     * Status key written directly by the spinner listener; "" for no status, otherwise "0", "1" or
     * "2" from lxArray.
     */
    private String searchState = "";
    /**
     * Number typed in the top search box or the popup. It is sent as equipmentno on the equipment
     * tab and as robotNumber on the robot tab.
     */
    private String searchSbh = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Count shown in the "撤库审批(n)" header and the popup title; it is taken from the server reply
     * only when page 1 arrives.
     */
    private String ActivatedNum = "0";
    private String returnuser="";
    private String agentName="";
    private String leaderName="";
    private TextView tvError;
    private EditText etPassword;
    /**
     * Sends equipment approve, refuse and reapply requests, separately from mPresener, which loads
     * the lists and handles robot decisions.
     */
    private EquipReturnAgainPresenterImpl returnAgainPresenter;
    private Dialog dialog;
    /**
     * True while an approve, refuse or reapply request is pending. The adapter callbacks and the
     * refuse dialog's OK button return early while it is set. showToast, callSuccess and
     * agreeRefuseSuccess clear it.
     */
    private boolean isSubmit;
    /**
     * Row index captured when the refuse dialog opens. The dialog and its listeners are built once
     * and reused, so OK reads the row from here instead of from a closure.
     */
    private int refusePos;

    private RobotRetuenSpAdapter robotAdapter;
    private List<RobotWithdrawalApproveBeans.PerResultListBean> robotList;
    private int nowType=1;//1设备退库，2机器人退回

    @Override
    protected EquipReturnSpPresenterImpl initPresener() {
        return new EquipReturnSpPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipreturnsp_robot_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("撤库审批");
    }

    @Override
    public void initViews() {
        // Looked up by id, with the click finishing the activity.
        iv_cancle = findViewById(R.id.iv_cancle);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The top search keeps only the typed number, clears every other filter and reloads the
        // current tab from page 1.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSbh = search_et.getText().toString();
                starTime = "";
                endTime = "";
                searchState = "";
                leaderName = "";
                agentName = "";
                pageNum = 1;
                if (nowType==1) {
                    initRefreshData();
                }else{
                    getRobotWithdrawalList();
                }
            }
        });

        // Opens the same filter popup as toolbar_end, but without the fast-click check.
        wdsq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    @Override
    public void initData() {

        // The robot adapter is created here but attached only when the robot tab is chosen; it
        // reuses EquipReturnSpAdapter's click interface.
        robotList=new ArrayList<>();
        robotAdapter=new RobotRetuenSpAdapter(mContext,robotList,this);
        robotAdapter.setOnItemClickListener(new EquipReturnSpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped robot row to its detail screen. storeName carries getAgentName
                // here, while equipment rows send getStoreName. onActivityResult reloads on
                // RESULT_OK without checking the request code 100.
                Intent intent = new Intent(mContext, RobotReturnSpDetailActivity.class);
                intent.putExtra("returnuser", robotList.get(position).getReturnuser());
                intent.putExtra("agentid", robotList.get(position).getAgentid());
                intent.putExtra("code", robotList.get(position).getCode());
                intent.putExtra("uptime", robotList.get(position).getCreatetime());
                intent.putExtra("leaderName", robotList.get(position).getLeaderName());
                intent.putExtra("agentName", robotList.get(position).getAgentName());
                intent.putExtra("phone", robotList.get(position).getMobilePhone());
                intent.putExtra("total", robotList.get(position).getTotal());
                intent.putExtra("state", robotList.get(position).getStatus());
                intent.putExtra("storeName", robotList.get(position).getAgentName());
                startActivityForResult(intent, 100);//跳转去详情，返回时刷新
            }
        });

        toolTime = new ToolTime();
        // The popup opens only when Utils.isFastClick returns true for this tap.
        toolbar_end.setOnClickListener((view) -> {
            if (Utils.isFastClick()) {
                showPop();
            }

        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The equipment adapter is attached first, so the screen opens on the equipment tab,
        // matching nowType's initial 1.
        marchandisListAdapter = new EquipReturnSpAdapter(mContext, marchandisList, this);
        recyclerView.setAdapter(marchandisListAdapter);
        marchandisListAdapter.setOnItemClickListener(new EquipReturnSpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, EquipReturnSpDetailActivity.class);
                intent.putExtra("returnuser", marchandisList.get(position).getReturnuser());
                intent.putExtra("agentid", marchandisList.get(position).getAgentid());
                intent.putExtra("code", marchandisList.get(position).getCode());
                intent.putExtra("uptime", marchandisList.get(position).getCreatetime());
                intent.putExtra("leaderName", marchandisList.get(position).getLeaderName());
                intent.putExtra("agentName", marchandisList.get(position).getAgentName());
                intent.putExtra("phone", marchandisList.get(position).getMobilePhone());
                intent.putExtra("total", marchandisList.get(position).getTotal());
                intent.putExtra("state", marchandisList.get(position).getStatus());
                intent.putExtra("storeName", marchandisList.get(position).getStoreName());
                startActivityForResult(intent, 100);//跳转去详情，返回时刷新
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // resetFilters drops all filters and sets pageNum back to 1, so pull-to-refresh always
                // reloads the first unfiltered page. finishRefresh runs right away and does not
                // wait for the response, which is covered by the loading dialog.
                resetFilters();
                if (nowType==1) {
                    initRefreshData();
                }else{
                    getRobotWithdrawalList();
                }
                refreshlayout.finishRefresh();

            }
        });
        // Load-more keeps the current filters and pageNum, so it requests the page after the last
        // one received. finishLoadMore runs without waiting for the reply.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (nowType==1) {
                    initRefreshData();
                }else{
                    getRobotWithdrawalList();
                }
                refreshlayout.finishLoadMore();
            }
        });

        // Spinner order fixes the keys by position: 0 and 1 give "", 2 gives "0", 3 gives "1", and
        // 4 gives "2".
        lxArray.add(new SelectBean("", "请选择状态", false));
        lxArray.add(new SelectBean("", "全部", false));
        lxArray.add(new SelectBean("0", "未审核", false));
        lxArray.add(new SelectBean("1", "已同意", false));
        lxArray.add(new SelectBean("2", "已拒绝", false));

        // Created before the first load so that adapter callbacks can use it as soon as rows
        // appear.
        returnAgainPresenter = new EquipReturnAgainPresenterImpl(this, this, mContext);
       // Loads the first page of the equipment tab with empty filters.
       initRefreshData();


        // Switching tabs swaps the adapter and the highlight, empties that tab's list and restarts
        // at page 1. The filters are kept. ActivatedNum is zeroed after the request call, and the
        // page-1 reply handler writes the server count again.
        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType=1;
                recyclerView.setAdapter(marchandisListAdapter);
                ivDevice.setImageResource(R.mipmap.shouhuolan);
                tvDevice.setTextColor(getResources().getColor(R.color.blue11));
                ivRobot.setImageResource(R.mipmap.jiqirenhui);
                tvRobot.setTextColor(getResources().getColor(R.color.textColor2));
                marchandisList.clear();
                pageNum=1;
                initRefreshData();
                ActivatedNum="0";
            }
        });
        // The robot tab does the same as the equipment tab, with robotList and
        // getRobotWithdrawalList.
        llRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType=2;
                recyclerView.setAdapter(robotAdapter);
                ivDevice.setImageResource(R.mipmap.shouhuohui);
                tvDevice.setTextColor(getResources().getColor(R.color.textColor2));
                ivRobot.setImageResource(R.mipmap.jiqirenlan);
                tvRobot.setTextColor(getResources().getColor(R.color.blue11));
                robotList.clear();
                pageNum=1;
                getRobotWithdrawalList();
                ActivatedNum="0";
            }
        });


    }

    /**
     * Builds the equipment list request from the filter fields, with returnuser set to the stored
     * userId. On page 1 with rows present, it first empties the list and shows a count of 0 so
     * stale rows vanish before the reply. The loading dialog uses this activity as its dismiss
     * listener.
     */
    private void initRefreshData() {
        if (marchandisList.size() > 0 && pageNum == 1) {
            marchandisList.clear();
            ActivatedNum = "0";
            wdsq_tv.setText("撤库审批(" + ActivatedNum + ")");
            marchandisListAdapter.notifyDataSetChanged();
        }

        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("equipmentno", searchSbh);
        map.put("agentName",agentName);
        map.put("leaderName",leaderName);
        map.put("status", searchState);
        map.put("returnuser", SPUtils.getData("userId",""));
        mPresener.load(map);

    }



    /**
     * The robot counterpart of initRefreshData. It clears on every page-1 call even when the list
     * is already empty, sends the stored userId as agentId, and sends the number as robotNumber.
     */
    private void getRobotWithdrawalList(){
        if (pageNum==1){
            robotList.clear();
            wdsq_tv.setText("撤库审批(0)");
            robotAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId",SPUtils.getData("userId",""));
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("robotNumber", searchSbh);
        map.put("agentName",agentName);
        map.put("leaderName",leaderName);
        map.put("status", searchState);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getRobotWithdrawalList(map);
    }

    /**
     * Builds a fresh popup on each call, so its fields start empty and do not show the filters
     * already in force. The spinner writes searchState as soon as a status is picked, before Sure
     * is pressed.
     */
    public void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_eqcksp, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        TextView search_agentname_et = inflate.findViewById(R.id.search_agentname_et);
        TextView search_leadername_et = inflate.findViewById(R.id.search_leadername_et);

        shebeipop_tv.setText("撤库审批(" + ActivatedNum + ")");
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);

        intStateSpiner(search_state_sp);

        search_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel clears both the popup fields and every stored filter, including the top
                // search box, and reloads the current tab from page 1.
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_agentname_et.setText("");
                search_leadername_et.setText("");
                starTime = "";
                endTime = "";
                searchState = "";
                searchSbh = "";
                leaderName = "";
                agentName = "";
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                if (nowType==1) {
                    initRefreshData();
                }else{
                    getRobotWithdrawalList();
                }
            }
        });
        // Sure copies the popup fields into the filter fields, searchState having been set by the
        // spinner already. It clears the popup and top search box and reloads the current tab from
        // page 1.
        search_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pageNum = 1;
                pageSize = 10;
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                searchSbh = search_sbh_et.getText().toString();
                agentName=search_agentname_et.getText().toString();
                leaderName=search_leadername_et.getText().toString();
                search_agentname_et.setText("");
                search_leadername_et.setText("");
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                if (nowType==1) {
                    initRefreshData();
                }else{
                    getRobotWithdrawalList();
                }
            }
        });

        // ToolTime.ShowTime puts the chosen date into the tapped text view, where Sure reads it.
        search_start_time.setOnClickListener((view) -> {
            toolTime.ShowTime(mContext, 0, search_start_time);
        });
        search_end_time.setOnClickListener((view) -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });


        dialog.setContentView(inflate);

        // Places the popup at the top, 200 px down, at 90% of the display width; for example, a
        // 1080 px wide display gives a width of 972.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);


        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值

        p.y = 200; //新位置Y坐标

        p.width = (int) (d.getWidth() * 0.9); //宽度为屏幕90%


        dialogWindow.setAttributes(p);

        dialog.show();
    }

    /**
     * 展示设备列表
     *
     * @param mArray
     * @param ActivatedNums
     */
    @Override
    public void showList(List<PmsEquipmentReturn> mArray, String ActivatedNums) {

        // A page-1 reply replaces the list and the header count, and later pages are appended.
        // pageNum advances even when mArray is empty, so further load-more calls keep moving past
        // the end.
        if (pageNum == 1) {
            ActivatedNum = ActivatedNums;
            wdsq_tv.setText("撤库审批(" + ActivatedNum + ")");
            marchandisList.clear();
        }
        marchandisList.addAll(mArray);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showListErro(Object msg) {
    }

    @Override
    public void closeLoading() {
        // Closes the shared WaitingDialog opened by the loaders and submit handlers.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String s) {
        // Any message the presenters report clears isSubmit, so a failed submission unlocks the
        // buttons again.
        isSubmit=false;
        ToastUtil.showToast(mContext, s);
    }


    @Override
    public void callSuccess(SubmitCallBean s) {
        ToastUtil.showToast(mContext, s.getRetMessage());
        isSubmit=false;
        resetFilters();
        initRefreshData();
    }

    @Override
    public void agreeRefuseSuccess(String s) {
        ToastUtil.showToast(mContext,s);
        isSubmit=false;
        resetFilters();
        getRobotWithdrawalList();
    }

    @Override
    public void showRobotWithdrawal(RobotWithdrawalApproveBeans robotWithdrawalApproveBeans) {

        if (pageNum==1){
            ActivatedNum=String.valueOf(robotWithdrawalApproveBeans.getPerResultListCount());
            wdsq_tv.setText("撤库审批(" + ActivatedNum + ")");
            robotList.clear();
        }
        List<RobotWithdrawalApproveBeans.PerResultListBean> perResultList = robotWithdrawalApproveBeans.getPerResultList();
        robotList.addAll(perResultList);
        robotAdapter.notifyDataSetChanged();

        pageNum++;
        WaitingDialog.closeDialog();
    }


    /**
     * Binds lxArray to the popup spinner, with selections written straight into searchState.
     */
    private void intStateSpiner(Spinner layoutSpinner) {

        SpinnersAdapter lxAdapter = new SpinnersAdapter(mContext, lxArray);
        layoutSpinner.setAdapter(lxAdapter);

        //给区域下拉菜单添加监听事件
        layoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

                // The row index i maps to lxArray, so positions 0 and 1 both yield an empty key.
                searchState = lxArray.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }




    //拒绝
    private void showBottomDialog(final int pos) {
        // Stored on every call, before the reuse check, so a reused dialog acts on the newly
        // tapped row.
        refusePos = pos;
        // The dialog is built once. etPassword and tvError are looked up after the first show, and
        // later calls only clear the text and show it again.
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_refuse_edit, null);
            editDialog.setContentView(view);
            Window dialogWindow = editDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            //获取当前Activity所在的窗体宽度
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (width * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            editDialog.show();
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDialog.dismiss();
                }
            });
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second tap while a request is pending does nothing.
                    if (isSubmit) {
                        return;
                    }

                    String s = etPassword.getText().toString();
                    // An empty reason is rejected with a toast, and so is one whose trimmed length
                    // is over 50: 51 characters are refused and 50 pass. The untrimmed text is
                    // what gets sent.
                    if (StringUtils.isEmpty(s)) {
                        ToastUtil.showToast(mContext, "请输入拒绝理由！");
                    } else if (s.trim().length() > 50) {
                        ToastUtil.showToast(mContext, "请将输入内容控制在50字以内！");
                    } else {
                        editDialog.dismiss();
                        isSubmit=true;
                        // Dismissing this loading dialog calls returnAgainPresenter.cancleLoad,
                        // whichever tab sent the request.
                        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                returnAgainPresenter.cancleLoad();
                            }
                        });
                        HashMap<String, Object> map = new HashMap<>();

                        // Status "2" means refuse. Equipment rows send code, agentid and
                        // returnuser. Robot rows send the current userId as agentId and the row's
                        // agentid as returnAgentId.
                        if (nowType==1) {
                            map.put("code", marchandisList.get(refusePos).getCode());
                            map.put("agentid", marchandisList.get(refusePos).getAgentid());
                            map.put("returnuser", marchandisList.get(refusePos).getReturnuser());
                            map.put("status", "2");
                            map.put("reason", s);//拒绝理由
                            returnAgainPresenter.load(map);//拒绝
                        }else{
                            map.put("agentId",SPUtils.getData("userId",""));
                            map.put("status", "2");
                            map.put("code",robotList.get(refusePos).getCode());
                            map.put("returnAgentId",robotList.get(refusePos).getAgentid());
                            map.put("reason", s);//拒绝理由
                            mPresener.robotAgreeRefuse(map);//同意拒绝
                        }



                    }
                }
            });
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //清除数据
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });
        } else {
            // On reuse, the previous reason and error text are cleared before the dialog is shown
            // again.
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }

    }

    @Override
    public void onValueRefuse(int position, String refuse) {
        if (isSubmit) {
            return;
        }
        showBottomDialog(position);
    }

    @Override
    public void onValueAgree(int pos, String refuse) {
        if (isSubmit) {
            return;
        }
        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("确定同意撤库审批？").setTitle("撤库审批").setNegtive("取消").setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();

                        if (nowType==1) {
                            isSubmit=true;
                            WaitingDialog.createLoadingDialog(EquipReturnSpListActivity.this);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("code", marchandisList.get(pos).getCode());
                            map.put("agentid", marchandisList.get(pos).getAgentid());
                            map.put("returnuser", marchandisList.get(pos).getReturnuser());
                            map.put("status", "1");
                            map.put("reason", "");//拒绝理由
                            returnAgainPresenter.load(map);//同意拒绝
                        }else{
                            WaitingDialog.createLoadingDialog(EquipReturnSpListActivity.this);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("agentId",SPUtils.getData("userId",""));
                            map.put("status", "1");
                            map.put("code",robotList.get(pos).getCode());
                            map.put("returnAgentId",robotList.get(pos).getAgentid());
                            mPresener.robotAgreeRefuse(map);//同意拒绝
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();

    }

    @Override
    public void onValueReapply(int pos, String refuse) {//再次申请
        if (isSubmit) {
            return;
        }
        isSubmit=true;
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                returnAgainPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", marchandisList.get(pos).getCode());
        map.put("agentid", marchandisList.get(pos).getAgentid());
        map.put("returnuser", marchandisList.get(pos).getReturnuser());
        map.put("status", "1");
        map.put("reason", "");//拒绝理由
        returnAgainPresenter.load(map);//再次提交
    }


    /**
     * Clears every filter and the top search box and sets page 1. It leaves the lists alone,
     * because the loaders clear them on page 1.
     */
    private void resetFilters() {
        search_et.setText("");
        pageNum = 1;
        pageSize = 10;
        searchSbh = "";
        starTime = "";
        endTime = "";
        searchState = "";
        leaderName = "";
        agentName = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        if (resultCode == RESULT_OK) {
            resetFilters();
            if (nowType==1) {
                initRefreshData();
            }else{
                getRobotWithdrawalList();
            }
        }
    }

    @Override
    public void closeAPP(String s) {
        setToLogin(s);
    }

    @Override
    public void onDismiss() {

    }
}
