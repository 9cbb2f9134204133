/*
 * Shows one order's details to the merchant and offers the actions the order's state allows:
 * accept the order, confirm delivery, assign or change a courier, call the customer, copy the
 * order number and open its evaluation. initData reads orderId, status and teamStoreId from the
 * launching intent, wires the buttons and asks the presenter for the details. The presenter
 * answers through the OrderDetailsView callbacks, mainly showOrderDetails, showDeliveryPerson,
 * updateDeliveryPersonSuccess, statusChange and showToast. showOrderDetails stores storeId,
 * expReciveTime, phoneNumber, orderno and orderType for later requests, so a courier query or
 * evaluation lookup only carries real values after the details have arrived.
 */
package com.elvonia.aibar.ui.ordermanage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.OrderManageDetailsBeans;
import com.elvonia.aibar.mvp.presenter.impl.OrderDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.OrderDetailsView;
import com.elvonia.aibar.ui.adapter.OrderDetailsCommodityListAdapter;
import com.elvonia.aibar.ui.evaluateManage.EvaluateManageListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.DeliversDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.NewDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as the presenter's view: every network result comes back through the overridden
 * OrderDetailsView methods below, and this activity is also the click listener for the action
 * buttons.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenterImpl> implements OrderDetailsView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_introduce)
    TextView tvStatusIntroduce;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_address_message)
    TextView tvAddressMessage;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_delivery_person)
    TextView tvDeliveryPerson;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.rl_invoice_number)
    RelativeLayout rlInvoiceNumber;
    @BindView(R.id.ll_contact_customers)
    LinearLayout llContactCustomers;
    @BindView(R.id.ll_confirm_order)
    LinearLayout llConfirmOrder;
    @BindView(R.id.ll_see_evaluate)
    LinearLayout llSeeEvaluate;
    @BindView(R.id.ll_confirm_receive)
    LinearLayout llConfirmReceive;
    @BindView(R.id.ll_deleivery)
    LinearLayout llDeleivery;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.ll_delivery_person)
    LinearLayout llDeliveryPerson;

    /**
     * Backing list shared with the adapter built in initData; showOrderDetails appends to it, so
     * it must be cleared before any refetch or the items would be listed twice.
     */
    private List<OrderManageDetailsBeans.OrderInfoBean.OrderDetailsBean> list;
    private OrderDetailsCommodityListAdapter adapter;
    private String orderId;
    /**
     * Taken from the intent and never updated from the response, so it alone picks the page state
     * in showOrderDetails; it is also sent with the courier query.
     */
    private String status;
    /**
     * Courier chosen in the courier dialog: set to the first candidate when the dialog opens and
     * replaced on each item tap, then read by arrangeDelivery or updateDeliveryPerson.
     */
    private String memchatId;
    /**
     * Candidate couriers; showDeliveryPerson appends to it, so each caller clears it before
     * requesting.
     */
    private List<DeliverPersonBeans.PmsAgentStoreBean> deliversList;
    private DeliversDialog dialog;
    /**
     * Filled by showOrderDetails and used by the courier query; null until the details arrive.
     */
    String storeId;
    private String orderno;
    private String phoneNumber;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    String expReciveTime;
    private String teamStoreId;
    /**
     * Normalised for the evaluation screen: order types "1" and "3" both become "1", "2" stays
     * "2", and any other value leaves it null.
     */
    private String orderType;
    /**
     * "update" routes the courier dialog's confirm to updateDeliveryPerson; any other value,
     * including null, routes it to arrangeDelivery. Only the courier-row click sets it.
     */
    private String tag;

    @Override
    protected OrderDetailsPresenterImpl initPresener() {
        return new OrderDetailsPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("订单详情");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Both lists are created before the adapter, which keeps a reference to list.
        list = new ArrayList<>();
        deliversList = new ArrayList<>();
        orderId = getIntent().getStringExtra("orderId");
        status = getIntent().getStringExtra("status");
        teamStoreId = getIntent().getStringExtra("teamStoreId");

        adapter = new OrderDetailsCommodityListAdapter(mContext, list);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(20));
        recyclerViewCommodity.setAdapter(adapter);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制订单号
                copy(tvOrderNumber.getText().toString());
            }
        });
        llContactCustomers.setOnClickListener(this);
        llConfirmOrder.setOnClickListener(this);
        llConfirmReceive.setOnClickListener(this);
        llSeeEvaluate.setOnClickListener(this);
        llDeleivery.setOnClickListener(this);
        // The fetch runs last, once the adapter and listeners are in place for the response.
        getOrderDetails();
    }

    /**
     * Only created for unpaid orders (status "1"); onDestroy cancels it so ticks stop touching
     * views.
     */
    CountDownTimer countDownTimer;

    /**
     * Opens the loading dialog, which showOrderDetails or showToast closes. The agent id is the
     * stored "userId", or an empty string if none is stored.
     */
    private void getOrderDetails() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("agentId", SPUtils.getData("userId", ""));
        mPresener.getOrderDetails(params);
    }

    /**
     * The parameter shadows the field of the same name; the callers pass the field.
     */
    private void comfirOrder(String orderId) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mPresener.comfirOrder(params);
    }

    private void comfirReceive(String orderId) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        mPresener.comfirReceive(params);
    }

    /**
     * Unlike the other requests this opens no loading dialog. It asks for page 1 with a page size
     * of 50, so at most 50 candidates are offered.
     */
    private void getDeliveryPerson() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("storeId", storeId);
        params.put("orderId", orderId);
        params.put("status", status);//订单状态
        params.put("expReciveTime", expReciveTime);//送达时间
        params.put("pageSize", 50);
        params.put("pageNum", 1);
        mPresener.getDeliveryPerson(params);

    }

    /**
     * Assigns the selected courier to an unassigned order; unlike updateDeliveryPerson it also
     * sends the agent id.
     */
    private void arrangeDelivery() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("memchatId", memchatId);
        mPresener.arrangeDelivery(params);
    }

    /**
     * Replaces the courier of an order already being delivered; success comes back through
     * updateDeliveryPersonSuccess.
     */
    private void updateDeliveryPerson() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("memchatId", memchatId);
        mPresener.updateDeliveryPerson(params);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showOrderDetails(OrderManageDetailsBeans beans) {
        // Only the first entry is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        OrderManageDetailsBeans.OrderInfoBean OrderInfo = beans.getOrderInfo().get(0);
        storeId = OrderInfo.getStoreId();
        expReciveTime = OrderInfo.getExpReciveTime();
        phoneNumber = OrderInfo.getPhoneNumber();
        tvAgentName.setText(OrderInfo.getAgentName());
        tvDeliveryMoney.setText("￥" + OrderInfo.getDeliverCost());
        tvPay.setText("￥" + OrderInfo.getSalePrice());
        tvDeliveryTime.setText(OrderInfo.getReaReciveTime());
        tvDeliveryAddress.setText(OrderInfo.getAddress());
        tvAddressMessage.setText(OrderInfo.getMessage());
        // A delivery type other than "1" or "2" leaves the text as the layout set it; the same
        // holds for pay type below.
        if ("1".equals(OrderInfo.getDeliveryType())) {
            tvDeliveryType.setText("人工配送");
        } else if ("2".equals(OrderInfo.getDeliveryType())) {
            tvDeliveryType.setText("机器人配送");
        }
        tvDeliveryPerson.setText(OrderInfo.getDelUser());
        orderno = OrderInfo.getOrderno();
        tvOrderNumber.setText(OrderInfo.getOrderno());
        if ("1".equals(OrderInfo.getPayType())) {
            tvPayType.setText("微信支付");
        } else if ("3".equals(OrderInfo.getPayType())) {
            tvPayType.setText("支付宝支付");
        }
        // Types "1" and "3" are shown under the same source label.
        if ("1".equals(OrderInfo.getOrderType()) || "3".equals(OrderInfo.getOrderType())) {
            tvOrderSource.setText("酒店快送");
            orderType = "1";
        } else if ("2".equals(OrderInfo.getOrderType())) {
            tvOrderSource.setText("酒店餐厅");
            orderType = "2";
        }
        tvOrderTime.setText(OrderInfo.getCreateTime());
        tvOrderRemark.setText(OrderInfo.getRemark());
        tvInvoiceTitle.setText(OrderInfo.getInvoiceTitle());
        //invoiceType    发票类型，0不开票，1个人，2单位
        String invoiceType = OrderInfo.getInvoiceType();
        // Only type "2" (company) shows the tax number row; an unknown type leaves both rows as
        // the layout set them.
        if ("0".equals(invoiceType)) {
            llInvoice.setVisibility(View.GONE);
        } else if ("1".equals(invoiceType)) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoiceType.setText("个人");
            rlInvoiceNumber.setVisibility(View.GONE);
        } else if ("2".equals(invoiceType)) {
            llInvoice.setVisibility(View.VISIBLE);
            tvInvoiceType.setText("单位");
            rlInvoiceNumber.setVisibility(View.VISIBLE);
            tvInvoiceNumber.setText(OrderInfo.getEin());
        }
        // Appends; updateDeliveryPersonSuccess clears the list before refetching.
        list.addAll(OrderInfo.getOrderDetails());
        adapter.notifyDataSetChanged();
        // Branches on the intent's status, not on the response, so after a refetch the page keeps
        // the state it was opened with.
        if ("1".equals(status)) {//1待付款，2待接单，3商家已接单，4配送中，5已送达，6用户取消，7支付超时，8完成，9退款
            //待付款的页面
            tvStatus.setText("待买家付款");
            tvStatus.setTextColor(getResources().getColor(R.color.blue11));
            llContactCustomers.setVisibility(View.VISIBLE);
            // The payment deadline is creation time plus 15 minutes, both read in the device's
            // time zone. Example: created 10:00:00, now 10:05:30, deadline 10:15:00, diff = 570000
            // ms, so the first tick shows "09:30".
            String time = OrderInfo.getCreateTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(df.parse(time));
                calendar.add(Calendar.MINUTE, 15);
                Date date = new Date();
                long diff = calendar.getTimeInMillis() - date.getTime();
                // Ticks once a second. If diff is zero or negative (deadline passed),
                // CountDownTimer calls onFinish at once and the order is shown as closed.
                countDownTimer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        SimpleDateFormat df2 = new SimpleDateFormat("mm:ss");
                        // With GMT the remaining milliseconds format as a plain duration, so
                        // 570000 shows as "09:30" instead of being shifted by the local offset.
                        // Only minutes and seconds are shown.
                        df2.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        tvStatusIntroduce.setText("剩余" + df2.format(millisUntilFinished) + "，静待买家付款~");
                    }

                    @Override
                    public void onFinish() {
                        tvStatus.setText("订单已关闭~");
                        tvStatus.setTextColor(getResources().getColor(R.color.black));
                        tvStatusIntroduce.setText("订单超时已关闭");
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(status)) {
            //待商家接单的页面
            tvStatus.setText("待商家接单");
            tvStatusIntroduce.setText("买家已付款, 请商家尽快确认接单");
            llContactCustomers.setVisibility(View.VISIBLE);
            llConfirmOrder.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            //商家已接单的页面
            tvStatus.setText("商家已接单");
            tvStatusIntroduce.setText("选择配送员配送哦~");
            llContactCustomers.setVisibility(View.VISIBLE);
            llDeleivery.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            //配送中
            tvStatus.setText("配送中");
            tvStatusIntroduce.setText("配送员正在配送~");
            // Robot delivery ("2") hides the confirm-delivery button and the change-courier arrow.
            // Manual delivery shows both and makes the courier row open the courier dialog in
            // update mode.
            if ("2".equals(OrderInfo.getDeliveryType())) {
                //机器人配送没有确认送达
                iv_1.setVisibility(View.GONE);
                llConfirmReceive.setVisibility(View.GONE);
            } else {
                //人工配送
                llConfirmReceive.setVisibility(View.VISIBLE);
                iv_1.setVisibility(View.VISIBLE);
                llDeliveryPerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //换配送员
                        tag = "update";
                        // Cleared because showDeliveryPerson appends.
                        deliversList.clear();
                        getDeliveryPerson();
                    }
                });
            }
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("5".equals(status)) {
            //已送达的页面
            tvStatus.setText("订单已送达");
            tvStatusIntroduce.setText("订单已送达，辛苦啦~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("6".equals(status)) {
            //用户取消
            tvStatus.setText("订单已关闭");
            tvStatusIntroduce.setText("用户主动取消~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("7".equals(status)) {
            //支付超时
            tvStatus.setText("订单已关闭");
            tvStatusIntroduce.setText("订单超时已关闭~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("8".equals(status)) {
            //完成的页面
            tvStatus.setText("订单已评价");
            tvStatusIntroduce.setText("订单已完成~");
            llSeeEvaluate.setVisibility(View.VISIBLE);
        } else if ("9".equals(status)) {
            //退款成功
            tvStatus.setText("订单已关闭");
            tvStatusIntroduce.setText("退款成功~");
            llContactCustomers.setVisibility(View.VISIBLE);
        }
        // After-sales status "2", or an order opened with a team store id, hides every action
        // except contacting the customer and disables the courier change. This must run after the
        // status branches, since it overrides what they made visible.
        if ("2".equals(OrderInfo.getAfterstatus()) || !StringUtils.isEmpty(teamStoreId)) {
            llConfirmReceive.setVisibility(View.GONE);
            llDeleivery.setVisibility(View.GONE);
            llSeeEvaluate.setVisibility(View.GONE);
            llConfirmOrder.setVisibility(View.GONE);
            iv_1.setVisibility(View.GONE);
            llDeliveryPerson.setOnClickListener(null);
        }
        // Closes the loading dialog opened by getOrderDetails; updateDeliveryPersonSuccess reaches
        // this through another fetch.
        WaitingDialog.closeDialog();
    }

    @Override
    public void confirmSuccess() {
        // RESULT_OK tells the caller the order changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void updateDeliveryPersonSuccess() {
        // Both lists are cleared because showOrderDetails and showDeliveryPerson append; the
        // refetch then shows the new courier.
        list.clear();
        deliversList.clear();
        getOrderDetails();
    }

    @Override
    public void showDeliveryPerson(DeliverPersonBeans beans) {
        // With no candidate, no dialog is shown. The first is preselected, so confirming without
        // tapping an item assigns that courier.
        deliversList.addAll(beans.getPmsAgentStore());
        // An empty candidate list only shows a toast.
        if (deliversList.isEmpty()) {
            ToastUtil.showToast(mContext, "暂无可用配送员");
            return;
        }
        memchatId = deliversList.get(0).getMemchatId();
        // A new dialog is built for each request, holding the same deliversList reference.
        dialog = new DeliversDialog(OrderDetailsActivity.this);
        dialog.setList(deliversList).setOnClickBottomListener(new DeliversDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // The tag decides between replacing and assigning; in both cases the request uses
                // the memchatId selected at that moment.
                if ("update".equals(tag)) {
                    updateDeliveryPerson();
                } else {
                    arrangeDelivery();
                }
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }

            @Override
            public void itemClick(int position) {
                // Only records the choice; nothing is sent until the positive button.
                memchatId = deliversList.get(position).getMemchatId();
            }
        }).show();
    }

    @Override
    public void statusChange(String info) {
        // Closes the loading dialog left open by the confirm requests before showing the message.
        WaitingDialog.closeDialog();
        NewDialog dialog=new NewDialog(mContext);
        dialog.setMessage(info).setTitle("提示").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Both buttons set RESULT_OK and finish, so the caller is told the order changed
                // whichever is pressed.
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

    @Override
    public void showToast(String value) {
        // Also closes the loading dialog, so a failed request does not leave it spinning.
        ToastUtil.showToast(mContext, value);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        // Delegates to setToLogin with the message the presenter passed.
        setToLogin(msg);
    }


    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch only covers the action buttons
        // registered in initData.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_contact_customers://联系顾客
                // No number (as StringUtils.isEmpty judges it) gives a toast instead of the call
                // dialog.
                if (!StringUtils.isEmpty(phoneNumber)) {
                    initDialog(phoneNumber);
                } else {
                    ToastUtil.showToast(mContext, "暂无联系电话");
                }

                break;
            case R.id.ll_confirm_order://确认接单
                // Asks before accepting; only the positive button sends the request for the field
                // orderId.
                NewDialog confirmOrderDialog=new NewDialog(mContext);
                confirmOrderDialog.setMessage("您确定要接单吗？").setTitle("确认接单").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        confirmOrderDialog.dismiss();
                        comfirOrder(orderId);
                    }

                    @Override
                    public void onNegtiveClick() {
                        confirmOrderDialog.dismiss();
                    }
                }).show();

                break;
            case R.id.ll_confirm_receive://确认送达
                // Same confirmation pattern as accepting, for marking the order delivered.
                NewDialog confirmReceiveDialog=new NewDialog(mContext);
                confirmReceiveDialog.setMessage("您确定要确认吗？").setTitle("确认送达").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        confirmReceiveDialog.dismiss();
                        comfirReceive(orderId);
                    }

                    @Override
                    public void onNegtiveClick() {
                        confirmReceiveDialog.dismiss();
                    }
                }).show();
                break;
            case R.id.ll_see_evaluate://查看评价
                // orderno and orderType come from showOrderDetails; before the details arrive they
                // are null.
                Intent intent=new Intent(mContext, EvaluateManageListActivity.class);
                intent.putExtra("orderno",orderno);
                intent.putExtra("orderType",orderType);
                startActivity(intent);
                break;
            case R.id.ll_deleivery://安排配送
                // Does not set tag, so confirming calls arrangeDelivery unless a courier change
                // has set tag to "update" earlier.
                deliversList.clear();
                getDeliveryPerson();
                break;
        }
    }

    /**
     * Puts the text on the system clipboard as plain text under the label "Label", then confirms
     * with a toast.
     */
    private void copy(String address) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("Label", address);
        cm.setPrimaryClip(cd);
        ToastUtil.showToast(mContext, "复制成功");
    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null for every status except "1".
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Asks before dialling; only the positive button goes on to telPhone.
     */
    private void initDialog(String phone) {
        CommonDialog dialog = new CommonDialog(mContext);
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
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(i);
    }
}
