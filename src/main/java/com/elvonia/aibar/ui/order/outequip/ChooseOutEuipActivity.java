/*
 * Shows the equipment numbers for the sub-order named by detailId, loading them page by page
 * through OutEquipListPresenterImpl into a two-column grid. It lets the user open sub-screens to
 * add items by search or scan (request 300) or to remove them (request 400). Intent extras read in
 * initBundleData and initData set the context, and initRefreshData builds the query map. The
 * presenter answers through showInfo, showToast and closeLoading. pageNum, equipList and the
 * adapter are shared state: a page-1 load clears the list, and each showInfo appends a page and
 * advances pageNum. When a sub-screen returns OK, the list reloads from page one and the chosen
 * and remaining counters shift by the returned counts.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.OutEquipListPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.ui.adapter.SelectEquipitemAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ItemGridDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 添加待出库设备列表（搜索）
 */
public class ChooseOutEuipActivity extends BaseActivity<OutEquipListPresenterImpl> implements IOutEquipListView {

    @BindView(R.id.recycle_menu)
    RecyclerView recycleService;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    @BindView(R.id.saoma_lin)
    LinearLayout saoma_lin;
    @BindView(R.id.sure_lin)
    LinearLayout sure_lin;

    @BindView(R.id.sure_btn)
    Button sure_btn;

    @BindView(R.id.sbh_tv)
    TextView sbh_tv;
    @BindView(R.id.count_tv)
    TextView count_tv;
    /**
     * Count already chosen, kept as the string passed in; onActivityResult parses it, adds or
     * subtracts the returned counts and stores it back as a string, and it is forwarded to the add
     * and manage screens.
     */
    private String selectedNum;

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;

    /**
     * Paging state: pageNum is the next page to request and starts at 1, and pageSize is reset to
     * 10 on pull-to-refresh.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    //条码
    private String equipmentNumbers;
    //设备编号
    private String equipmentNumber;
    //商品名称
    private String commName;
    //商品Id
    private String commId;
    //商品数量
    private String commNum;
    //待出发列表Id（子订单）
    private String detailId;
    private SelectEquipitemAdapter equipitemAdapter;
    /**
     * List handed to SelectEquipitemAdapter; each change to it is followed by notifyDataSetChanged
     * so the grid matches it.
     */
    private List<String> equipList = new ArrayList<>();

    /**
     * Search text sent as equipmentNumber; it is null until the search button is first pressed, so
     * the first load sends a null value.
     */
    private String keyword;
    private String isRevoke;
    //总出货台数
    private String modelCount;
    /**
     * Read from the intent in initBundleData; the value "3" switches the screen to robot
     * selection, hides scanning and adds type=3 to every request.
     */
    private String type;
    //还需添加台数
    private int tochecked = 0;

    @Override
    protected OutEquipListPresenterImpl initPresener() {
        return new OutEquipListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outeuip_choose);
    }

    @Override
    protected void initToolBar(TextView title) {

    }

    @Override
    public void initViews() {
        // Depends on type already being set by initBundleData; if type were still null here, the
        // equipment title would show.
        if("3".equals(type)){
            saoma_lin.setVisibility(View.GONE);
            toolbar_title.setText("选择机器人");
            search_et.setHint("请输入机器人编号");
        }else{
            toolbar_title.setText("选择设备");
        }
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Closing from the toolbar still reports RESULT_OK, so the caller handles it
                    // like a normal finish.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        toolbar_end.setText("管理");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The manage screen gets the current counts and comes back with request code 400,
                // whose deleteNum result onActivityResult handles.
                Intent intent = new Intent(mContext, DelectOutEuipActivity.class);
                intent.putExtra("detailId", detailId);
                intent.putExtra("selectedNum", selectedNum);
                intent.putExtra("commName", commName);
                intent.putExtra("commId", commId);
                intent.putExtra("commNum", commNum);
                intent.putExtra("type", type);
                startActivityForResult(intent, 400);
            }
        });

        // Two columns, with 1dp white item decoration converted from dp to pixels.
        recycleService.setLayoutManager(new GridLayoutManager(this, 2));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        recycleService.setHasFixedSize(true);
        recycleService.addItemDecoration(new ItemGridDecoration(this,
                ScreenUtil.dip2px(mContext, 1), R.color.white));
        equipitemAdapter = new SelectEquipitemAdapter(mContext, equipList);
        recycleService.setAdapter(equipitemAdapter);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new search restarts at page 1, so initRefreshData clears the old results
                // before the filtered page arrives.
                keyword = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("detailId");
        selectedNum = getIntent().getStringExtra("selectedNum");
        commName = getIntent().getStringExtra("commName");
        commId = getIntent().getStringExtra("commId");
        commNum = getIntent().getStringExtra("commNum");
        sbh_tv.setText(commName);
        if (!StringUtils.isEmpty(commNum) && !StringUtils.isEmpty(selectedNum)) {
            // Remaining = ordered minus chosen, e.g. commNum "10" and selectedNum "3" give 7; if
            // either extra is empty it stays 0, and both must be decimal integers.
            tochecked = Integer.parseInt(commNum) - Integer.parseInt(selectedNum);
        }
        count_tv.setText("已选" + selectedNum + "台，还需添加" + tochecked + "台");
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging and reloads; finishRefresh runs right after the
                // request is sent, not when the response arrives.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: showInfo has already advanced pageNum, so this asks for the page
                // after the last one received.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        /**
         * 添加设备
         */
        search_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Search-based add screen; it returns through request code 300 with a checkNum
                    // result.
                    Intent intent = new Intent(mContext, AddOutEuipListActivity.class);
                    intent.putExtra("commName", commName);
                    // Sends the selectedNum field, not the number of rows loaded so far.
                    intent.putExtra("selectedNum", "" + selectedNum);
                    intent.putExtra("commNum", commNum);
                    intent.putExtra("commId", commId);
                    intent.putExtra("detailId", detailId);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 300);
                }
            }
        });
        /**
         * 扫码添加
         */
        saoma_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, ContiunScanActivity.class);
                    intent.putExtra("commName", commName);
                    // The scan screen gets equipList.size(), the number of rows loaded so far,
                    // rather than selectedNum as on the search path, and no type extra.
                    intent.putExtra("selectedNum", "" + equipList.size());
                    intent.putExtra("commNum", commNum);
                    intent.putExtra("commId", commId);
                    intent.putExtra("detailId", detailId);
                    startActivityForResult(intent, 300);
                }
            }
        });
        /**
         * 提交
         */
        sure_btn.setVisibility(View.GONE);
        sure_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The button is hidden just above, and this handler only warns when equipList is
                // empty.
                if (ToolUtil.isEmpty(equipList)) {
                    ToastUtil.showToast(mContext,"请选择设备");
                    return;
                }

            }
        });

        // First page-1 load, made once the listeners and counters are in place.
        initRefreshData();
    }

    /**
     * Builds the query for page pageNum and hands it to the presenter.
     */
    private void initRefreshData() {
        // A page-1 load hides the no-data layout and empties the grid, so rows from an earlier
        // search or page don't remain.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            equipList.clear();
            equipitemAdapter.notifyDataSetChanged();
        }
        // Dismissing the waiting dialog cancels the presenter load that is under way; closeLoading
        // closes it on normal completion.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // agentId comes from the stored userId preference, defaulting to an empty string, and
        // cztype is always "select" on this screen.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverDetailId", detailId);
        map.put("cztype", "select");
        map.put("equipmentNumber", keyword);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if("3".equals(type)){
            map.put("type", "3");
        }
        mPresener.load(map);
    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
    }


    /**
     * Removes duplicates in place and keeps each first occurrence in order, e.g. [A, B, A] becomes
     * [A, B]; the same list object is returned.
     */
    private List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void showInfo(List<String> equipmentNumberLists, int totalPages) {
        // Appends one page to equipList and advances pageNum, so the next load-more asks for the
        // page after it.
        equipList.addAll(equipmentNumberLists);
        equipitemAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showInfoErro(Object error) {

    }

    @Override
    public void showSuccess(SubmitCallBean submitCallBean) {
        // Shows the server message and returns RESULT_OK to the caller.
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // "暂无数据" on the first page shows the no-data layout instead of a toast; on later pages it
        // is only a toast, so rows already loaded stay visible.
        if (pageNum == 1 && "暂无数据".equals(msg)) {
            kkry_layout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showlayout(int what) {

    }

    @Override
    public void closeAPP(String resultCode) {
        // Passes the result code on to the base class's setToLogin.
        setToLogin(resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode====================" + requestCode + "=====resultCode=====" + resultCode);
        // Both sub-screens reload from page 1 and shift the counters by the returned amount;
        // selectedNum must parse as a decimal integer here.
        if (resultCode == RESULT_OK) {
            if (requestCode == 300) {
                pageNum = 1;
                initRefreshData();
                // Add example: selectedNum "3", tochecked 7 and checkNum 2 give selectedNum "5"
                // and tochecked 5.
                int checkNum = data.getIntExtra("checkNum", 0);
                int SUM = Integer.parseInt(selectedNum) + checkNum;
                selectedNum = String.valueOf(SUM);
                tochecked = tochecked - checkNum;
                count_tv.setText("已选" + SUM + "台，还需添加" + tochecked + "台");
            } else if (requestCode == 400) {
                pageNum = 1;
                initRefreshData();
                // Delete example: selectedNum "5", tochecked 5 and deleteNum 1 give selectedNum
                // "4" and tochecked 6.
                int CHU = Integer.parseInt(selectedNum) - data.getIntExtra("deleteNum", 0);
                selectedNum = String.valueOf(CHU);
                tochecked = tochecked + data.getIntExtra("deleteNum", 0);
                count_tv.setText("已选" + CHU + "台，还需添加" + tochecked + "台");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK before the default back handling, so the caller receives OK rather than
        // the default canceled result.
        setResult(RESULT_OK);
        super.onBackPressed();
        if (Utils.isFastClick()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
