/*
 * Shows a paged, searchable list of EquipmentBean rows for the current user and lets the chosen
 * rows be removed in one request. initViews builds the RecyclerView and starts the first load.
 * initRefreshData builds the query from SPUtils values and the "id" intent extra, then hands it to
 * the list presenter, whose results come back through showList, showlayout and closeLoading.
 * pageNum is shared state: setting it to 1 clears the list before loading, and each showList call
 * advances it so the next load-more asks for the following page. Removal goes through a second
 * presenter, EquiDelectPresenterImpl, and showSuccess leaves manage mode and reloads from page
 * one.
 */
package com.elvonia.aibar.ui.equipment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquiDelectPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.mvp.view.IEquipdelectView;
import com.elvonia.aibar.ui.adapter.EquiRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.REquipmentListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class REquipListActivity extends BaseActivity<EquiListPresenterImpl>
        implements IEquipListView, IEquipdelectView,Toolbar.OnMenuItemClickListener,
        WaitingDialog.onMyDismissListener {

    @BindView(R.id.delect_tv)
    TextView delect_tv;
    @BindView(R.id.delect_rel)
    RelativeLayout delect_rel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.checkall_img)
    ImageView checkall_img;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private TextView toolbar_end;
    private LinearLayoutManager linearLayoutManager;
    private REquipmentListAdapter equipmentListAdapter;
    /**
     * List given to the adapter; the code changes it in place and then calls notifyDataSetChanged
     * rather than passing the adapter a new list.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();

    private EquiDelectPresenterImpl mEquiDelectPresenterImpl;

    public int checkedNum = 0;

    /**
     * Filled only by showInfo, each with a "全部" entry first; read by the three filter grids in
     * showPop.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private List<SelectBean> ggArray = new ArrayList<>();

    /**
     * Sent as configStatus in every list query.
     */
    private String distributeStatus = "";
    private ImageView iv_cancle;
    /**
     * Stays null until the first search, and is sent as equipmentNumber in every query after that.
     */
    private String keyWord;
    private Dialog dialog;
    private View inflate;

    /**
     * Tracks the select-all toggle so setOnclickCheck knows which way to flip; showSuccess resets
     * it to false.
     */
    private boolean isallchecked = false;

    /**
     * When true, the next initRefreshData skips the loading dialog once and clears the flag.
     */
    boolean isRefresh = false;

    //每页大小
    private int pageSize = 10;
    //当前页数
    private int pageNum = 1;
    /**
     * Value of the "id" intent extra, used as replenisherNumber for the "dailishang" and "shanghu"
     * roles and as replenisherId when removing rows outside the "buhuoyuan" role.
     */
    private String id;


    /**
     * Required by WaitingDialog.onMyDismissListener; nothing happens on dismiss here.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_requip_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        //设置标题
        toolbar_title.setText("我的设备");
    }

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before initRefreshData runs below, because the first query may need it.
        id = getIntent().getStringExtra("id");
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("管理");

        // The "buhuoyuan" role gets no manage button, so it can never enter selection mode or
        // reach the remove bar.
        String role_code = (String) SPUtils.getData("code", "");

        if ("buhuoyuan".equals(role_code)) {
            toolbar_end.setVisibility(View.GONE);
        } else {
            toolbar_end.setVisibility(View.VISIBLE);
        }


        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter must be attached before initRefreshData, because showList fills
        // equipmentBeanList and notifies this adapter.
        equipmentListAdapter = new REquipmentListAdapter(mContext, R.layout.item_requipment, equipmentBeanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);

        // First load; pageNum is still 1, so the response replaces the list.
        initRefreshData();
        mEquiDelectPresenterImpl = new EquiDelectPresenterImpl(this, this, mContext);

    }

    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label text is the mode flag: "管理" means normal mode and "完成" means manage
                // mode, and showList reads the same text to mark rows that arrive later.
                if ("管理".equals(toolbar_end.getText().toString())) {
                    // With no rows loaded, the mode stays unchanged and only a toast is shown.
                    if (equipmentBeanList.size() > 0) {
                        toolbar_end.setText("完成");
                        delect_rel.setVisibility(View.VISIBLE);
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            // Marks each loaded row with setShow(true); showList does the same for
                            // rows that arrive while this mode is on.
                            equipmentBeanList.get(i).setShow(true);
                        }
                        equipmentListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(mContext, "暂无可管理设备!");
                    }
                } else {
                    toolbar_end.setText("管理");
                    delect_rel.setVisibility(View.GONE);

                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                }
            }
        });
        delect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked rows are collected in list order, and that order sets the order of ids
                // in the comma-joined string built by delectList.
                List<EquipmentBean> list = new ArrayList();
                for (int i = 0; i < equipmentBeanList.size(); i++) {
                    if (equipmentBeanList.get(i).isChecked()) {
                        list.add(equipmentBeanList.get(i));
                    }
                }
                if (list.size() == 0) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    delectList(list);
                }
            }
        });
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting pageNum to 1 makes initRefreshData clear the old rows, so results for
                // the new keyword start from the first page.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();

            }
        });
        checkall_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclickCheck();
            }
        });
        checkall_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclickCheck();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action works like search_img and also hides the keyboard;
                // returning true consumes it, while other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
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
                // Pull-to-refresh restarts from page one with the default size of 10;
                // finishRefresh is called at once, without waiting for the response.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshlayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the current pageNum, already advanced by showList: after page 1 arrives
                // pageNum is 2, so this requests pageNum 2 with pageSize 10 and appends the rows.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Flips isallchecked and sets every loaded row's checked flag to the new value; for example,
     * with 3 rows and the flag false, all 3 become checked and the icon changes to xuanzhong.
     */
    private void setOnclickCheck() {


        if (isallchecked) {
            isallchecked = false;
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                equipmentBeanList.get(i).setChecked(false);
            }
            checkall_img.setImageResource(R.drawable.bunengxuan);
        } else {
            isallchecked = true;
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                equipmentBeanList.get(i).setChecked(true);
            }
            checkall_img.setImageResource(R.drawable.xuanzhong);
        }

        equipmentListAdapter.notifyDataSetChanged();
    }

    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // On page one the stale rows are cleared before the request is sent, so they disappear at
        // once; showList repeats the same check when the response arrives.
        if (equipmentBeanList.size() > 0 && pageNum == 1) {
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> params = new HashMap<>();

        // "dailishang" and "shanghu" query by their own userId plus the id extra as replenisher;
        // any other role, including an empty code, queries as replenisher with its own userId.
        String role_code = (String) SPUtils.getData("code", "");
        if ("dailishang".equals(role_code)) {
            params.put("agentNumber", SPUtils.getData("userId", ""));
            params.put("replenisherNumber", id);

        } else if ("shanghu".equals(role_code)) {
            params.put("merchantNumber", SPUtils.getData("userId", ""));
            params.put("replenisherNumber", id);

        } else {
            params.put("replenisherNumber", SPUtils.getData("userId", ""));
        }
        params.put("equipmentNumber", keyWord);
        params.put("remark", "");
        params.put("configStatus", distributeStatus);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The loading dialog is shown unless isRefresh was set, and the flag only holds for this
        // one call.
        if (!isRefresh) {
            WaitingDialog.createLoadingDialog(this);
        }else {
            isRefresh =false;
        }
        mPresener.load(params);
    }

    /**
     * Joins the rows' equipReplenisherIds with commas and no trailing separator; for example, ids
     * 7 and 9 become "7,9", and a single row gives just its id.
     */
    private void delectList(List<EquipmentBean> list) {
        String equipReplenisherIds = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                equipReplenisherIds = list.get(i).getEquipReplenisherId();
            } else {
                equipReplenisherIds = equipReplenisherIds + "," + list.get(i).getEquipReplenisherId();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("equipReplenisherIds", equipReplenisherIds);
        // Removal by a "buhuoyuan" user names itself as replenisher; other roles name the
        // replenisher from the id extra.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            params.put("replenisherId", SPUtils.getData("userId", ""));
        } else {
            params.put("replenisherId", id);
        }
        // Dismissing this loading dialog cancels the pending remove request through the delete
        // presenter.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mEquiDelectPresenterImpl.cancleLoad();
            }
        });
        mEquiDelectPresenterImpl.load(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showListErro(Object o) {

    }

    /**
     * Appends a page of results and advances pageNum by one per response; for example, page 1
     * arriving clears any rows, adds the new ones and sets pageNum to 2.
     */
    @Override
    public void showList(List<EquipmentBean> equipmentBeans, String configStatus) {
        LogUtils.e("hjhhhhhh");
        if (equipmentBeanList.size() > 0 && pageNum == 1) {
            equipmentBeanList.clear();
        }
        pageNum++;
        // Rows that arrive in manage mode get setShow(true), so they match the rows already on
        // screen.
        if ("完成".equals(toolbar_end.getText().toString())) {
            for (EquipmentBean bean : equipmentBeans) {
                bean.setShow(true);
            }
        }
        equipmentBeanList.addAll(equipmentBeans);
        equipmentListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Each call appends a fresh "全部" entry and the server options for "类型", "通道" and "规格"; the
        // lists are never cleared first, so a second call duplicates them.
        Map<String, List<SelectBean>> map = qryConditionBean.getQryConditionMap();
        lxArray.add(new SelectBean("", "全部", true));
        tdArray.add(new SelectBean("", "全部", true));
        ggArray.add(new SelectBean("", "全部", true));
        ggArray.addAll(map.get("规格"));
        tdArray.addAll(map.get("通道"));
        lxArray.addAll(map.get("类型"));
    }

    @Override
    public void showlayout(int type) {
        // The kkry_layout and wlyc_layout overlays appear only for a first page. On later pages
        // the rows already loaded stay visible. A type other than 1 or 2 shows neither overlay.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showErro(Object o) {

    }

    @Override
    public void closeLoading() {
        // Closes the WaitingDialog opened by initRefreshData or delectList.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showHB(String s) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Builds a full-width dialog at the top of the screen with three three-column grids over
     * lxArray, tdArray and ggArray; confirming reloads from page one, and cancelling only
     * dismisses.
     */
    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.equip_seach_pop, null);
        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        RecyclerView gg_recycler = inflate.findViewById(R.id.gg_recycler);
        EquiRecyclerViewAdapter lxAdapter = new EquiRecyclerViewAdapter(lxArray, mContext);
        EquiRecyclerViewAdapter tdAdapter = new EquiRecyclerViewAdapter(tdArray, mContext);
        EquiRecyclerViewAdapter ggAdapter = new EquiRecyclerViewAdapter(ggArray, mContext);
        GridLayoutManager gridManager = new GridLayoutManager(REquipListActivity.this, 3);
        lx_recycler.setLayoutManager(new GridLayoutManager(REquipListActivity.this, 3));
        lx_recycler.setAdapter(lxAdapter);
        td_recycler.setLayoutManager(new GridLayoutManager(REquipListActivity.this, 3));
        td_recycler.setAdapter(tdAdapter);
        gg_recycler.setLayoutManager(new GridLayoutManager(REquipListActivity.this, 3));
        gg_recycler.setAdapter(ggAdapter);
        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);
        qx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();


            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Gravity TOP with y = 0 and MATCH_PARENT width pins the sheet flush to the top edge
        // across the full screen width.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.y = 0;               //新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from page one, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            pageNum = 1;
            initRefreshData();

        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every toolbar menu click unhandled here.
        return false;
    }

    @Override
    public void showSuccess(SubmitCallBean submitCallBean) {
        // After a successful removal, leaves manage mode, resets select-all and reloads page one;
        // isRefresh stops initRefreshData from opening a second loading dialog.
        WaitingDialog.closeDialog();
        toolbar_end.setText("管理");
        delect_rel.setVisibility(View.GONE);
        isallchecked = false;
        checkall_img.setImageResource(R.drawable.bunengxuan);
        isRefresh =true;
        pageNum =1;
        initRefreshData();
    }

    /*收起系统键盘*/
    public void hideKeyboard(View v) {
        // Looks up the InputMethodManager through the view's context and hides the keyboard
        // attached to that view's window.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public void closeAPP(String message) {
        // Hands the message to setToLogin.
        setToLogin(message);
    }
}
