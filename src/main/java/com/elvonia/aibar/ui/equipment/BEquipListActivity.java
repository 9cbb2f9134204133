/*
 * Shows a paged, filterable list of equipment and lets the user select several items and pass them
 * to ChooseReplenisherListActivity. Every load goes through initRefreshData. It builds a request
 * map from the status tab, the search keyword, the checked filter options and pageNum, then hands
 * it to the EquiListPresenterImpl, which answers through showList, showlayout and closeLoading.
 * pageNum is the shared paging cursor: actions that start over set it to 1, and showList advances
 * it after each non-empty page. The filter lists lxArray, tdArray and ggArray are filled by a
 * second presenter after the first list response, and the dialog built in showPop shows them.
 */
package com.elvonia.aibar.ui.equipment;

import android.app.Activity;
import android.app.Dialog;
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
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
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
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private Dialog dialog;
    private View inflate;
    private BEquipmentListAdapter equipmentListAdapter;
    private QryConditionPresenterImpl qryConditionPresenter;

    private LinearLayoutManager linearLayoutManager;
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    /**
     * Index of the selected status tab: 0 for all_tv, 1 for wsy_tv, 2 for ysy_tv. The tab click
     * handlers compare against it, so tapping the current tab does not reload.
     */
    private int type = 0;
    private int cPage = 1;
    public int checkedNum = 0;

    /**
     * Options for the three filter groups. After showInfo, index 0 of each list is a checked "全部"
     * entry with an empty key, and the rest come from the server.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private List<SelectBean> ggArray = new ArrayList<>();
    private String keyWord;
    private TextView toolbar_end;
    /**
     * Sent as configStatus in the request: "" for the all tab, "1" for wsy_tv and "2" for ysy_tv.
     */
    private String distributeStatus = "";
    /**
     * Cleared after the first showList, so the filter conditions are requested only once per
     * activity.
     */
    private boolean isFirst = true;
    /**
     * When true, the next initRefreshData skips the waiting dialog and clears the flag, so it
     * covers exactly one load; onActivityResult sets it.
     */
    private boolean isRefresh = false;
    private int pageSize = 10;
    /**
     * Next page to request. With pageSize 10, the first load asks for page 1, showList moves
     * pageNum to 2 if rows came back, and a load-more then asks for page 2.
     */
    private int pageNum = 1;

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
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的设备");
    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shaixuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception thrown while building the filter dialog is only logged, so a
                    // failure there leaves the screen as it was.
                    showPop();
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }

            }
        });
        // toolbar_end is looked up by id rather than bound. Its text "配置" marks normal mode, and
        // the rest of the code checks for that text to tell the two modes apart.
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("配置");
        linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter works on the same equipmentBeanList object, so changes made here show after
        // notifyDataSetChanged. It is also handed puse_tv, this activity and "B" as they stand.
        equipmentListAdapter = new BEquipmentListAdapter(mContext, R.layout.item_equipment, equipmentBeanList, puse_tv, this,"B");
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        wsy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab handler sets distributeStatus before setTabSelection, because
                // setTabSelection reloads at once and initRefreshData reads that value.
                if (type != 1) {
                    distributeStatus = "1";
                    setTabSelection(1);
                }

            }
        });
        ysy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 2) {
                    distributeStatus = "2";
                    setTabSelection(2);

                }

            }
        });
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != 0) {
                    distributeStatus = "";
                    setTabSelection(0);
                }
            }
        });

        sousuo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching takes the current text as the keyword and restarts at page 1. Until
                // the first search keyWord is null, so earlier requests carry a null
                // equipmentNumber.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // their default handling still runs.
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
                // Pull-to-refresh restarts at page 1. finishRefresh is called right after the
                // request is started, not from a response callback.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();//结束下拉刷新
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps pageNum as showList left it. After an empty page pageNum was not
                // advanced, so the same page number is requested again.
                initRefreshData();
                refreshLayout.finishLoadMore();//结束加载更多
            }
        });
        // The first load runs here; its response in showList then triggers the filter-condition
        // request.
        initRefreshData();
    }

    @Override
    public void initData() {

        // Toggles selection mode. In the "配置" state it switches the text to "取消", shows puse_tv
        // with a zero count and sets show on every loaded item. In the other state it restores
        // "配置", hides puse_tv and clears show. Either way the whole list is redrawn.
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("配置".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("取消");
                    puse_tv.setText("(0)选择补货员");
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
        puse_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The zero-count text means nothing is selected, so only a toast appears.
                // Otherwise the checked items are collected from equipmentBeanList in list order.
                if ("(0)选择补货员".equals(puse_tv.getText().toString())) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    List<EquipmentBean> list = new ArrayList<>();
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        if (equipmentBeanList.get(i).isChecked()) {
                            list.add(equipmentBeanList.get(i));
                        }
                    }
                    Intent intent = new Intent(mContext, ChooseReplenisherListActivity.class);
                    // The list goes through the Intent as Serializable, so its EquipmentBean
                    // elements must be serializable. onActivityResult checks only the result code,
                    // not request code 200.
                    intent.putExtra("list", (Serializable) list);
                    startActivityForResult(intent, 200);
                }
            }
        });

    }

    /**
     * Starts one load from the current state. When pageNum is 1 it first resets the selection
     * counter and the adapter's check count and empties the shown list, so the new first page
     * replaces the old rows instead of being appended.
     */
    private void initRefreshData() {
        // Both empty-state layouts are hidden before every load; showlayout may show one again
        // after the response.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (equipmentListAdapter != null && pageNum == 1) {
            puse_tv.setText("(0)选择补货员");
            equipmentListAdapter.initChecknum();
        }
        if (equipmentBeanList.size() > 0 && pageNum == 1) {
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
        }
        LogUtils.d("我被加载了");
        String equipmentCategorys = "";
        // The lx loop starts at index 1, skipping the "全部" entry. Checked keys are joined with
        // commas: checked keys A and C give "A,C", and nothing checked gives "".
        for (int i = 1; i < lxArray.size(); i++) {
            if (lxArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(equipmentCategorys)) {
                    equipmentCategorys = lxArray.get(i).getKey();
                } else {
                    equipmentCategorys = equipmentCategorys + "," + lxArray.get(i).getKey();
                }
            }
        }
        String equipmentModels = "";
        // The td and gg loops start at index 0, so the "全部" entry takes part. Its key is empty, so
        // if it is checked the string stays empty and the next checked key starts the string
        // without a leading comma.
        for (int i = 0; i < tdArray.size(); i++) {
            if (tdArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(equipmentModels)) {
                    equipmentModels = tdArray.get(i).getKey();
                } else {
                    equipmentModels = equipmentModels + "," + tdArray.get(i).getKey();
                }
            }
        }
        String specifications = "";
        for (int i = 0; i < ggArray.size(); i++) {
            if (ggArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(specifications)) {
                    specifications = ggArray.get(i).getKey();
                } else {
                    specifications = specifications + "," + ggArray.get(i).getKey();
                }
            }

        }

        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // merchantNumber comes from the stored userId. The tab value goes into configStatus, while
        // distributeStatus is always sent as "2".
        stringObjectMap.put("merchantNumber", SPUtils.getData("userId", ""));
        stringObjectMap.put("configStatus", distributeStatus);
        stringObjectMap.put("distributeStatus", "2");
        stringObjectMap.put("equipmentNumber", keyWord);
        stringObjectMap.put("remark", "");
        stringObjectMap.put("equipmentCategorys", equipmentCategorys);
        stringObjectMap.put("equipmentModels", equipmentModels);
        stringObjectMap.put("equipmentSpecifications", specifications);
        stringObjectMap.put("pageNum", pageNum);
        stringObjectMap.put("pageSize", pageSize);
        // Without the one-shot isRefresh flag a waiting dialog opens here, and closeLoading closes
        // it when the presenter is done.
        if (isRefresh) {
            isRefresh = false;
        } else {
            WaitingDialog.createLoadingDialog(this);
        }
        mPresener.load(stringObjectMap);
    }

    /**
     * Resets all three tabs to the unselected look, highlights the chosen one, records it in type
     * and reloads from page 1. Any value other than 0 to 2 only resets the look and pageNum,
     * without a reload.
     */
    private void setTabSelection(int data) {
        clearSelection();
        // clearSelection runs before this reset, so it leaves selection mode only if pageNum was
        // already 1 at that point.
        pageNum = 1;
        switch (data) {
            case 0:
                all_tv.setTextColor(this.getResources().getColor(R.color.textWhite));
                all_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_right_circle_blue));
                type = 0;
                initRefreshData();
                break;
            case 1:
                wsy_tv.setTextColor(this.getResources().getColor(R.color.textWhite));
                wsy_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_center_blue));
                type = 1;
                initRefreshData();
                break;
            case 2:
                ysy_tv.setTextColor(this.getResources().getColor(R.color.textWhite));
                ysy_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_left_circle_blue));
                type = 2;
                initRefreshData();
                break;
            default:
                break;
        }
    }

    private void clearSelection() {
        wsy_tv.setTextColor(this.getResources().getColor(R.color.textColor4));
        wsy_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_center_white));
        ysy_tv.setTextColor(this.getResources().getColor(R.color.textColor4));
        ysy_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_left_circle_white));
        all_tv.setTextColor(this.getResources().getColor(R.color.textColor4));
        all_tv.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.rect_right_circle_white));
        if (pageNum == 1) {
            toolbar_end.setText("配置");
            puse_tv.setVisibility(View.GONE);
        }

    }

    /**
     * On page 1 the list is cleared first. A non-empty page is appended and advances pageNum by
     * one; a null or empty page adds nothing and leaves pageNum unchanged.
     */
    @Override
    public void showList(List<EquipmentBean> data, String activatedNum) {
        if (pageNum == 1) {
            equipmentBeanList.clear();

        }
        if (data != null && data.size() > 0) {
            pageNum++;
            for (EquipmentBean equipmentBean : data) {
                equipmentBeanList.add(equipmentBean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
        // Only after the first list response, a second presenter is created and asked, with an
        // empty map, for the filter conditions that arrive in showInfo.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<>());
        }

    }

    @Override
    public void showInfo(QryConditionBean data) {
        // Fills the three filter lists: each gets a checked "全部" entry first, then the options
        // stored under "类型", "通道" and "规格". The map must hold all three keys, because
        // ArrayList.addAll throws NullPointerException on a null list.
        Map<String, List<SelectBean>> qryConditionMap = data.getQryConditionMap();
        lxArray.add(new SelectBean("", "全部", true));
        tdArray.add(new SelectBean("", "全部", true));
        ggArray.add(new SelectBean("", "全部", true));

        ggArray.addAll(qryConditionMap.get("规格"));
        tdArray.addAll(qryConditionMap.get("通道"));
        lxArray.addAll(qryConditionMap.get("类型"));

    }

    @Override
    public void showMoreList(List<EquipmentBean> data) {

    }

    /**
     * Shows an empty-state layout only for a first-page load: 1 shows kkry_layout, 2 shows
     * wlyc_layout, and any other value shows neither. The parameter hides the type field.
     */
    @Override
    public void showlayout(int type) {
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog that initRefreshData opens when isRefresh is false.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showHB(String transferPerm) {

    }

    @Override
    public void showListErro(Object object) {

    }

    @Override
    public void showToast(String s) {
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Builds a new dialog on each call, with three 3-column grids whose adapters get the same
     * lxArray, tdArray and ggArray objects that initRefreshData reads. qx_tv only dismisses the
     * dialog; qd_tv dismisses it and reloads from page 1 with the current checked options.
     */
    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.equip_seach_pop, null);
        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        RecyclerView gg_recycler = inflate.findViewById(R.id.gg_recycler);
        EquiRecyclerViewAdapter lxrxRecyclerViewAdapter = new EquiRecyclerViewAdapter(lxArray, mContext);
        EquiRecyclerViewAdapter tdrxRecyclerViewAdapter = new EquiRecyclerViewAdapter(tdArray, mContext);
        EquiRecyclerViewAdapter ggrxRecyclerViewAdapter = new EquiRecyclerViewAdapter(ggArray, mContext);
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
        lx_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        lx_recycler.setAdapter(lxrxRecyclerViewAdapter);
        td_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        td_recycler.setAdapter(tdrxRecyclerViewAdapter);
        gg_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        gg_recycler.setAdapter(ggrxRecyclerViewAdapter);

        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);

        qx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });


        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog is pinned to the top of the screen with no vertical offset and stretched to
        // the full window width.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Y轴偏移量
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful assignment, this leaves selection mode and
        // reloads the "all" tab without the waiting dialog.
        if (resultCode == RESULT_OK) {
            toolbar_end.setText("配置");
            puse_tv.setVisibility(View.GONE);
            isRefresh = true;
            distributeStatus = "";
            setTabSelection(0);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Menu item clicks are not handled here; returning false reports them as unconsumed.
        return false;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; flags 0 requests no
     * special hide conditions.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String errorcode) {
        // Any error code reported by the presenter is passed straight to setToLogin.
        setToLogin(errorcode);
    }
}
