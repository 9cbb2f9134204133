/*
 * Pages through the returns addressed to the signed-in user and lets the user agree to or refuse
 * each pending one. initRefreshData asks the list presenter for page pageNum, showList appends the
 * answer and advances pageNum, and pull-to-refresh or callSuccess restarts at page 1. A decision
 * goes through a second presenter, built in initData, after a confirmation dialog or a reason
 * dialog. The list field is shared with the adapter, so each change to it is followed by a notify
 * call.
 */
package com.elvonia.aibar.ui.personage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsCommodityReturn;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.DropWarehSPListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReturnPresenterImpl;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.ui.adapter.MyWarehouseGoodsAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.RefuseReasonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退库审批: the commodity returns sent to this user, to agree to or refuse.
 */
public class DropWarehouseActivity extends BaseActivity<DropWarehSPListPresenterImpl> implements IDropWarehListView,
        WaitingDialog.onMyDismissListener, MyWarehouseGoodsAdapter.OnTfCallBack {

    private int pageSize = 10;
    /**
     * The number of the next page to request: 1 before the first answer, then one more after each
     * page arrives.
     */
    private int pageNum = 1;
    /**
     * Owned by this screen and read by position both by the adapter and by its row override.
     */
    private List<PmsCommodityReturn> returnList = new ArrayList<>();
    private MyWarehouseGoodsAdapter returnListAdapter;
    /**
     * Sends the agree and refuse decisions; mPresener only loads the list.
     */
    private ReturnPresenterImpl returnPresenter;

    @Override
    protected DropWarehSPListPresenterImpl initPresener() {
        return new DropWarehSPListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drop_warehouse);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("退库审批");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_cancle).setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh_Layout = findViewById(R.id.refresh_Layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        returnListAdapter = new MyWarehouseGoodsAdapter(mContext, returnList, this) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The base binding runs first, so the visibility set below is not overwritten by
                // it.
                super.onBindViewHolder(holder, position);
                // The row hides agree and refuse (button_layout) as the applicant's own list wants;
                // the approver gets them on a pending return.
                if ("0".equals(returnList.get(position).getAduitstatus())) {
                    holder.itemView.findViewById(R.id.button_layout).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.agree_tv).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.refuse_tv).setVisibility(View.VISIBLE);
                }
            }
        };
        recyclerView.setAdapter(returnListAdapter);
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            // Resetting the page makes initRefreshData clear the rows and reload from the first
            // page.
            pageNum = 1;
            initRefreshData();
            // The refresh spinner stops right away, not when the answer arrives; the waiting
            // dialog covers the load.
            refreshLayout.finishRefresh();
        });
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps pageNum, which showList has already advanced, so the following page
            // is requested.
            initRefreshData();
            refreshLayout.finishLoadMore();
        });
        returnPresenter = new ReturnPresenterImpl(this, this, mContext);
        initRefreshData();
    }

    /**
     * Page 1 replaces the rows shown, a later page is appended.
     */
    private void initRefreshData() {
        // Clearing here, before the request, keeps page 1 from being appended to the old rows.
        if (pageNum == 1 && returnList.size() > 0) {
            returnList.clear();
            returnListAdapter.notifyDataSetChanged();
        }
        // This screen is the dismiss listener, so closing the dialog cancels the list request
        // through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("toagentid", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    @Override
    public void showList(List<PmsCommodityReturn> returnCommodityList) {
        returnList.addAll(returnCommodityList);
        returnListAdapter.notifyDataSetChanged();
        // Example: after page 1 arrives, pageNum becomes 2, so a load-more asks for page 2. A
        // failed load leaves pageNum unchanged.
        pageNum++;
    }

    /**
     * Sends the decision on one row: aduitstatus "1" agrees, "2" refuses with a reason.
     */
    private void approve(int position, String aduitstatus, String remake) {
        // Dismissing this dialog cancels the decision request, not the list request.
        WaitingDialog.createLoadingDialog(() -> returnPresenter.cancleLoad());
        // The position is the row the button belonged to, and the row is read when the decision is
        // confirmed.
        PmsCommodityReturn pcr = returnList.get(position);
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuno", pcr.getSkuno());
        map.put("toagentid", pcr.getToagentid());
        map.put("returnagentid", pcr.getReturnagentid());
        // Agreeing sends an empty remake, and refusing sends the typed reason.
        map.put("aduitstatus", aduitstatus);
        map.put("remake", remake);
        returnPresenter.load(map);
    }

    @Override
    public void onValueAgree(int position, String content) {
        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("确定同意退库申请？").setTitle("退库审批").setNegtive("取消").setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        approve(position, "1", "");
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onValueRefuse(int position, String content) {
        RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
        dialog.setTitle("拒绝理由").setContent("请输入拒绝理由")
                .setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // An empty reason shows a hint and leaves the dialog open.
                        if (StringUtils.isEmpty(dialog.getMessage())) {
                            ToastUtil.showToast(mContext, "请输入拒绝理由！");
                            return;
                        }
                        dialog.dismiss();
                        approve(position, "2", dialog.getMessage());
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onValueReapply(int position, String content) {
    }

    @Override
    public void callSuccess(SubmitCallBean comBean) {
        ToastUtil.showToast(mContext, comBean.getRetMessage());
        // Reloads from page 1, so every row is fetched again after the answer.
        pageNum = 1;
        initRefreshData();
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void showListErro(Object message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }
}
