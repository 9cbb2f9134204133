/*
 * Shows a paged, searchable list of items of one of three types picked by tabs, lets the user
 * collect items into a selection, then pick a store and pass the selection to
 * CompleteOrderActivity. The tab, search, refresh and load-more handlers set keyWord, pageNum and
 * currentPosition, and then call initRefreshData, which sends them to the presenter's load. Pages
 * come back through showInfo, which appends rows to getList and advances pageNum. Row events from
 * the adapter reach onValue, which fills checkedList. The delete button then fetches stores, opens
 * a store dialog and starts CompleteOrderActivity, whose returned list replaces the selection in
 * onActivityResult.
 */
package com.elvonia.aibar.ui.goodinout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.InGoodPresenterImpl;
import com.elvonia.aibar.mvp.view.InGoodView;
import com.elvonia.aibar.ui.adapter.GoodbuyListAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ScanStoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @descripition 选择商品/设备型号列表
 */
public class GoodInListActivity extends BaseActivity<InGoodPresenterImpl> implements InGoodView, GoodbuyListAdapter.OnTfCallBack{

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    @BindView(R.id.delect_tv)
    TextView delect_tv;
    @BindView(R.id.equip_tv)
    TextView equip_tv;
    @BindView(R.id.good_tv)
    TextView good_tv;
    @BindView(R.id.robot_tv)
    TextView robot_tv;
    @BindView(R.id.lin_equip)
    TextView lin_equip;
    @BindView(R.id.lin_good)
    TextView lin_good;
    @BindView(R.id.lin_robot)
    TextView lin_robot;
    @BindView(R.id.equip_rel)
    RelativeLayout equip_rel;
    @BindView(R.id.good_rel)
    RelativeLayout good_rel;
    @BindView(R.id.robot_rel)
    RelativeLayout robot_rel;


    private LinearLayoutManager linearLayoutManager;
    private GoodbuyListAdapter listAdapter;
    /**
     * Rows shown by the adapter; this same instance is handed to the adapter, so rows change only
     * by clearing or appending here and then notifying the adapter.
     */
    private List<GoodsInBean> getList = new ArrayList();
    /**
     * Stores shown in the store dialog; created in initData, cleared before each store request and
     * filled by showStoreManagementList.
     */
    private List<StoreManagementListBeans.ListBean> list;
    /**
     * Sent as commodityName; it stays null until a search or a refresh sets it.
     */
    private String keyWord;
    private int pageSize = 10;
    /**
     * Next page to request. New queries reset it to 1, and showInfo advances it only when a
     * non-empty page arrives: the first load asks for page 1, 10 rows arrive, it becomes 2, and
     * load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Each commodityId appears at most once, which onValue enforces; the whole list is replaced
     * when request 300 returns.
     */
    private List<GoodsInBean> checkedList = new ArrayList<>();//选中的商品
    /**
     * Count shown in checkall_tv, kept equal to checkedList's size by onValue and
     * onActivityResult.
     */
    private int checkednum = 0;
    /**
     * Static reference to the live instance, set in initData and cleared in onDestroy.
     */
    public static Activity activity;
    /**
     * Selected tab index (0, 1 or 2 in the tab listener), sent to the server as "type".
     */
    private int currentPosition = 0;

    @Override
    protected InGoodPresenterImpl initPresener() {
        return new InGoodPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goodin_list);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("批量采购");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        // Passing this as the callback routes row events to onValue.
        listAdapter = new GoodbuyListAdapter(mContext, getList, this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(listAdapter);
        // Hint for tab 0, which currentPosition starts on.
        search_et.setHint("请输入设备型号");

    }

    @Override
    public void initData() {
        activity = this;
        // Created here so it exists before the delete button's handler can clear it.
        list = new ArrayList<>();
        //设备
        equip_rel.setOnClickListener(listener);
        //商品
        good_rel.setOnClickListener(listener);
        //机器人
        robot_rel.setOnClickListener(listener);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting at page 1 makes initRefreshData clear the old rows before the new
                // results arrive.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other editor actions
                // to default handling.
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
                // Pull-to-refresh drops the search text and reloads the first page of the current
                // tab; the spinner is finished at once rather than when the response comes back.
                search_et.setText("");
                keyWord = "";
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not reset here, so this requests the page after the last non-empty
                // one received.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        delect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store dialog opens only with a non-empty selection; the store list is
                // cleared first because showStoreManagementList appends to it.
                if (ToolUtil.isEmpty(checkedList)) {
                    ToastUtil.showToast(mContext, "请选择商品");
                } else {
                    list.clear();
                    getStoreList();
                }
            }
        });
        initRefreshData();

    }

    /**
     * Requests a single page of up to 50 stores for the user id kept in SPUtils.
     */
    private void getStoreList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("pageNum", 1);
        map.put("pageSize", 50);
        mPresener.getStoreList(map);
    }

    /**
     * Picking a store starts CompleteOrderActivity with the selection and that store's id and
     * name, under request code 300, which onActivityResult handles; the Serializable cast selects
     * that putExtra overload.
     */
    private void initStoreDialog(List<StoreManagementListBeans.ListBean> list) {
        ScanStoreDialog dialog = new ScanStoreDialog(this);
        dialog.setList(list).setOnClickBottomListener(new ScanStoreDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void itemClick(int position) {
                Intent intent;
                intent = new Intent(mContext, CompleteOrderActivity.class);
                intent.putExtra("list", (Serializable) checkedList);
                intent.putExtra("storeId", list.get(position).getId());
                intent.putExtra("storeName", list.get(position).getStoreName());
                startActivityForResult(intent, 300);//跳转时使用到的监听的code
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Each tab case resets all tabs with initTab, highlights its own tab, stores its index,
     * restarts at page 1, updates the hint and reloads. keyWord is kept, so the current search
     * carries over to the new tab.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.equip_rel:
                    initTab();
                    currentPosition = 0;
                    equip_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_equip.setVisibility(View.VISIBLE);
                    pageNum = 1;
                    search_et.setHint("请输入设备型号");
                    initRefreshData();
                    break;
                case R.id.good_rel:
                    initTab();
                    currentPosition = 1;
                    good_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_good.setVisibility(View.VISIBLE);
                    pageNum = 1;
                    search_et.setHint("请输入商品名称");
                    initRefreshData();
                    break;
                case R.id.robot_rel:
                    initTab();
                    currentPosition = 2;
                    robot_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_robot.setVisibility(View.VISIBLE);
                    pageNum = 1;
                    search_et.setHint("请输入机器人型号");
                    initRefreshData();
                    break;
            }
        }
    };

    /**
     * 刷新数据
     */
    private void initRefreshData() {
        // A page-1 request hides both state layouts and empties the list; the adapter check skips
        // this if called before initViews.
        if (pageNum == 1) {
            if (listAdapter != null) {
                kkry_layout.setVisibility(View.GONE);
                wlyc_layout.setVisibility(View.GONE);
                getList.clear();
                listAdapter.notifyDataSetChanged();
            }
        }
        // A loading dialog opens for every request; closeLoading dismisses it.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // id and agentId both carry the same stored userId.
        map.put("id", SPUtils.getData("userId", ""));
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", currentPosition);
        mPresener.load(map);
    }

    @Override
    public void showInfo(List<GoodsInBean> list) {
        // A null or empty page leaves pageNum unchanged, so the next load-more asks for the same
        // page again.
        if (list != null && list.size() > 0) {
            pageNum++;
            for (GoodsInBean data : list) {
                getList.add(data);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showStoreManagementList(StoreManagementListBeans storeManagementListBeans) {
        // Appends to the store list; the clear in the delete handler prevents stores from
        // repeating across presses.
        list.addAll(storeManagementListBeans.getList());
        initStoreDialog(list);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onValue(int i, String value) {
        // i indexes getList. Matching is by commodityId: selecting item A shows "(1)", and
        // selecting A again only shows a toast. A new selection gets a quantity of 1 before it is
        // added.
        for (int j = 0; j < checkedList.size(); j++) {
            if (checkedList.get(j).getCommodityId().equals(getList.get(i).getCommodityId())) {
                ToastUtil.showToast(mContext, "已选择");
                return;
            }
        }
        getList.get(i).setNum(1);
        checkedList.add(getList.get(i));
        checkednum++;
        checkall_tv.setText("(" + checkednum + ")");
    }

    /**
     * Puts all three tabs in the unselected colour and hides their indicators, so only the tab
     * chosen afterwards shows as selected.
     */
    private void initTab() {
        equip_tv.setTextColor(getResources().getColor(R.color.textColor2));
        good_tv.setTextColor(getResources().getColor(R.color.textColor2));
        robot_tv.setTextColor(getResources().getColor(R.color.textColor2));
        lin_equip.setVisibility(View.GONE);
        lin_good.setVisibility(View.GONE);
        lin_robot.setVisibility(View.GONE);
    }

    /**
     * Changes the given list in place, keeping the first occurrence of each entry in its original
     * order, and returns that same list: [a, b, a] becomes [a, b].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode====================" + requestCode + "=====resultCode=====" + resultCode);
        // Only RESULT_OK with data is handled. Code 100 closes this screen; code 300 takes the
        // selection back from CompleteOrderActivity under "list" and recounts it.
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            switch (requestCode) {
                case 100:
                    finish();
                    break;
                case 300:
                    checkedList = (List<GoodsInBean>) data.getExtras().getSerializable("list");
                    checkednum = checkedList.size();
                    checkall_tv.setText("(" + checkednum + ")");
                    break;
            }
        }
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Uses the window token of the given view to hide the soft keyboard.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void callErro(Object arg0) {

    }

    @Override
    public void callSuccess(SubmitCallBean arg0) {

    }

    @Override
    public void closeAPP(String msg) {
        // Session-end notices are handed to setToLogin from the base class.
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static is cleared only if it still points to this instance, so a newer instance's
        // reference is kept.
        if (activity == this) {
            activity = null;
        }
    }
}
