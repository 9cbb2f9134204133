/*
 * Shows, in a two-column grid, the equipment numbers the presenter returns for the detail id
 * passed in the launching intent. initViews builds the grid and its adapter over
 * equipItemBeanList. initData reads the intent extras, fills the header labels and calls
 * initRefreshData, which clears the list on page 1, opens a waiting dialog and asks the presenter
 * to load. The presenter answers through the IOutEquipListView callbacks: showInfo appends the
 * returned numbers, updates the count label and advances pageNum, and closeLoading dismisses the
 * dialog. The adapter must exist before initRefreshData runs, because that method notifies it.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipItemBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.InEquipListPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.ui.adapter.EquipitemAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ItemGridDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InEuipListActivity extends BaseActivity<InEquipListPresenterImpl> implements IOutEquipListView {
    @BindView(R.id.recycle_menu)
    RecyclerView recycleService;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private String activity1;
    private int pageSize = 10;
    /**
     * Next page to load. A value of 1 makes the next load replace the list; showInfo raises it
     * after each delivered batch, so later loads append.
     */
    private int pageNum = 1;
    private EquipitemAdapter equipitemAdapter;
    /**
     * Shared with the adapter by reference, so it is only changed in place (clear, addAll) and
     * never reassigned, which would leave the adapter showing a stale list.
     */
    private List<EquipItemBean> equipItemBeanList = new ArrayList<>();
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.sbh_tv)
    TextView sbh_tv;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    private String keyword;
    private String detailId;
    private String selectedNum;
    private String commName;
    @Override
    protected InEquipListPresenterImpl initPresener() {
        return new InEquipListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outeuip_list);

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("发货设备");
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
        // The search row is hidden, but the search button handler below is still attached.
        search_rel.setVisibility(View.GONE);
        recycleService.setLayoutManager(new GridLayoutManager(this, 2));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        recycleService.setHasFixedSize(true);
        // Adds a 1dp white gap between grid cells, converted to pixels for the current screen
        // density.
        recycleService.addItemDecoration(new ItemGridDecoration(this, ScreenUtil.dip2px(mContext, 1.0F), R.color.white));
        equipitemAdapter = new EquipitemAdapter(mContext, equipItemBeanList);
        recycleService.setAdapter(equipitemAdapter);
        search_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Stores the typed text in keyword and resets pageNum to 1 so initRefreshData
                // clears the old results before the new load.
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
        activity1 = getIntent().getStringExtra("activity");
        sbh_tv.setText(commName);
        // A missing or empty selectedNum extra is shown as 0 instead of printing null in the count
        // label.
        if (StringUtils.isEmpty(selectedNum)) {
            selectedNum = "0";
        }
        count_tv.setText("小计发货" + selectedNum + "台");
        // Pull-to-refresh and load-more are both switched off here, so the two listeners below
        // take effect only if the layout is enabled again.
        refresh_Layout.setEnableRefresh(false);
        refresh_Layout.setEnableLoadMore(false);
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The refresh indicator is closed as soon as the request starts, not when data
                // arrives; the waiting dialog covers the wait instead.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
        initRefreshData();

    }


    private void initRefreshData() {
        // For example, the first load has pageNum 1 and clears the list. After showInfo, pageNum
        // is 2, so a load-more appends instead.
        if (pageNum == 1) {
            equipItemBeanList.clear();
            equipitemAdapter.notifyDataSetChanged();
        }
        // Dismissing the waiting dialog cancels the presenter's pending request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // agentId comes from the stored userId preference, or an empty string if none is saved.
        // Only agentId and detailId are sent.
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("detailId", detailId);
        mPresener.load(params);
    }


    @Override
    public void showlayout(int type) {

    }

    @Override
    public void showInfo(List<String> list, int total) {
        // Replaces the intent's selectedNum in the label with the total reported by the presenter.
        count_tv.setText("小计发货" + total + "台");
        List<EquipItemBean> equipItemBeansNext = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EquipItemBean equipNumbBean = new EquipItemBean();
            // Each returned number becomes a fresh item with both flags false, so no earlier
            // selection is carried over.
            equipNumbBean.setChecked(false);
            equipNumbBean.setShow(false);
            equipNumbBean.setEquipNumb(list.get(i));
            equipItemBeansNext.add(equipNumbBean);
        }
        equipItemBeanList.addAll(equipItemBeansNext);
        equipitemAdapter.notifyDataSetChanged();
        // Advances even for an empty batch, so the next non-refresh load asks for the following
        // page.
        pageNum++;
    }

    @Override
    public void showInfoErro(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSuccess(SubmitCallBean data) {

    }

    @Override
    public void closeLoading() {
        // Called by the presenter when its request ends; it closes the dialog opened in
        // initRefreshData.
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

}
