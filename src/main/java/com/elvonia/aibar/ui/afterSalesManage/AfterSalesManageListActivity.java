package com.elvonia.aibar.ui.afterSalesManage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AfterSalesManageListBeans;
import com.elvonia.aibar.mvp.presenter.impl.AfterSalesManageListPresenterImpl;
import com.elvonia.aibar.mvp.view.AfterSalesManageListView;
import com.elvonia.aibar.ui.adapter.AfterSalesManageListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.RefuseReasonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 售后管理列表
 */

public class AfterSalesManageListActivity extends BaseActivity<AfterSalesManageListPresenterImpl> implements AfterSalesManageListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;

    private List<AfterSalesManageListBeans.AfterOrderListBean> list;
    private AfterSalesManageListAdapter adapter;
    private int pageNum = 1;
    private int pageSize = 10;
    private String orderType;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected AfterSalesManageListPresenterImpl initPresener() {
        return new AfterSalesManageListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_after_sales_manage_list);
    }

    @Override
    protected void initToolBar(TextView ivTitle) {
        ivTitle.setText("售后管理");
    }

    @Override
    public void initViews() {

        // orderType comes from the launching intent. It may be null and is sent to the server
        // unchanged.
        orderType = getIntent().getStringExtra("orderType");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;
                list.clear();
                getOrderManageList();
                // The pull-to-refresh spinner is stopped right away, before the request returns.
                // The WaitingDialog opened by getOrderManageList shows progress instead.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number goes up before the request, so the next page's rows are appended
                // to what is already shown.
                pageNum++;
                getOrderManageList();
                refreshlayout.finishLoadMore();
            }
        });

    }
    /**
     * 请求网络
     */
    private void getOrderManageList() {
        // This loading dialog is closed in showAfterSalesManageList, showToast or statusChange,
        // depending on the response.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The agent id is the stored "userId", or "" when none is stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("orderType", orderType);
        mPresener.getAfterSalesManageList(map);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new AfterSalesManageListAdapter(mContext, list);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOrder.addItemDecoration(new LinearLayoutItemDecoration(5));

        recyclerViewOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(new AfterSalesManageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_contact_customers:
                        // The call dialog opens only when the row has a phone number; otherwise a
                        // toast says none is available.
                        if (!StringUtils.isEmpty(list.get(position).getPhoneNumber())) {
                            initDialog(list.get(position).getPhoneNumber());
                        }else{
                            ToastUtil.showToast(mContext,"暂无联系电话");

                        }
                        break;
                    case R.id.tv_refuse_refund://拒绝退款
                        RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
                        dialog.setTitle("填写拒绝理由").setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // A refusal needs a non-empty reason. Otherwise the dialog stays
                                // open and a prompt is shown.
                                if (!StringUtils.isEmpty(dialog.getMessage())){
                                    todo("1", dialog.getMessage(), list.get(position).getOrderId());
                                    dialog.dismiss();
                                }else {
                                    ToastUtil.showToast(mContext,"请填写拒绝理由");

                                }
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.tv_agree_refund://同意退款
                        NewDialog agreedialog = new NewDialog(mContext);
                        agreedialog.setMessage("您确定同意退款吗？").setTitle("退款").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                // The confirm dialog is closed before the request starts, so the
                                // loading dialog is not covered.
                                agreedialog.dismiss();
                                todo("2", null, list.get(position).getOrderId());
                            }

                            @Override
                            public void onNegtiveClick() {
                                agreedialog.dismiss();
                            }
                        }).show();
                        break;
                    case R.id.rl_one:
                    case R.id.rl_more:
                        Intent intent = new Intent(mContext, AfterSalesManageDetailsActivity.class);
                        intent.putExtra("afterId", list.get(position).getId());
                        intent.putExtra("teamStoreId", list.get(position).getTeamStoreId());
                        // Request code 100 is matched in onActivityResult. A RESULT_OK from the
                        // detail screen reloads the list.
                        startActivityForResult(intent,100);
                        break;

                }
            }
        });

        // This is the first load, page 1, made after the list and adapter exist. The refresh
        // handlers clear this same list.
        getOrderManageList();

    }

    /**
     * Sends a refund decision for one order. Status "1" refuses and carries a reason; status "2"
     * agrees and sends none. The reason key is left out when the reason is null or empty.
     */
    private void todo(String status, String reason, String orderId) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);  // 订单id
        map.put("status", status); //1，拒绝 2，同意
        if (!StringUtils.isEmpty(reason)) {
            map.put("reason", reason); // 拒绝理由
        }
        mPresener.updateAfterOrderStatus(map);

    }


    @Override
    public void showAfterSalesManageList(AfterSalesManageListBeans beans) {
        // Results are appended, not replaced. Every reload path must reset pageNum to 1 and clear
        // the list first, or page 1 would be duplicated below the old rows.
        list.addAll(beans.getAfterOrderList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();


    }

    @Override
    public void updateAfterOrderStatusSuccess() {

        // After a refund status change the list reloads from page 1, so the changed row shows its
        // new state.
        pageNum = 1;
        list.clear();
        getOrderManageList();
    }

    @Override
    public void statusChange(String message) {
        // Both buttons reload from page 1, since the order status may have changed either way.
        WaitingDialog.closeDialog();

        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage(message).setTitle("提示").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                pageNum = 1;
                list.clear();
                getOrderManageList();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                pageNum = 1;
                list.clear();
                getOrderManageList();
            }
        }).show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext,message);
        // The empty-state layout is shown only when nothing has loaded. A message arriving after
        // rows exist leaves the list as it is.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    // 联系客户
    private void initDialog(final String phone) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否拨打" + phone + "联系电话").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                telPhone(phone);


            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void telPhone(String phone) {

        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));

    }




    @Override
    public void showLoading() {

    }


    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen started with code 100 triggers a reload from
        // page 1.
        if (requestCode==100){
            if (resultCode==RESULT_OK){
                pageNum=1;
                list.clear();
                getOrderManageList();
            }
        }
    }

    @Override
    public void onDismiss() {
    }
}
