/*
 * Shows the details of an order that has not been completed yet and lets the user go on to pay for
 * it. initData reads the order number and a "type" extra from the launching Intent, opens a
 * waiting dialog and asks the presenter to load the order for the agent id kept in preferences.
 * The presenter answers through showInfo, which fills in the totals, address, delivery mode and
 * item list and picks the amount to pay, or through showToast and closeLoading. The submit button
 * hands that amount and the order number to ChooseZFActivity and closes this screen. The activity
 * is passed to the dialog as its dismiss listener, and onDismiss cancels the pending load.
 */
package com.elvonia.aibar.ui.goodinout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.OrderDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.IOrderDetailView;
import com.elvonia.aibar.ui.adapter.GoodInListAdapter;
import com.elvonia.aibar.ui.adapter.OrderItemAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.address.AddressListActivity;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the order-detail view for the presenter and as the dismiss listener for the waiting
 * dialog; the adapter callbacks onValue and onRemoveValue do nothing here.
 */
public class NoCompletedOrderActivity extends BaseActivity<OrderDetailPresenterImpl> implements IOrderDetailView, GoodInListAdapter.OnTfCallBack, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.address_rel)
    RelativeLayout address_rel;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_phone_tv)
    TextView address_phone_tv;
    @BindView(R.id.address_introduce)
    TextView address_introduce;
    @BindView(R.id.noaddress_rel)
    RelativeLayout noaddress_rel;
    @BindView(R.id.pstype_tv)
    TextView pstype_tv;
    @BindView(R.id.ddtype_tv)
    TextView ddtype_tv;
    @BindView(R.id.discountsum_tv)
    TextView discountsum_tv;
    @BindView(R.id.paysum_tv)
    TextView paysum_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.delect_rel)
    RelativeLayout delect_rel;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.checkcount0_tv)
    TextView checkcount0_tv;
    @BindView(R.id.sum0_tv)
    TextView sum0_tv;
    @BindView(R.id.checkcount_tv)
    TextView checkcount_tv;
    @BindView(R.id.sum_tv)
    TextView sum_tv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.sfje_layout)
    LinearLayout sfje_layout;
    @BindView(R.id.yh_layout)
    LinearLayout yh_layout;


    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the launching Intent in initData, then sent to the presenter and forwarded to the
     * payment screen.
     */
    private String orderNumber;
    private String type;
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private List<GoodsInBean> chechedList = new ArrayList<>();
    /**
     * Amount forwarded to the payment screen as "fkje"; it stays null until showInfo has run.
     */
    private String totalprice;


    @Override
    protected OrderDetailPresenterImpl initPresener() {
        return new OrderDetailPresenterImpl(this, this, mContext);

    }

    @Override
    protected void initContentView(Bundle manager) {
        setContentView(R.layout.activity_nocompleted_order);
    }

    @Override
    protected void initBundleData() {


    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("订单详情");
    }


    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The order number and the amount chosen in showInfo are the only data the
                    // payment screen receives from here.
                    Intent intent = new Intent(mContext, ChooseZFActivity.class);
                    intent.putExtra("orderNumber", orderNumber);
                    intent.putExtra("fkje", totalprice);
                    startActivity(intent);
                    // Finishing right after starting the payment screen means Back from payment
                    // does not return to this detail page.
                    finish();
            }
        });
    }

    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        type = getIntent().getStringExtra("type");
        // Only the value "1" hides the two titles and delect_rel; any other value, including a
        // missing extra (null), leaves them as the layout defines.
        if ("1".equals(type)) {
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            delect_rel.setVisibility(View.GONE);
        }

        // Passing this activity as the listener routes a dismissal of the dialog to onDismiss,
        // which cancels the load below.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The agent id comes from preferences under "userId", with an empty string when nothing is
        // stored.
        map.put("agentId", (String) SPUtils.getData("userId", ""));
        map.put("orderNumber", orderNumber);
        mPresener.load(map);
    }

    @Override
    public void onValue(int position, int id, String value) {

    }


    @Override
    public void showInfo(PmsOrderItemBean bean) {
        // A null bean leaves every view untouched, so the screen keeps its layout defaults.
        if (bean != null) {
            checkcount0_tv.setText("共 " + bean.getTotalCount() + " 件商品");
            // sum0_tv shows the full total, while sum_tv and paysum_tv show the offer price; both
            // go through FormatTools, but the discount below is shown as received.
            sum0_tv.setText("合计 ¥ " + FormatTools.getFormatAmt(bean.getTotalprice()));
            checkcount_tv.setText("共 " + bean.getTotalCount() + " 件商品");
            sum_tv.setText("¥ " + FormatTools.getFormatAmt(bean.getOfferprice()));
            paysum_tv.setText("¥ " + FormatTools.getFormatAmt(bean.getOfferprice()));
            discountsum_tv.setText("-¥ " + bean.getDiscountAmount());
            // Prefers the offer price when it is non-empty and parses to a non-zero number,
            // otherwise falls back to the total. For example, an offer of "0" and a total of
            // "25.00" gives 25.00, while an offer of "18.5" gives 18.5. The offer text must be
            // empty or numeric, because Float.parseFloat throws on anything else.
            if (!StringUtils.isEmpty(bean.getOfferprice()) && Float.parseFloat(bean.getOfferprice()) != 0) {
                totalprice = bean.getOfferprice();
            } else {
                totalprice = bean.getTotalprice();
            }
            // Type "1" hides the discount, paid amount and both sums; type "2" shows them. Any
            // other type leaves ddtype_tv and the visibilities unchanged.
            if ("1".equals(bean.getType())) {
                ddtype_tv.setText("自营订单");

                sum_tv.setVisibility(View.GONE);
                sfje_layout.setVisibility(View.GONE);
                yh_layout.setVisibility(View.GONE);
                sum0_tv.setVisibility(View.GONE);
            } else if ("2".equals(bean.getType())) {
                ddtype_tv.setText("渠道订单");

                sum_tv.setVisibility(View.VISIBLE);
                sfje_layout.setVisibility(View.VISIBLE);
                yh_layout.setVisibility(View.VISIBLE);
                sum0_tv.setVisibility(View.VISIBLE);
            }
            remark_tv.setText(bean.getRemark());
            address_name.setText(bean.getReceiver());
            address_phone_tv.setText(bean.getMobilePhone());
            address_introduce.setText(bean.getAddress());
            // Delivery "1" and "2" map to the two labels; other values leave pstype_tv with
            // whatever text it already had.
            if ("1".equals(bean.getDelivery())) {
                pstype_tv.setText("自提");
            } else if ("2".equals(bean.getDelivery())) {

                pstype_tv.setText("快递到付");
            }
            // The adapter is set only when ToolUtil reports the detail list as non-empty;
            // otherwise the RecyclerView keeps no adapter and stays blank.
            if (!ToolUtil.isEmpty(bean.getOrderDetails())) {
                OrderItemAdapter adapter = new OrderItemAdapter(mContext, bean.getOrderDetails(), "");
                recyclerView.setAdapter(adapter);
            }
        }

    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog opened in initData once the presenter has finished.
        WaitingDialog.closeDialog();
    }


    @Override
    public void showToast(String msg) {
        // Closes the dialog first, so a message that ends the request does not leave the spinner
        // on screen.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onRemoveValue(int position) {

    }

    private void submit() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                WaitingDialog.closeDialog();
            }
        });

        List<Map<String, String>> kucuns = new ArrayList<>();
        //  传数量
        for (int j = 0; j < chechedList.size(); j++) {
            Map<String, String> map = new HashMap<>();
            map.put("value", "" + chechedList.get(j).getNum());
            map.put("id", chechedList.get(j).getCommodityId());
            kucuns.add(map);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("num", kucuns);
        params.put("agentid", SPUtils.getData("userId", ""));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.address_rel) {
                Intent intent = new Intent(mContext, AddressListActivity.class);
                intent.putExtra("isChoose", 1);
                startActivityForResult(intent, 100);
            }
        }
    };


    private void initStateArray() {
        stateArray.add(new SelectBean("", "请选择", true));
        stateArray.add(new SelectBean("1", "自提", false));
        stateArray.add(new SelectBean("2", "快递到付", false));
    }


    private void intStateSpiner(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, stateArray));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onDismiss() {
        // Cancels the presenter's order request when the waiting dialog is dismissed.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to BaseActivity.setToLogin.
        setToLogin(msg);
    }
}
