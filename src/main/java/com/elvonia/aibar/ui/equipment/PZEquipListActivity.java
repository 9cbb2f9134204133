/*
 * Shows a paged list of equipment, lets the user tick rows and send the ticked ones to
 * ChooseReplenisherListActivity, and filters the list by status tab, keyword and three condition
 * groups picked in a pop-up. Every query goes through initRefreshData, which builds a parameter
 * map for the presenter from pageNum, distributeStatus, keyWord and the checked entries of
 * lxArray, tdArray and ggArray. Results return through showList, which appends rows and advances
 * pageNum. The condition lists are fetched once, after the first list response, by a second
 * presenter whose result arrives in showInfo. Selection mode is recorded only in the toolbar_end
 * label: "取消" means rows show their check state and "操作" means they do not.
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
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.BEquipmentListAdapter;
import com.elvonia.aibar.ui.adapter.EquiRecyclerViewAdapter;
import com.elvonia.aibar.ui.replenisher.ChooseReplenisherListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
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
 * Serves as the view for both presenters: EquiListPresenterImpl feeds showList and showlayout, and
 * QryConditionPresenterImpl, built with this as its view, feeds showInfo.
 */
public class PZEquipListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    /**
     * Backing list that the adapter shares by reference; it is cleared on page-one loads and
     * appended to by showList.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();

    private BEquipmentListAdapter equipmentListAdapter;


    private LinearLayoutManager linearLayoutManager;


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
    @BindView(R.id.shaixuan_tv)
    TextView shaixuan_tv;
    @BindView(R.id.sousuo_tv)
    TextView sousuo_tv;

    @BindView(R.id.search_img)
    ImageView search_img;

    private TextView toolbar_end;

    /**
     * Index of the highlighted status tab (0 all_tv, 1 wsy_tv, 2 ysy_tv); a tab click that matches
     * it is ignored, so that tab does not reload.
     */
    private int type = 0;

    private int cPage = 1;

    public int checkedNum = 0;

    private boolean isHaveNext;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Search text sent as equipmentNumber. It is captured only when a search is triggered, so
     * typing alone does not change the query, and it is null until the first search, so earlier
     * queries put null into params.
     */
    private String keyWord;


    private View inflate;


    private QryConditionPresenterImpl qryConditionPresenter;
    private ImageView iv_cancle;
    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pzequip_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView topTitle) {
        topTitle.setText("我的设备");
    }

    /**
     * Condition options shared with the pop-up's adapters; showInfo gives each a "全部" entry at
     * index 0. They stay empty until showInfo runs, so earlier queries send empty filter strings.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private List<SelectBean> ggArray = new ArrayList<>();

    /**
     * One-shot flag: when true, the next initRefreshData skips the loading dialog and clears the
     * flag. Only onActivityResult sets it.
     */
    private boolean isRefresh = false;

    /**
     * Status tab value sent as configStatus: "" for all_tv, "1" for wsy_tv, "2" for ysy_tv.
     */
    private String distributeStatus = "";

    private boolean isFirst = true;

    /**
     * Page of the next request; 1 means a fresh query that clears the list, and showList advances
     * it after each non-empty page.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with this icon or the back key reports success
                // to the caller.
                PZEquipListActivity.this.setResult(RESULT_OK);
                PZEquipListActivity.this.finish();
            }
        });
        shaixuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors from showPop are logged rather than thrown, so a failed pop-up leaves the
                // screen unchanged.
                try {
                    showPop();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        });


        toolbar_end = findViewById(R.id.toolbar_end);
        // The screen opens in selection mode, with label "取消" and puse_tv visible, the same state
        // the initData toggle sets when entering that mode.
        toolbar_end.setText("取消");
        toolbar_end.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(mContext);
        equipmentListAdapter = new BEquipmentListAdapter(mContext, R.layout.item_equipment, equipmentBeanList, puse_tv, this, "PZ");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);


        wsy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is set before setTabSelection because initRefreshData reads
                // distributeStatus when it builds the query.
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

        sousuo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting pageNum makes the search replace the list from page one instead of
                // appending.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });


        // This exact label is the "nothing chosen" value that the puse_tv click handler compares
        // against, and every page-one load restores it.
        puse_tv.setText("(0)选择补货员");
        puse_tv.setVisibility(View.VISIBLE);

        initRefreshData();

    }

    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Because the label is the only record of selection mode, each toggle flips it and
                // sets every row's show flag to match.
                if ("操作".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("取消");
                    puse_tv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(true);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                } else {
                    toolbar_end.setText("操作");
                    puse_tv.setVisibility(View.GONE);
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                }
            }
        });

        puse_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Any label other than the zero value counts as a selection; the rows to send are
                // then gathered from equipmentBeanList by isChecked.
                if ("(0)选择补货员".equals(puse_tv.getText().toString())) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    List<EquipmentBean> equipmentBeanlist = new ArrayList<>();
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        if (equipmentBeanList.get(i).isChecked()) {
                            equipmentBeanlist.add(equipmentBeanList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ChooseReplenisherListActivity.class);
                    // The cast compiles because ArrayList implements Serializable; the
                    // EquipmentBean elements must be serializable too for the extra to be written.
                    intent.putExtra("list", (Serializable) equipmentBeanlist);
                    // Request code 200; onActivityResult does not check it and reacts to any
                    // RESULT_OK.
                    startActivityForResult(intent, 200);
                }

            }
        });


        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other editor actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(PZEquipListActivity.this.search_et);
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
                // Pull-to-refresh restarts from page one. finishRefresh is called at once, so the
                // pull spinner stops before data arrives and the loading dialog covers the wait.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the page in pageNum, which showList has already moved past the last
                // non-empty page.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });


    }


    /**
     * Both empty-state layouts are hidden first so that showlayout can show the right one for the
     * new result.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);


        // A page-one load starts over: the checked count is reset, the rows are cleared and the
        // label returns to the zero value.
        if (equipmentListAdapter != null && pageNum == 1) {
            equipmentListAdapter.initChecknum();
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
            puse_tv.setText("(0)选择补货员");
        }

        LogUtils.d("我被加载了");
        // Index 0 is the "全部" entry, which has an empty key
        String category = "";
        // Checked keys are joined with commas, the first one found becoming the whole string; for
        // example, checked keys "a" and "b" give "a,b".
        for (int i = 1; i < lxArray.size(); i++) {
            if (lxArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(category)) {
                    category = lxArray.get(i).getKey();
                } else {
                    category = category + "," + lxArray.get(i).getKey();

                }
            }
        }

        String model = "";
        // Same comma joining as category, applied to tdArray and then, below, to ggArray.
        for (int i = 0; i < tdArray.size(); i++) {
            if (tdArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(model)) {
                    model = tdArray.get(i).getKey();
                } else {
                    model = model + "," + tdArray.get(i).getKey();

                }
            }
        }

        String sepc = "";
        for (int i = 0; i < ggArray.size(); i++) {
            if (ggArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(sepc)) {
                    sepc = ggArray.get(i).getKey();
                } else {
                    sepc = sepc + "," + ggArray.get(i).getKey();
                }
            }
        }


        HashMap<String, Object> params = new HashMap<>();
        // The stored "code" value picks the account type: "dailishang" sends userId as agentNumber
        // with agentLevel "0", and any other value sends it as merchantNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            params.put("agentNumber", SPUtils.getData("userId", ""));
            params.put("agentLevel", "0");
        } else {
            params.put("merchantNumber", SPUtils.getData("userId", ""));
        }
        // The tab status goes out as configStatus; the distributeStatus parameter is always "2"
        // here.
        params.put("configStatus", distributeStatus);
        params.put("distributeStatus", "2");
        params.put("equipmentNumber", keyWord);
        params.put("remark", "");
        params.put("equipmentCategorys", category);
        params.put("equipmentModels", model);
        params.put("equipmentSpecifications", sepc);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // isRefresh suppresses the dialog for exactly one load and is cleared here, so later loads
        // show it again; closeLoading dismisses it.
        if (isRefresh) {
            isRefresh = false;
        } else {
            WaitingDialog.createLoadingDialog(this);
        }

        mPresener.load(params);
    }


    /**
     * Resets to page one, restyles the three tabs and reloads. A value other than 0, 1 or 2 only
     * leaves all tabs unselected and starts no load.
     */
    private void setTabSelection(int i) {
        pageNum = 1;
        clearSelection();
        switch (i) {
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
     * Returns all three tabs to the unselected colours and backgrounds before one is highlighted.
     */
    private void clearSelection() {
        wsy_tv.setTextColor(getResources().getColor(R.color.textColor4));
        wsy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_center_white));
        ysy_tv.setTextColor(getResources().getColor(R.color.textColor4));
        ysy_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_left_circle_white));
        all_tv.setTextColor(getResources().getColor(R.color.textColor4));
        all_tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_right_circle_white));
    }


    @Override
    public void showListErro(Object data) {

    }

    @Override
    public void showList(List<EquipmentBean> list, String data) {

        if (pageNum == 1) {
            equipmentBeanList.clear();
        }

        if (list != null && list.size() > 0) {
            pageNum++;
            for (EquipmentBean equipmentBean : list) {
                equipmentBeanList.add(equipmentBean);
            }
            // Every row, old ones included, follows the current selection mode after each load.
            boolean selecting = "取消".equals(toolbar_end.getText().toString());
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                equipmentBeanList.get(i).setShow(selecting);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
        // The condition lists are requested once, after the first list response, whether or not it
        // had rows.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<>());
        }

    }

    @Override
    public void showMoreList(List<EquipmentBean> list) {

    }

    @Override
    public void showInfo(QryConditionBean info) {
        // Each list gets a checked "全部" entry at index 0 followed by the server's options. The map
        // must hold all three keys, since ArrayList.addAll of a null list throws
        // NullPointerException. A second call would append a duplicate set, which the isFirst
        // guard in showList prevents.
        Map<String, List<SelectBean>> map = info.getQryConditionMap();
        lxArray.add(new SelectBean("", "全部", true));
        tdArray.add(new SelectBean("", "全部", true));
        ggArray.add(new SelectBean("", "全部", true));
        ggArray.addAll(map.get("规格"));
        tdArray.addAll(map.get("通道"));
        lxArray.addAll(map.get("类型"));
    }

    @Override
    public void showHB(String msg) {

    }

    @Override
    public void showlayout(int i) {
        // Empty-state layouts appear only for page one; on later pages the rows already shown
        // stay. Code 1 shows kkry_layout, code 2 shows wlyc_layout, and any other code shows
        // neither.
        if (pageNum == 1) {
            if (i == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Dismisses the dialog that initRefreshData opened.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }


    /**
     * Builds a new dialog on each call. Its grid adapters wrap lxArray, tdArray and ggArray
     * themselves, so any check state left on those entries is what the next initRefreshData reads;
     * cancelling dismisses the dialog without restoring anything.
     */
    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(
                R.layout.equip_seach_pop, null);
        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        RecyclerView gg_recycler = inflate.findViewById(R.id.gg_recycler);


        EquiRecyclerViewAdapter lxRecyclerViewAdapter = new EquiRecyclerViewAdapter(lxArray, mContext);


        EquiRecyclerViewAdapter tdRecyclerViewAdapter = new EquiRecyclerViewAdapter(tdArray, mContext);

        EquiRecyclerViewAdapter ggRecyclerViewAdapter = new EquiRecyclerViewAdapter(ggArray, mContext);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);


        lx_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        lx_recycler.setAdapter(lxRecyclerViewAdapter);
        td_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        td_recycler.setAdapter(tdRecyclerViewAdapter);

        gg_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        gg_recycler.setAdapter(ggRecyclerViewAdapter);


        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);

        qx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm applies the current checks as a fresh page-one query.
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
        // Pins the pop-up to the top of the screen at full width.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void closeAPP(String data) {
        // Passes the server's message to setToLogin in BaseActivity.
        setToLogin(data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it finishes with RESULT_OK instead of the default cancelled
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PZEquipListActivity.this.setResult(RESULT_OK);
            PZEquipListActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After replenishers are assigned, the screen leaves selection mode and reloads the all_tv
        // tab without the loading dialog; unlike a tab click, setTabSelection(0) runs even when
        // that tab is already current.
        if (resultCode == RESULT_OK) {
            toolbar_end.setText("操作");
            puse_tv.setVisibility(View.GONE);
            isRefresh = true;
            distributeStatus = "";
            setTabSelection(0);

        }
    }


    /**
     * Holds the filter pop-up so that its button listeners can dismiss it; showPop replaces it on
     * each call.
     */
    private Dialog dialog;


    /**
     * Hides the soft keyboard for the window that contains v.
     */
    public void hideKeyboard(View v) {
        InputMethodManager mInputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
