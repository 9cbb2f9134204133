/*
 * Shows the details of one stock order and offers the actions that suit its state: paying,
 * cancelling, asking for a refund, confirming receipt per delivery batch, or starting a new order
 * with the same goods. initBundleData reads the order number, status and id from the launching
 * intent, and getOrderDetails sends them to the presenter. initData builds both lists and wires
 * every click handler, then calls getOrderDetails. The presenter answers through showOrderDetails,
 * which fills the views, picks the action panel from the status code and, for unpaid orders,
 * starts a countdown to automatic closing. Action results come back through showSuccess,
 * confirmSuccess or showToast.
 */
package com.elvonia.aibar.ui.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.NewInOrderDetailsBean;
import com.elvonia.aibar.mvp.model.callback.OnChildClickListener;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.NewInOrderDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.NewInOrderDetailsView;
import com.elvonia.aibar.ui.adapter.NewInOrderDetailsCommodityListAdapter;
import com.elvonia.aibar.ui.adapter.OrderDeliveryInfoAdapter;
import com.elvonia.aibar.ui.goodinout.ChooseZFActivity;
import com.elvonia.aibar.ui.goodinout.CompleteOrderActivity;
import com.elvonia.aibar.ui.order.outequip.InEuipListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.NewDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 *订单详情
 */

public class NewInOrderDetailsActivity extends BaseActivity<NewInOrderDetailsPresenterImpl>
        implements NewInOrderDetailsView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.ll_order_close)
    LinearLayout llOrderClose;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_receive_person)
    TextView tvReceivePerson;
    @BindView(R.id.tv_mobilephone)
    TextView tvMobilephone;
    @BindView(R.id.tv_in_store)
    TextView tvInStore;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    /**
     * Order lines shown in the commodity list; it is the same list object the adapter holds, so
     * addAll followed by notifyDataSetChanged is what updates the screen.
     */
    private List<NewInOrderDetailsBean.OrderInfoBean.OrderDetailsBean> list;
    private NewInOrderDetailsCommodityListAdapter adapter;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;

    /**
     * Created only for unpaid orders (status 1 or 2) in showOrderDetails, and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.ll_order_waitpay)
    LinearLayout llOrderWaitpay;
    @BindView(R.id.ll_cancle_order)
    LinearLayout llCancleOrder;
    @BindView(R.id.ll_immediate_pay)
    LinearLayout llImmediatePay;
    @BindView(R.id.ll_order_alreadypay)
    LinearLayout llOrderAlreadypay;
    @BindView(R.id.ll_order_alreadydelivery)
    LinearLayout llOrderAlreadydelivery;
    /**
     * Rebuilt from list on each tap of the closed-order panel and handed to CompleteOrderActivity
     * as a Serializable extra.
     */
    private List<GoodsInBean> checkedList;
    /**
     * Delivery batches shared with deliveryInfoAdapter; filled only when the status is 5, 8 or 6,
     * so the list stays empty for other states.
     */
    private List<NewInOrderDetailsBean.DetailInfoBean> detailInfoBeanList;
    private OrderDeliveryInfoAdapter deliveryInfoAdapter;
    @BindView(R.id.recyclerView_delivery_info)
    RecyclerView recyclerViewDeliveryInfo;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    /**
     * These three values come from the launching intent in initBundleData and are sent unchanged
     * with every details request.
     */
    private String orderNumber;
    private String orderStatus;
    private String orderId;
    String type;
    /**
     * Status code of the loaded order, copied from orderInfoBean on each showOrderDetails call.
     */
    private String status;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;

    /**
     * Static handle that lets other screens reach the open instance; onDestroy clears it only when
     * it still points at this instance.
     */
    public static Activity activity;

    @Override
    protected NewInOrderDetailsPresenterImpl initPresener() {
        // The presenter gets this activity both as its view and as its activity, plus the base
        // context.
        return new NewInOrderDetailsPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_inorder_details);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("订单详情");
    }

    /**
     * Lets code holding the static activity handle end this screen.
     */
    public void close() {
        finish();
    }

    /**
     * All adapters and listeners are set up before getOrderDetails runs at the end, so the data
     * that arrives finds its views ready.
     */
    @Override
    public void initData() {
        activity = this;
        list = new ArrayList<>();
        checkedList = new ArrayList<>();
        detailInfoBeanList = new ArrayList<>();
        adapter = new NewInOrderDetailsCommodityListAdapter(mContext, list, "");
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(20));
        recyclerViewCommodity.setAdapter(adapter);

        deliveryInfoAdapter = new OrderDeliveryInfoAdapter(mContext, detailInfoBeanList);
        recyclerViewDeliveryInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDeliveryInfo.addItemDecoration(new LinearLayoutItemDecoration(40));
        recyclerViewDeliveryInfo.setAdapter(deliveryInfoAdapter);
        // groupPosition picks the delivery batch and childPosition picks the item inside that
        // batch's deliverDetails; that item's name, count, commodity id and detail id are passed
        // to the equipment list screen.
        deliveryInfoAdapter.setOnChildPositionListener(new OnChildClickListener() {
            @Override
            public void success(View view, int childPosition, int groupPosition) {
                NewInOrderDetailsBean.DetailInfoBean.DeliverDetailsBean bean
                        = detailInfoBeanList.get(groupPosition).getDeliverDetails()
                        .get(childPosition);
                Intent intent = new Intent(mContext, InEuipListActivity.class);
                intent.putExtra("commName", bean.getCommName());
                intent.putExtra("commNum", bean.getCommNum());
                intent.putExtra("commId", bean.getCommId());
                intent.putExtra("detailId", bean.getDetailId());
                mContext.startActivity(intent);
            }
        });
        deliveryInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Branches on which child view inside the batch row was tapped.
                switch (view.getId()) {
                    case R.id.tv_look:
                        detailInfoBeanList.get(postion);
                        break;
                    // Receipt is confirmed for one batch at a time: the request carries the tapped
                    // batch's id as deliverId, and a positive answer arrives in confirmSuccess.
                    case R.id.tv_confirm_receive:
                        NewDialog dialog = new NewDialog(mContext);
                        dialog.setMessage("您确定要确认收货吗？")
                                .setTitle("确认收货")
                                .setNegtive("取消")
                                .setPositive("确定")
                                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("agentId", SPUtils.getData("userId", ""));
                                        map.put("orderNumber", orderInfoBean.getOrderNumber());
                                        map.put("deliverId", detailInfoBeanList.get(postion).getId());
                                        mPresener.confirmReceive(map);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        dialog.dismiss();
                                    }
                                }).show();

                        break;

                }
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copy(tvOrderNumber.getText().toString());
            }
        });
        // Converts each order line into a GoodsInBean and opens CompleteOrderActivity with type
        // "orderPay" and the same store, so a new order can be placed for the same goods.
        llOrderClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated taps do not pile up duplicate goods.
                checkedList.clear();
                for (int i = 0; i < list.size(); i++) {
                    NewInOrderDetailsBean.OrderInfoBean.OrderDetailsBean bean = list.get(i);
                    GoodsInBean goods = new GoodsInBean();
                    goods.setCommodityId(bean.getCommId());
                    // The commodity id is used both as the commodity id and as the item id.
                    goods.setId(bean.getCommId());
                    goods.setCommodityName(bean.getCommName());
                    goods.setCustomPrice(bean.getCommPrice());
                    goods.setThumbnail(bean.getThumbnail());
                    goods.setIntroduce(bean.getIntroduce());
                    // The count arrives as a string; a value that is not a plain integer, such as
                    // "2.0", makes parseInt throw NumberFormatException.
                    goods.setNum(Integer.parseInt(bean.getCommNum()));
                    goods.setType(bean.getType());
                    checkedList.add(goods);
                }
                Intent intent = new Intent(mContext, CompleteOrderActivity.class);
                intent.putExtra("list", (Serializable) checkedList);
                intent.putExtra("storeId", orderInfoBean.getStoreId());
                intent.putExtra("storeName", orderInfoBean.getStoreName());
                intent.putExtra("type", "orderPay");
                startActivity(intent);
            }
        });

        llImmediatePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order number, the payable amount (offerprice, under the key "fkje")
                // and the order id to the payment chooser; 400 is the same number showSuccess uses
                // as its result code.
                Intent intent = new Intent(mContext, ChooseZFActivity.class);
                intent.putExtra("orderNumber", orderInfoBean.getOrderNumber());
                intent.putExtra("fkje", orderInfoBean.getOfferprice());
                intent.putExtra("orderId", orderInfoBean.getId());
                startActivityForResult(intent, 400);
            }
        });

        llCancleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, a loading dialog is shown before the request; showSuccess or
                // showToast closes it when the presenter answers.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要取消订单吗？")
                        .setTitle("取消订单")
                        .setNegtive("取消")
                        .setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                WaitingDialog.createLoadingDialog(NewInOrderDetailsActivity.this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("agentId", SPUtils.getData("userId", ""));
                                map.put("orderNumber", orderInfoBean.getOrderNumber());
                                map.put("orderId", orderInfoBean.getId());
                                mPresener.cancleOrder(map);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        llOrderAlreadypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund request carries only the agent id and the order id, not the order
                // number.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要申请退款吗？")
                        .setTitle("申请退款")
                        .setNegtive("取消")
                        .setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                WaitingDialog.createLoadingDialog(NewInOrderDetailsActivity.this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("agentId", SPUtils.getData("userId", ""));
                                map.put("id", orderInfoBean.getId());
                                mPresener.applyRefund(map);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        llOrderAlreadydelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole-order shipped panel only shows a hint, because receipt is confirmed
                // per batch in the delivery list.
                ToastUtil.showToast(mContext, "请分批次确认收货");
            }
        });

        getOrderDetails();
    }

    /**
     * Puts the text on the system clipboard as plain text with the label "Label", then reports
     * success.
     */
    private void copy(String s) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", s));
        ToastUtil.showToast(mContext, "复制成功");
    }

    private void getOrderDetails() {
        // The loading dialog stays up until showOrderDetails or showToast closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The agent id is the stored "userId", or an empty string when none is stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", orderNumber);
        map.put("status", orderStatus);
        map.put("orderId", orderId);
        mPresener.getOrderDetails(map);
    }

    @Override
    protected void initBundleData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderStatus = getIntent().getStringExtra("status");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void showOrderDetails(NewInOrderDetailsBean bean) {
        llOrderClose.setVisibility(View.GONE);
        llOrderWaitpay.setVisibility(View.GONE);
        llCancleOrder.setVisibility(View.GONE);
        llOrderAlreadypay.setVisibility(View.GONE);
        llOrderAlreadydelivery.setVisibility(View.GONE);
        // Kept in a field because the click handlers read the order number, id, store and price
        // from it.
        orderInfoBean = bean.getOrderInfo();

        type = orderInfoBean.getType();
        // Appends rather than replaces; confirmSuccess clears the list before reloading so rows
        // are not doubled.
        list.addAll(orderInfoBean.getOrderDetails());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        tvAgentName.setText(orderInfoBean.getAgentName());
        tvTotalMoney.setText(orderInfoBean.getTotalprice());
        tvDiscountMoney.setText(orderInfoBean.getDiscountAmount()); //折扣
        tvPay.setText(orderInfoBean.getOfferprice());
        tvReceivePerson.setText(orderInfoBean.getReceiver());
        tvMobilephone.setText(orderInfoBean.getMobilePhone());
        tvInStore.setText(orderInfoBean.getStoreName());
        tvAddress.setText(orderInfoBean.getAddress());
        // Delivery code "1" means self-pickup; any other value, including null, shows
        // freight-collect express.
        tvDeliveryType.setText("1".equals(orderInfoBean.getDelivery()) ? "自提" : "快递到付");
        tvOrderNumber.setText(orderInfoBean.getOrderNumber());
        // Type "1" is shown as a self-run order; any other value as a channel order.
        tvOrderType.setText("1".equals(orderInfoBean.getType()) ? "自营订单" : "渠道订单");
        // Only pay types 1, 2 and 3 set a label; any other value leaves tvPayType with its
        // previous text.
        if ("1".equals(orderInfoBean.getPayType())) {
            tvPayType.setText("微信支付");
        } else if ("2".equals(orderInfoBean.getPayType())) {
            tvPayType.setText("余额支付");
        } else if ("3".equals(orderInfoBean.getPayType())) {
            tvPayType.setText("支付宝");

        }
        status = orderInfoBean.getStatus();
        // A local copy with the same value as the type field, read by the status branches below.
        String type = orderInfoBean.getType();
        // Status 7, 9 and 10 are all closed orders and differ only in the reason shown. A code
        // matched by no branch, such as "0", leaves every action panel hidden and the status text
        // as it was.
        if ("7".equals(status)) {

            tvStatus.setText("交易已关闭~");
            tvIntroduce.setText("您主动取消了订单");
            llOrderClose.setVisibility(View.VISIBLE);
        } else if ("9".equals(status)) {
            tvStatus.setText("交易已关闭~");
            tvIntroduce.setText("您已申请退款");
            llOrderClose.setVisibility(View.VISIBLE);
        } else if ("10".equals(status)) {
            tvStatus.setText("交易已关闭~");
            tvIntroduce.setText("超过24小时未完成支付订单已自动取消");
            llOrderClose.setVisibility(View.VISIBLE);
        } else if ("1".equals(status) || "2".equals(status)) {
            tvStatus.setText("等待买家付款");
            tvStatus.setTextColor(getResources().getColor(R.color.blue11));
            llOrderWaitpay.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                llImmediatePay.setVisibility(View.GONE);
            } else {
                llImmediatePay.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(status) || "4".equals(status)) {
            tvStatus.setText("买家已付款");
            tvIntroduce.setText("商家正在处理订单~");
            // The refund panel is offered only for orders whose type is not "1".
            if ("1".equals(type)) {
                llOrderAlreadypay.setVisibility(View.GONE);
            } else {
                llOrderAlreadypay.setVisibility(View.VISIBLE);
            }
        } else if ("5".equals(status) || "8".equals(status)) {

            tvStatus.setText("卖家已发货");
            tvIntroduce.setText("收到货后，请确认收货哟~");
            llOrderAlreadydelivery.setVisibility(View.VISIBLE);
            llDeliveryInfo.setVisibility(View.VISIBLE);
            detailInfoBeanList.addAll(bean.getDetailInfo());
            deliveryInfoAdapter.notifyDataSetChanged();
        } else if ("6".equals(status)) {
            tvStatus.setText("您已收货");
            tvIntroduce.setText("您已收货，感谢使用~");
            // Received orders show the delivery history and also the closed-order panel, so the
            // same goods can be ordered again.
            llOrderClose.setVisibility(View.VISIBLE);
            llDeliveryInfo.setVisibility(View.VISIBLE);
            detailInfoBeanList.addAll(bean.getDetailInfo());
            deliveryInfoAdapter.notifyDataSetChanged();
        }

        String createTime = orderInfoBean.getCreateTime();
        // The deadline for paying is creation time plus one calendar day. Example: created at
        // 10:00:00 and viewed at 13:30:00 on the same day gives 20.5 hours, so time is 73,800,000
        // ms.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(simpleDateFormat.parse(createTime));
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            long timeInMillis = calendar.getTimeInMillis();
            long nowTime = new Date().getTime();
            long time = timeInMillis - nowTime;
            // The countdown runs only for unpaid orders, even though the deadline is worked out
            // for every status.
            if ("1".equals(status) || "2".equals(status)) {
                // Ticks once per second; if the deadline has already passed, time is zero or
                // negative and Android's CountDownTimer calls onFinish at once.
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The UTC zone makes the formatter print the remaining milliseconds as a
                        // plain duration; for example 3,723,000 ms shows as "01:02:03".
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                        tvIntroduce.setText("还剩" + formatter.format(millisUntilFinished) + "自动关闭");
                    }

                    @Override
                    public void onFinish() {
                        tvStatus.setText("交易已关闭~");
                        tvStatus.setTextColor(getResources().getColor(R.color.black));
                        llOrderClose.setVisibility(View.VISIBLE);
                        llOrderWaitpay.setVisibility(View.GONE);
                    }
                }.start();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        tvOrderTime.setText(createTime);
        tvUpdateTime.setText(orderInfoBean.getUpdateTime());
        tvOrderRemark.setText(orderInfoBean.getRemark());
    }


    /**
     * Null until the first showOrderDetails call; the pay, cancel, refund and reorder handlers all
     * read it.
     */
    NewInOrderDetailsBean.OrderInfoBean orderInfoBean;

    @Override
    public void showSuccess(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
        setResult(400, new Intent());
        finish();
    }

    @Override
    public void confirmSuccess() {
        list.clear();
        detailInfoBeanList.clear();
        getOrderDetails();

        if (NewInOrderListActivity.activity != null) {
            Intent intent = new Intent();
            intent.setAction("action.refreshList");
            sendBroadcast(intent);
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String data) {
        setToLogin(data);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Closing the waiting dialog needs no extra handling on this screen.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
