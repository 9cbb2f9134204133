/*
 * Shows a performance summary for one organization: a one-row grid of headline figures and a list
 * of agents, filtered by organization and by an agent name typed into the search box. initViews
 * loads the organization list for the picker and runs the first query. getData re-queries with the
 * current orgId and key, and it runs again after a picker choice, a search or a pin toggle. The
 * success and error callbacks fill the grid and list, and closeLoading or showToast dismiss the
 * waiting dialog that getData and onValueCB open. Tapping the grid, the summary row or an agent
 * opens DataSummaryActivity with the matching ids.
 */
package com.elvonia.aibar.ui.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GetOrganizationBean;
import com.elvonia.aibar.entity.PerformanceOverviewBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.GetOrganizationPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.PerformanceOverviewPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.SetIsTopPresenterImpl;
import com.elvonia.aibar.mvp.view.GetOrganizationView;
import com.elvonia.aibar.mvp.view.ISetIsTopView;
import com.elvonia.aibar.mvp.view.PerformanceOverviewView;
import com.elvonia.aibar.ui.adapter.PerformanceOverviewAdapter;
import com.elvonia.aibar.ui.adapter.PerformanceOverviewTopAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.OrganizationTitlePopup;

import java.util.HashMap;
import java.util.List;

/**
 * 绩效总览
 *
 */

public class PerformanceOverviewActivity extends BaseActivity<PerformanceOverviewPresenterImpl>
        implements PerformanceOverviewView, ISetIsTopView, GetOrganizationView, WaitingDialog.onMyDismissListener, PerformanceOverviewAdapter.OnTfCallBack {

    private Context context = this;
    @BindView(R.id.partner_list)
    RecyclerView partner_list;
    @BindView(R.id.organization_name)
    TextView organization_name;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;

    private PerformanceOverviewAdapter performanceOverviewAdapter;
    /**
     * Agents from the latest successful query; onValueCB and the item click index into it by
     * adapter position, so it must match what the adapter shows.
     */
    private List<PerformanceOverviewBean.AgentInfoListBean> list;
    private PerformanceOverviewTopAdapter topAdapter;
    private GetOrganizationPresenterImpl getOrganizationPresenter;
    /**
     * Filled by querySuccess and null until the organization load returns, which showWindow checks
     * before building the popup.
     */
    private List<GetOrganizationBean.OrganizeListBean> organizeListBeans;
    private List<PerformanceOverviewBean.PcsoListBean> topList;
    /**
     * Current organization filter sent by getData; the picker overwrites both values, and
     * toDataSummary passes orgName on.
     */
    private String orgId = "89ba68542d1f46458d96354e2eb0eea2", orgName = "爱bar";
    /**
     * Agent name filter, empty until the search button sets it and kept across organization
     * changes.
     */
    private String key = "";
    private SetIsTopPresenterImpl setIsTopPresenter;

    @Override
    protected PerformanceOverviewPresenterImpl initPresener() {
        return new PerformanceOverviewPresenterImpl(this, this, context);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_performance_overview);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {

    }

    @Override
    public void initViews() {
        // Created before the first query so a pin tap on the first result list has a presenter to
        // send through.
        setIsTopPresenter = new SetIsTopPresenterImpl(this, this, mContext);
        init();
        organization_name.setText(orgName);
        getOrganizationPresenter = new GetOrganizationPresenterImpl(this, this, context);
        HashMap<String, Object> params = new HashMap<>();
        // Sent with no parameters; the organization list arrives in querySuccess.
        getOrganizationPresenter.load(params);
        // A tap on any cell of the headline grid opens the summary for the currently selected
        // organization.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, DataSummaryActivity.class);
            intent.putExtra("orgId", orgId);
            intent.putExtra("phone", SPUtils.getData("mobilePhone", "").toString());
            startActivity(intent);
        });
        getData();
    }

    /**
     * Rebuilds the whole query from the shared fields on every call, so a new search keeps the
     * chosen organization and a new organization keeps the search text. The waiting dialog opened
     * here is closed by closeLoading or showToast.
     */
    private void getData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("agentName", key);
        params.put("agentId",
                SPUtils.getData("userId", ""));
        params.put("staticType", "0");
        mPresener.load(params);
    }

    @OnClick(R.id.back_layout)
    public void finishThis() {
        finish();
    }

    /**
     * 初始化列表布局
     */
    private void init() {
        partner_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The popup needs the organization list from querySuccess; if it has not arrived or is empty,
     * a toast is shown instead. While the popup is open the window is dimmed to half opacity, and
     * the dismiss listener set in initTitlePop restores full opacity.
     */
    @OnClick(R.id.organization_layout)
    public void showWindow() {
        if (organizeListBeans != null && organizeListBeans.size() > 0) {
            initTitlePop();
            titlePopup.show(organization_name);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        } else {
            ToastUtil.showToast(mContext, "暂无机构信息");
        }
    }

    /**
     * A new popup is built on each open, with a fixed "全部机构" entry first and then one entry per
     * organization, so popup position p maps to list index p - 1.
     */
    private void initTitlePop() {
        titlePopup = new OrganizationTitlePopup(mContext);
        titlePopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        });
        //添加点击监听器
        titlePopup.setItemOnClickListener(onitemClick);

        titlePopup.addAction(new ActionItem(mContext, "全部机构", R.mipmap.ck, ""));
        for (int i = 0; i < organizeListBeans.size(); i++) {
            titlePopup.addAction(new ActionItem(mContext, organizeListBeans.get(i).getName(), R.mipmap.ck, ""));
        }
    }

    private OrganizationTitlePopup titlePopup;

    /**
     * Position 0 is the fixed first entry and clears orgId; position 3, for example, selects
     * organizeListBeans.get(2). Names longer than five characters are cut for the header, so a
     * seven-character name shows its first five plus "...", while orgName keeps the full text. The
     * data is then reloaded.
     */
    private OrganizationTitlePopup.OnItemOnClickListener onitemClick = new OrganizationTitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            if (position == 0) {
                orgId = "";
                orgName = "全部机构";
            } else {
                orgId = organizeListBeans.get(position - 1).getId();
                orgName = organizeListBeans.get(position - 1).getName();
            }
            if (!StringUtils.isEmpty(orgName) && orgName.length() > 5) {
                String str = orgName.substring(0, 5);
                str = str + "...";
                organization_name.setText(str);
            } else {
                organization_name.setText(orgName);
            }
            getData();
        }
    };

    @OnClick(R.id.search)
    public void getInfo() {
        // The trimmed text becomes the filter, so an empty box clears the name filter on the next
        // query.
        key = search_edit.getText().toString().trim();
        getData();
        hideKeyboard(search_edit);
    }

    public void hideKeyboard(View v) {
        // Uses the view's window token, so v must be attached to a window for the keyboard to be
        // hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }

    @OnClick(R.id.data_summary_layout)
    public void toDataSummary() {
        // Unlike the grid click, this also passes orgName along with the organization id and
        // stored phone.
        Intent intent = new Intent(context, DataSummaryActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("phone", SPUtils.getData("mobilePhone", "").toString());
        intent.putExtra("orgName", orgName);
        startActivity(intent);
    }

    /**
     * 加载视图成功回调
     *
     * @param performanceOverviewBean
     */
    @Override
    public void showAddPlatform(PerformanceOverviewBean performanceOverviewBean) {
        // The grid gets one column per headline entry, so four entries sit in a single row of
        // four. The agent adapter is replaced on each success; a null or empty list hides the
        // RecyclerView and shows kkry_layout. If topList is empty, the grid keeps its previous
        // adapter.
        list = performanceOverviewBean.getAgentInfoList();
        topList = performanceOverviewBean.getPcsoList();

        if (topList != null && topList.size() > 0) {
            topAdapter = new PerformanceOverviewTopAdapter(mContext, topList);
            gridView.setNumColumns(topList.size());
            gridView.setAdapter(topAdapter);
        }
        if (list != null && list.size() > 0) {
            performanceOverviewAdapter = new PerformanceOverviewAdapter(context, list, this);
            performanceOverviewAdapter.setOnItemClickListener((view, pos) -> {
                // Scopes the summary to the tapped agent, using that agent's own organization
                // rather than the current filter.
                Intent intent1 = new Intent(mContext, DataSummaryActivity.class);
                intent1.putExtra("agentId", list.get(pos).getId());
                intent1.putExtra("phone", list.get(pos).getMobilePhone());
                intent1.putExtra("orgId", list.get(pos).getOrgId());
                intent1.putExtra("orgName", list.get(pos).getOrgName());
                startActivity(intent1);
            });
            partner_list.setAdapter(performanceOverviewAdapter);
            kkry_layout.setVisibility(View.GONE);
            partner_list.setVisibility(View.VISIBLE);
        } else {
            kkry_layout.setVisibility(View.VISIBLE);
            partner_list.setVisibility(View.GONE);
        }
    }

    /**
     * 加载视图失败回调
     *
     * @param performanceOverviewBean
     */
    @Override
    public void erroAddPlatform(PerformanceOverviewBean performanceOverviewBean) {
        // On error the headline grid is still refreshed if the response carries it, but list keeps
        // its old contents and the agent list is hidden in favor of kkry_layout.
        topList = performanceOverviewBean.getPcsoList();

        if (topList != null && topList.size() > 0) {
            topAdapter = new PerformanceOverviewTopAdapter(mContext, topList);
            gridView.setNumColumns(topList.size());
            gridView.setAdapter(topAdapter);
        }
        kkry_layout.setVisibility(View.VISIBLE);
        partner_list.setVisibility(View.GONE);
    }

    @Override
    public void showInfoErro(Object object) {

    }

    @Override
    public void querySuccess(GetOrganizationBean getOrganizationBean) {
        // Stored for the picker, while rootName labels the header.
        organizeListBeans = getOrganizationBean.getOrganizeList();
        name.setText(getOrganizationBean.getRootName());
    }

    @Override
    public void erroAddPlatform(GetOrganizationBean getOrganizationBean) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog opened by getData or onValueCB.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Also dismisses the waiting dialog so a failed request does not leave it open.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDestroy() {
        // Cancels the pending performance query after the base teardown.
        super.onDestroy();
        mPresener.cancleLoad();
    }


    /**
     * 点击置顶回调事件
     *
     * @param pos
     */
    @Override
    public void onValueCB(int pos) {
        // pos is an index into list from the latest success. The agent's current top flag is sent
        // as isTopType, and callSuccess reloads so the changed state shows.
        String isTopStr = list.get(pos).getIsTop();
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("staticAgent", list.get(pos).getId());
        params.put("agentid",
                SPUtils.getData("userId", ""));
        params.put("staticType", "0");
        params.put("isTopType", isTopStr);
        setIsTopPresenter.load(params);
    }

    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        // Shows the server's message and re-queries so the list reflects the changed pin.
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        getData();
    }

}
