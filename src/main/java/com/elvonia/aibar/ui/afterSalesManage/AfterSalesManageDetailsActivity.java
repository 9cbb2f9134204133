package com.elvonia.aibar.ui.afterSalesManage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AfterSalesManageDetailsBeans;
import com.elvonia.aibar.mvp.presenter.impl.AfterSalesManageDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.AfterSalesManageDetailsView;
import com.elvonia.aibar.ui.adapter.AfterSalesManageDetailsCommodityListAdapter;
import com.elvonia.aibar.ui.adapter.ImageAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.LinearLayoutItemDecorationHorizontal;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.RefuseReasonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter reports results through the AfterSalesManageDetailsView methods below, and the
 * activity also serves as the WaitingDialog dismiss listener.
 */
public class AfterSalesManageDetailsActivity extends BaseActivity<AfterSalesManageDetailsPresenterImpl> implements WaitingDialog.onMyDismissListener, AfterSalesManageDetailsView {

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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_introduce)
    TextView tvStatusIntroduce;
    @BindView(R.id.ll_contact_customers)
    LinearLayout llContactCustomers;
    @BindView(R.id.ll_refuse_refund)
    LinearLayout llRefuseRefund;
    @BindView(R.id.ll_agree_refund)
    LinearLayout llAgreeReund;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.recyclerView_picture)
    RecyclerView recyclerViewPicture;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_supplement)
    TextView tvSupplement;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;

    /**
     * afterId and teamStoreId come from the launching intent. orderId stays null until the details
     * callback sets it, so agree or refuse requests rely on the details having loaded first.
     */
    private String afterId, orderId, teamStoreId;
    /**
     * Backing list owned by the commodity adapter; it is filled in place so the adapter keeps the
     * same list reference.
     */
    private List<AfterSalesManageDetailsBeans.AfterOrderInfoBean.AfterOrderDetailBean> list;
    /**
     * Set from the details response; while it is empty, the contact button only shows a toast.
     */
    private String phoneNumber;
    private AfterSalesManageDetailsCommodityListAdapter adapter;
    /**
     * Backing list of the picture adapter; it holds up to three URLs taken from the response.
     */
    private List<String> picList;
    private ImageAdapter imageAdapter;

    @Override
    protected AfterSalesManageDetailsPresenterImpl initPresener() {
        return new AfterSalesManageDetailsPresenterImpl(this, this, mContext);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_after_sales_manage_details);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("售后详情");
    }

    @Override
    public void initViews() {

    }

    /**
     * The views must already be bound, since this method calls methods on them. The adapters are
     * attached before the request is sent because the callback writes into list and picList.
     */
    @Override
    public void initData() {
        // A non-empty teamStoreId later hides the agree and refuse buttons, whatever the status.
        afterId = this.getIntent().getStringExtra("afterId");
        teamStoreId = this.getIntent().getStringExtra("teamStoreId");
        list = new ArrayList<>();
        adapter = new AfterSalesManageDetailsCommodityListAdapter(mContext, list);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(20));
        recyclerViewCommodity.setAdapter(adapter);

        // The picture strip needs its own horizontal manager; one LayoutManager cannot serve two
        // RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picList = new ArrayList<>();
        imageAdapter = new ImageAdapter(mContext, picList);
        recyclerViewPicture.setLayoutManager(linearLayoutManager);
        recyclerViewPicture.addItemDecoration(new LinearLayoutItemDecorationHorizontal(20));
        recyclerViewPicture.setAdapter(imageAdapter);

        // Copies the text currently shown, which is the after-sales number set from getAfterNo,
        // not orderId.
        tvCopy.setOnClickListener(view -> copy(tvOrderNumber.getText().toString()));

        // Refuse flow: the dialog collects a reason and sends status "1" with it.
        llRefuseRefund.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
                dialog.setTitle("填写拒绝理由").setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Only a non-empty reason is sent. Otherwise a toast asks for one and the
                        // dialog stays open so the user can type.
                        if (!StringUtils.isEmpty(dialog.getMessage())) {
                            todo("1", dialog.getMessage());
                            dialog.dismiss();
                        } else {
                            ToastUtil.showToast(mContext, "请填写拒绝理由");
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Agree flow: after confirmation the dialog closes first, then status "2" is sent without
        // a reason.
        llAgreeReund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定同意退款吗？").setTitle("退款").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        todo("2", null);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        llContactCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(phoneNumber)) {
                    initDialog(phoneNumber);
                } else {
                    ToastUtil.showToast(mContext, "暂无联系电话");
                }
            }
        });

        // The last step, so all views, adapters and listeners are in place before the response can
        // arrive.
        getAfterSalesManageDetails();
    }

    /**
     * Sends orderId and the new status. The waiting dialog stays up until
     * updateAfterOrderStatusSuccess, statusChange or showToast closes it.
     */
    private void todo(String status, String reason) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);
        // The reason key is left out when empty, so an agree request holds just orderId and
        // status.
        if (!StringUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        mPresener.updateAfterOrderStatus(map);
    }

    private void getAfterSalesManageDetails() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("afterId", afterId);
        // agentId is the value stored under "userId", with an empty string as the default.
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.getAfterSalesManageDetails(map);
    }

    /**
     * Fills the screen from the first after-order entry. The response must hold at least one
     * entry, because get(0) is called without a check.
     */
    @Override
    public void showAfterSalesManageDetails(AfterSalesManageDetailsBeans afterSalesManageDetailsBeans) {
        AfterSalesManageDetailsBeans.AfterOrderInfoBean bean = afterSalesManageDetailsBeans.getAfterOrderInfo().get(0);
        phoneNumber = bean.getPhoneNumber();
        orderId = bean.getOrderId();
        // Appends to the list created in initData and then tells the adapter that its contents
        // changed.
        list.addAll(bean.getAfterOrderDetail());
        adapter.notifyDataSetChanged();
        // Prices are shown as returned, with only a currency sign in front and no formatting.
        tvDeliveryMoney.setText("￥" + bean.getDeliveryPrice());
        tvRefundReason.setText(bean.getReason());
        tvRefundMoney.setText("￥" + bean.getRefundPirce());
        tvOrderNumber.setText(bean.getAfterNo());
        // Only pay types "1" and "3" get a label; any other value leaves tvPayType as the layout
        // set it.
        if ("1".equals(bean.getPayType())) {
            tvPayType.setText("微信支付");
        } else if ("3".equals(bean.getPayType())) {
            tvPayType.setText("支付宝支付");
        }
        tvSupplement.setText(StringUtils.isEmpty(bean.getDescribe()) ? "暂无" : bean.getDescribe());
        // Empty picture URLs are skipped, so if only the first and third are set, picList holds
        // two entries in that order.
        if (!StringUtils.isEmpty(bean.getPictureUrl1())) {
            picList.add(bean.getPictureUrl1());
        }
        if (!StringUtils.isEmpty(bean.getPictureUrl2())) {
            picList.add(bean.getPictureUrl2());
        }
        if (!StringUtils.isEmpty(bean.getPictureUrl3())) {
            picList.add(bean.getPictureUrl3());
        }
        imageAdapter.notifyDataSetChanged();
        // Status "0" is the only case that shows the agree and refuse buttons. An unknown status
        // changes no status text or buttons here.
        String status = bean.getStatus();
        if ("0".equals(status)) {
            tvStatus.setText("待处理退款");
            tvStatusIntroduce.setText("请尽快处理退款申请哟~");
            llContactCustomers.setVisibility(View.VISIBLE);
            llAgreeReund.setVisibility(View.VISIBLE);
            llRefuseRefund.setVisibility(View.VISIBLE);
        } else if ("1".equals(status)) {
            tvStatus.setText("平台退款中");
            tvStatusIntroduce.setText("静待平台执行退款~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            tvStatus.setText("退款成功");
            tvStatusIntroduce.setText("订单钱款已退还顾客~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvStatus.setText("退款失败");
            tvStatusIntroduce.setText("您拒绝了用户的退款请求~");
            llContactCustomers.setVisibility(View.VISIBLE);
            llRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(bean.getNoreason());
        } else if ("4".equals(status)) {
            tvStatus.setText("退款失败");
            tvStatusIntroduce.setText("用户主动取消了退款~");
            llContactCustomers.setVisibility(View.VISIBLE);
        }
        // Runs after the status branch so that it overrides status "0" and removes both action
        // buttons.
        if (!StringUtils.isEmpty(teamStoreId)) {
            llAgreeReund.setVisibility(View.GONE);
            llRefuseRefund.setVisibility(View.GONE);
        }
        WaitingDialog.closeDialog();
    }

    /**
     * Reports RESULT_OK to the launching activity and closes this screen.
     */
    @Override
    public void updateAfterOrderStatusSuccess() {
        WaitingDialog.closeDialog();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the message from the presenter. Both buttons end the screen the same way, with
     * RESULT_OK.
     */
    @Override
    public void statusChange(String code) {
        WaitingDialog.closeDialog();
        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage(code).setTitle("提示").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }).show();
    }

    /**
     * Also closes the waiting dialog, so an error reported here does not leave the loading
     * indicator up.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    private void copy(String string) {
//        获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", string);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast(mContext, "复制成功");
    }

    /**
     * Asks for confirmation before dialing. Only the positive button goes on to telPhone.
     */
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

    //  打开拨号界面
    private void telPhone(String num) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse("tel:" + num));
        startActivity(phoneIntent);
    }
}
