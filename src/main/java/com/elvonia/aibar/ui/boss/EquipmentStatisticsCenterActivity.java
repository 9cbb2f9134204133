/*
 * Shows equipment statistics as two linked panes: a list of agents and a three-column grid of the
 * selected agent's equipment. initViews sets up the grid and requests the agent list through
 * mPresener, then init() creates the organization and equipment presenters and requests the
 * organization list. The overloaded querySuccess and erroAddPlatform methods pick their pane by
 * bean type. Each agent-list result selects row 0 and requests that row's equipment, and a row tap
 * through onValueBack moves the selection and reloads the grid. Choosing an organization in the
 * popup, or a successful isTop change from onValueCB, reloads the agent list, which resets the
 * selection to the first row.
 */
package com.elvonia.aibar.ui.boss;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentStatisticsBean;
import com.elvonia.aibar.entity.EquipmentStatisticsCenterInfoBean;
import com.elvonia.aibar.entity.GetOrganizationBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipmentStatisticsCenterInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquipmentStatisticsCenterPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.GetOrganizationPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.SetIsTopPresenterImpl;
import com.elvonia.aibar.mvp.view.EquipmentStatisticsCenterInfoView;
import com.elvonia.aibar.mvp.view.EquipmentStatisticsCenterView;
import com.elvonia.aibar.mvp.view.GetOrganizationView;
import com.elvonia.aibar.mvp.view.ISetIsTopView;
import com.elvonia.aibar.ui.adapter.EquipmentStatisticsCenterAdapter;
import com.elvonia.aibar.ui.adapter.EquipmentStatisticsCenterInfoAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.OrganizationTitlePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备统计界面
 */
public class EquipmentStatisticsCenterActivity extends BaseActivity<EquipmentStatisticsCenterPresenterImpl> implements EquipmentStatisticsCenterView, EquipmentStatisticsCenterInfoView, GetOrganizationView, ISetIsTopView , WaitingDialog.onMyDismissListener,EquipmentStatisticsCenterAdapter.OnTfCallBack{
    /**
     * Same object as this, kept as a Context to pass to presenters and adapters.
     */
    private Context context = this;
    @BindView(R.id.centerNameList)
    ListView centerNameList;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.centerInfoList)
    RecyclerView centerInfoList;
    /**
     * Replaced by every agent-list result; positions in isChoice and the adapter callbacks index
     * into this list.
     */
    private List<EquipmentStatisticsBean.AgentInfoListBean> equipmentStatisticsCenterList;
    private List<EquipmentStatisticsCenterInfoBean.EquipmentListBean> equipmentStatisticsCenterInfoBeans;//设备状态数据
    private EquipmentStatisticsCenterAdapter adapter;
    /**
     * Parallel to equipmentStatisticsCenterList with one flag per row; after querySuccess or
     * onValueBack exactly one flag is true.
     */
    private List<Boolean> isChoice;//用于记录用户选择
    private EquipmentStatisticsCenterInfoAdapter equipmentStatisticsCenterInfoAdapter;
    private EquipmentStatisticsCenterInfoPresenterImpl equipmentStatisticsCenterInfoPresenter;
    private GetOrganizationPresenterImpl getOrganizationPresenter;
    private List<GetOrganizationBean.OrganizeListBean> organizeListBeans;
    private OrganizationTitlePopup titlePopup;
    @BindView(R.id.organization_name)
    TextView organization_name;
    /**
     * Organization filter sent as orgId by getCenterData until the user picks from the popup;
     * popup position 0 clears it to "".
     */
    private String orgId = "89ba68542d1f46458d96354e2eb0eea2";
    private String orgName = "爱bar";
    /**
     * Set to 0 for "all organizations" and 1 for a specific one; it reaches the adapter only when
     * querySuccess builds a new one.
     */
    private int type = 1;
    private SetIsTopPresenterImpl setIsTopPresenter;
    private int toSetPos;//用来定位要设值的位置


    @Override
    protected EquipmentStatisticsCenterPresenterImpl initPresener() {
        return new EquipmentStatisticsCenterPresenterImpl(this, this, context);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipment_statistics);
    }

    @OnClick(R.id.back_layout)
    public void finishThis(){
        finish();
    }
    @OnClick(R.id.organization_layout)
    public void getOrganization() {
        // The popup is offered only once the organization list has loaded and is non-empty; it is
        // rebuilt on each open, and the window is dimmed to alpha 0.5 until the dismiss listener
        // restores 1.
        if (organizeListBeans != null && organizeListBeans.size() > 0) {
            initTitlePop();
            titlePopup.show(organization_name);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
        } else {
            ToastUtil.showToast(mContext, "暂无机构信息");
        }
    }

    private void initRecyclerView() {
        centerInfoList.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    private void initTitlePop() {
        titlePopup = new OrganizationTitlePopup(mContext);
        titlePopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        titlePopup.setItemOnClickListener(onitemClick);
        // Row 0 is the fixed "all organizations" entry, so popup position p maps to
        // organizeListBeans index p - 1, as onitemClick assumes.
        titlePopup.addAction(new ActionItem(mContext, "全部机构", R.mipmap.ck, ""));
        for (int i = 0; i < organizeListBeans.size(); i++) {
            titlePopup.addAction(new ActionItem(mContext, organizeListBeans.get(i).getName(), R.mipmap.ck, ""));
        }
    }

    /**
     * 选择组织
     **/
    private OrganizationTitlePopup.OnItemOnClickListener onitemClick = new OrganizationTitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            if (position == 0) {
                orgId = "";
                orgName = "全部机构";
                type = 0;
            } else {
                // Example: popup position 3 takes the id and name of organizeListBeans.get(2).
                orgId = organizeListBeans.get(position - 1).getId();
                orgName = organizeListBeans.get(position - 1).getName();
                type = 1;
            }
            // Names longer than 5 characters are cut: a 7-character name shows its first 5
            // characters followed by "...".
            if (!StringUtils.isEmpty(orgName) && orgName.length() > 5) {
                String substring = orgName.substring(0, 5) + "...";
                organization_name.setText(substring);
            } else {
                organization_name.setText(orgName);
            }
            // Reloads the agent list with the new orgId; the new type is applied when querySuccess
            // rebuilds the adapter.
            getCenterData();
        }
    };

    private void init() {
        getOrganizationPresenter = new GetOrganizationPresenterImpl(this, this, context);
        equipmentStatisticsCenterInfoPresenter = new EquipmentStatisticsCenterInfoPresenterImpl(this, this, context);
        HashMap<String, Object> params = new HashMap();
        // The organization request sends an empty parameter map.
        getOrganizationPresenter.load(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The grid needs its layout manager before an equipment adapter is set, and init() creates
        // the equipment presenter that querySuccess uses once the agent list arrives.
        initRecyclerView();
        setIsTopPresenter = new SetIsTopPresenterImpl(this, this, mContext);
        organization_name.setText(orgName);//组织默认显示
        getCenterData();
        init();
    }

    @Override
    protected void initToolBar(TextView toolbarTextTv) {

    }

    @Override
    protected void initBundleData() {

    }

    /**
     * 获取设备统计数据
     */
    private void getCenterData() {
        // Each request opens the waiting dialog; closeLoading or showToast closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap();
        params.put("orgId", orgId);
        // The agent id is the stored "userId", or "" when nothing is stored.
        params.put("agentid", SPUtils.getData("userId", ""));
        params.put("staticType", "0");
        mPresener.load(params);
    }

    private void getEquipmentData(String agentId) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap();
        params.put("agentId", agentId);
        equipmentStatisticsCenterInfoPresenter.load(params);
    }

    @Override
    public void querySuccess(EquipmentStatisticsBean bean) {
        equipmentStatisticsCenterList = bean.getAgentInfoList();
        if (equipmentStatisticsCenterList != null && equipmentStatisticsCenterList.size() > 0) {
            // Flags are rebuilt for the new list with the first row selected, and that row's
            // equipment is requested, so every reload returns the selection to row 0.
            isChoice=new ArrayList<>();
            for (int i = 0; i <equipmentStatisticsCenterList.size() ; i++) {
                isChoice.add(false);
            }
            //设置默认值
            isChoice.set(0,true);//默认第一个
            adapter = new EquipmentStatisticsCenterAdapter(context, equipmentStatisticsCenterList,isChoice,type,this);
            centerNameList.setAdapter(adapter);
            getEquipmentData(equipmentStatisticsCenterList.get(0).getId());
        } else {
            // A null or empty result clears the agent list only; the equipment grid keeps whatever
            // it last showed.
            centerNameList.setAdapter(null);
        }
    }

    @Override
    public void erroAddPlatform(EquipmentStatisticsBean bean) {
        // On failure the current rows are cleared and the adapter, if one exists, is told to
        // redraw.
        if (equipmentStatisticsCenterList != null && equipmentStatisticsCenterList.size() > 0) {
            equipmentStatisticsCenterList.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        // Shows the server message, then reloads the whole agent list so the changed top state
        // appears.
        ToastUtil.showToast(mContext, bean.getRetMessage());
        getCenterData();
    }

    @Override
    public void querySuccess(EquipmentStatisticsCenterInfoBean bean) {
        equipmentStatisticsCenterInfoBeans = bean.getEquipmentList();
        // A new adapter is built for every result instead of updating the existing one.
        equipmentStatisticsCenterInfoAdapter = new EquipmentStatisticsCenterInfoAdapter(context, equipmentStatisticsCenterInfoBeans);
        centerInfoList.setAdapter(equipmentStatisticsCenterInfoAdapter);
    }

    @Override
    public void erroAddPlatform(EquipmentStatisticsCenterInfoBean bean) {
        if (equipmentStatisticsCenterInfoBeans != null) {
            equipmentStatisticsCenterInfoBeans.clear();
        }
        if (equipmentStatisticsCenterInfoAdapter != null) {
            equipmentStatisticsCenterInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void querySuccess(GetOrganizationBean bean) {
        // Caching this list is what lets getOrganization open the popup; the root name fills the
        // name view.
        organizeListBeans = bean.getOrganizeList();
        name.setText(bean.getRootName());
    }

    @Override
    public void erroAddPlatform(GetOrganizationBean bean) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the shared waiting dialog no matter which request opened it.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Closing the dialog here as well means an error message also ends the loading state.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String code) {
        setToLogin(code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending work of the agent-statistics presenter when the screen is destroyed.
        mPresener.cancleLoad();
    }

    @Override
    public void showInfoErro(Object obj) {

    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void onValueCB(int pos) {
        toSetPos = pos;
        String isTop = equipmentStatisticsCenterList.get(pos).getIsTop();
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap();
        params.put("staticAgent", equipmentStatisticsCenterList.get(pos).getId());
        params.put("agentid", SPUtils.getData("userId", ""));
        params.put("staticType", "0");
        params.put("isTopType", isTop);
        setIsTopPresenter.load(params);
    }

    @Override
    public void onValueBack(int pos) {
        // Clears every flag and then sets only pos, so one row stays selected before its equipment
        // is requested.
        for (int i = 0; i <equipmentStatisticsCenterList.size() ; i++) {
            isChoice.set(i,false);
        }
        isChoice.set(pos,true);
        adapter.notifyDataSetChanged();
        getEquipmentData(equipmentStatisticsCenterList.get(pos).getId());
    }
}
