/*
 * Lists the user's equipment and reloads it through EquiListPresenterImpl whenever the status tab,
 * the filter sheet or a returning child screen changes what should be shown. initRefreshData is
 * the one reload path. It clears the list, builds a request map from the stored role,
 * distributeStatus and the checked filter options, shows the waiting dialog and calls the
 * presenter, which answers through showList, showlayout and closeLoading. The first showList
 * starts a QryConditionPresenterImpl whose showInfo fills the three option lists that showPop
 * offers as grids. Tapping toolbar_end toggles a mode that sets every bean's show flag, and
 * puse_tv then sends the checked beans to ChooseReplenisherListActivity.
 */
package com.elvonia.aibar.ui.replenisher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.elvonia.aibar.ui.adapter.BEquipmentListAdapter;
import com.elvonia.aibar.ui.adapter.EquiRecyclerViewAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the WaitingDialog dismiss listener, onDismiss cancels the presenter's load, so closing the
 * waiting dialog stops the request it was shown for.
 */
public class BEquipListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    @BindView(R.id.wsy_tv)
    TextView wsy_tv;
    @BindView(R.id.ysy_tv)
    TextView ysy_tv;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;

    private Dialog dialog;
    private ImageView iv_cancle;
    private TextView sx_tv, toolbar_end;
    //设备适配器
    private BEquipmentListAdapter equipmentListAdapter;
    /**
     * Same list object the adapter was built with; it is cleared and appended in place and
     * followed by notifyDataSetChanged, so reassigning the field would detach it from the adapter.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private View inflate;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Index of the highlighted tab (0, 1 or 2); tab clicks compare against it so tapping the
     * current tab does not reload.
     */
    private int type = 0;
    private int cPage = 1;
    public int checkedNum = 0;
    private QryConditionPresenterImpl qryConditionPresenter;
    /**
     * Filter options filled once by showInfo. showPop hands these same list objects to its grid
     * adapters, and initRefreshData reads their checked flags.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private List<SelectBean> ggArray = new ArrayList<>();

    private boolean isHaveNext;
    /**
     * "" is sent for tab 0, "1" for tab 1 and "2" for tab 2.
     */
    private String distributeStatus = "";//根据此变量刷新列表

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bequip_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView buildTitle) {
        buildTitle.setText("我的设备");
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
        sx_tv = findViewById(R.id.sx_tv);
        sx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building the filter sheet is logged, so the tap does nothing
                // instead of crashing the screen.
                try {
                    showPop();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

            }
        });

        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("配置");
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter shares equipmentBeanList and also receives puse_tv and this activity.
        equipmentListAdapter = new BEquipmentListAdapter(mContext, R.layout.item_equipment, equipmentBeanList, puse_tv, this, "B");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        wsy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // distributeStatus is set before setTabSelection because setTabSelection ends in
                // initRefreshData, which puts this value into the request.
                if (type != 1) {
                    distributeStatus = "1";
                    setTabSelection(1);
                }
            }
        });
        ysy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 2) {
                    distributeStatus = "2";
                    setTabSelection(2);
                }
            }
        });
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    distributeStatus = "";
                    setTabSelection(0);
                }
            }
        });

        // First load. It has to come after the adapter is created, because initRefreshData calls
        // notifyDataSetChanged on it without a null check.
        initRefreshData();
    }


    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The label text is the only mode state: "配置" means not in config mode.
                // clearSelection and onActivityResult reset it to "配置", so the next tap enters the
                // mode again.
                if ("配置".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("取消");
                    puse_tv.setText("(0)配置");
                    puse_tv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(true);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                } else {
                    toolbar_end.setText("配置");
                    puse_tv.setVisibility(View.GONE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                }
            }
        });

        puse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects checked beans in list order; if none are checked, an empty list is
                // still sent.
                List<EquipmentBean> list = new ArrayList<>();
                for (int i = 0; i < equipmentBeanList.size(); i++) {
                    if (equipmentBeanList.get(i).isChecked()) {
                        list.add(equipmentBeanList.get(i));
                    }
                }
                Intent intent = new Intent(mContext, ChooseReplenisherListActivity.class);
                // 传序列化的参数
                intent.putExtra("list", (Serializable) list);
                // Request code 200 is the branch in onActivityResult that also leaves config mode.
                startActivityForResult(intent, 200);
            }
        });
    }


    private void initRefreshData() {
        // Both state layouts are hidden first, so after this load only the one showlayout selects
        // is visible.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        puse_tv.setText("(0)" + "配置");
        if (equipmentListAdapter != null) {
            equipmentListAdapter.initChecknum();
        }
        // The list is emptied before the request, and showList appends, so a reload never mixes
        // old and new rows.
        equipmentBeanList.clear();
        equipmentListAdapter.notifyDataSetChanged();
        LogUtils.d("我被加载了");
        // Joins the keys of checked options with commas; checked keys a and c give "a,c" and none
        // gives "". This loop starts at index 1, skipping the first entry, which showInfo sets to
        // the "全部" item.
        String lxKeys = "";
        for (int i = 1; i < lxArray.size(); i++) {
            if (lxArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(lxKeys)) {
                    lxKeys = lxArray.get(i).getKey();
                } else {
                    lxKeys = lxKeys + "," + lxArray.get(i).getKey();
                }
            }
        }
        String tdKeys = "";
        for (int i = 0; i < tdArray.size(); i++) {
            if (tdArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(tdKeys)) {
                    tdKeys = tdArray.get(i).getKey();
                } else {
                    tdKeys = tdKeys + "," + tdArray.get(i).getKey();
                }
            }
        }
        String ggKeys = "";
        for (int i = 0; i < ggArray.size(); i++) {
            if (ggArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(ggKeys)) {
                    ggKeys = ggArray.get(i).getKey();
                } else {
                    ggKeys = ggKeys + "," + ggArray.get(i).getKey();
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        // The role stored under "code" chooses which id field carries userId. For example,
        // "buhuoyuan" sends replenisherNumber, and any unmatched role sends merchantNumber. Every
        // branch sends distributeStatus, and only "dailishang" adds agentLevel "0".
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            map.put("agentNumber", SPUtils.getData("userId", ""));
            map.put("distributeStatus", distributeStatus);
            map.put("agentLevel", "0");
        } else if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("replenisherNumber", SPUtils.getData("userId", ""));
            map.put("distributeStatus", distributeStatus);
        } else {
            map.put("merchantNumber", SPUtils.getData("userId", ""));
            map.put("distributeStatus", distributeStatus);
        }
        map.put("equipmentNumber", "");
        map.put("remark", "");
        map.put("equipmentCategorys", lxKeys);
        map.put("equipmentModels", tdKeys);
        map.put("equipmentSpecifications", ggKeys);
        // The dialog is opened before the call; closeLoading closes it, and dismissing it triggers
        // onDismiss, which cancels the load.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    /**
     * Resets all three tabs, then highlights one, records it in type and reloads. An index other
     * than 0, 1 or 2 only clears the tabs and does not reload.
     */
    private void setTabSelection(int index) {
        clearSelection();
        switch (index) {

            case 1:
                wsy_tv.setTextColor(getResources().getColor(R.color.textWhite));
                wsy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_center_blue));
                type = 1;
                initRefreshData();
                break;
            case 2:
                ysy_tv.setTextColor(getResources().getColor(R.color.textWhite));
                ysy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                type = 2;
                initRefreshData();
                break;
            case 0:
                all_tv.setTextColor(getResources().getColor(R.color.textWhite));
                all_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                type = 0;
                initRefreshData();
                break;
        }
    }

    /**
     * Besides restyling the tabs, this leaves config mode by resetting the toolbar_end label and
     * hiding puse_tv.
     */
    private void clearSelection() {
        wsy_tv.setTextColor(getResources().getColor(R.color.textColor4));
        wsy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_center_white));
        ysy_tv.setTextColor(getResources().getColor(R.color.textColor4));
        ysy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_left_circle_white));
        all_tv.setTextColor(getResources().getColor(R.color.textColor4));
        all_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_right_circle_white));
        toolbar_end.setText("配置");
        puse_tv.setVisibility(View.GONE);
    }


    /**
     * Appends rather than replaces, relying on initRefreshData having cleared the list. The
     * isHaveNext argument is not read here.
     */
    @Override
    public void showList(List<EquipmentBean> equipmentBeans, String isHaveNext) {
        for (EquipmentBean equipmentBean : equipmentBeans) {
            equipmentBeanList.add(equipmentBean);
        }
        equipmentListAdapter.notifyDataSetChanged();
        // Filter options are requested only after the first list arrives, and only once, so
        // showInfo's appends are not repeated.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(BEquipListActivity.this, BEquipListActivity.this, mContext);
            qryConditionPresenter.load(new HashMap<>());
        }
    }

    private boolean isFirst = true;

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Each list gets a leading "全部" entry that starts checked, followed by the server options:
        // ggArray from "规格", tdArray from "通道" and lxArray from "类型".
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        lxArray.add(new SelectBean("", "全部", true));
        tdArray.add(new SelectBean("", "全部", true));
        ggArray.add(new SelectBean("", "全部", true));
        ggArray.addAll(qryConditionMap.get("规格"));
        tdArray.addAll(qryConditionMap.get("通道"));
        lxArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    public void showLoading() {

    }

    /**
     * 1 shows kkry_layout and 2 shows wlyc_layout; any other value leaves both hidden as
     * initRefreshData left them.
     */
    @Override
    public void showlayout(int layoutType) {
        if (layoutType == 1) {
            kkry_layout.setVisibility(View.VISIBLE);
        } else if (layoutType == 2) {
            wlyc_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * setToLogin, from BaseActivity, receives the message and handles the return to login.
     */
    @Override
    public void closeAPP(String info) {
        setToLogin(info);
    }

    @Override
    public void showHB(String info) {

    }

    @Override
    public void showListErro(Object error) {

    }

    @Override
    public void showToast(String error) {
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves toolbar menu clicks unhandled.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list. Only request 200 also leaves
        // config mode first.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 100 needs no extra step before the reload below.
                case 100:
                    break;
                case 200:
                    toolbar_end.setText("配置");
                    puse_tv.setVisibility(View.GONE);
                    break;
            }
            initRefreshData();
        }
    }

    /**
     * Builds a new dialog on each call. The three grids, three columns each, use the shared option
     * lists, so changes to checked flags outlast the dialog.
     */
    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.equip_seach_pop, null);
        RecyclerView lxRecycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView tdRecycler = inflate.findViewById(R.id.td_recycler);
        RecyclerView ggRecycler = inflate.findViewById(R.id.gg_recycler);

        EquiRecyclerViewAdapter lxAdapter = new EquiRecyclerViewAdapter(lxArray, mContext);
        EquiRecyclerViewAdapter tdAdapter = new EquiRecyclerViewAdapter(tdArray, mContext);
        EquiRecyclerViewAdapter ggAdapter = new EquiRecyclerViewAdapter(ggArray, mContext);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        lxRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        lxRecycler.setAdapter(lxAdapter);

        tdRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        tdRecycler.setAdapter(tdAdapter);

        ggRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        ggRecycler.setAdapter(ggAdapter);

        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);

        // qx_tv dismisses without reloading; qd_tv reloads using whatever checked flags the option
        // lists now hold.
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
                initRefreshData();
            }
        });

        dialog.setContentView(inflate);
        // The sheet is pinned to the top edge at full screen width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框

    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }
}
