/*
 * Shows the details of one bill entry handed over by the previous screen; there is no presenter
 * and no network call. initViews reads the extras, builds a status label from paymentStatus, and
 * fills a fixed grid of label/value text views in two passes. The first pass chooses a layout from
 * the first two characters of paymentType. The second pass, keyed on paymentTypeStatus, runs
 * afterwards and overwrites rows for the codes it knows. The view-interface callbacks only close
 * the shared WaitingDialog, show a toast, or hand off to login.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ICheckParticularsView;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

/**
 * Implements the view and dismiss-listener interfaces so the base class can drive it, but only the
 * closing, toast and login callbacks do anything here.
 */
public class CheckParticularsActivity extends BaseActivity implements ICheckParticularsView, WaitingDialog.onMyDismissListener {


    /**
     * Rows are filled as label/value pairs: odd-numbered views get the caption and the
     * even-numbered view after each one gets the value. particulars_txt11 holds the entry title
     * and particulars_txt12 the signed amount.
     */
    @BindView(R.id.particulars_txt1)
    TextView particulars_txt1;
    @BindView(R.id.particulars_txt2)
    TextView particulars_txt2;
    @BindView(R.id.particulars_txt3)
    TextView particulars_txt3;
    @BindView(R.id.particulars_txt4)
    TextView particulars_txt4;
    @BindView(R.id.particulars_txt5)
    TextView particulars_txt5;
    @BindView(R.id.particulars_txt6)
    TextView particulars_txt6;
    @BindView(R.id.particulars_txt7)
    TextView particulars_txt7;
    @BindView(R.id.particulars_txt8)
    TextView particulars_txt8;
    @BindView(R.id.particulars_txt9)
    TextView particulars_txt9;
    @BindView(R.id.particulars_txt10)
    TextView particulars_txt10;
    @BindView(R.id.particulars_txt11)
    TextView particulars_txt11;
    @BindView(R.id.particulars_txt12)
    TextView particulars_txt12;
    @BindView(R.id.particulars_linear)
    LinearLayout particulars_linear;
    /**
     * These four views form two extra label/value rows. initViews hides them first, and only the
     * "15" status shows them again.
     */
    @BindView(R.id.particulars_txt13)
    TextView particulars_txt13;
    @BindView(R.id.particulars_txt14)
    TextView particulars_txt14;
    @BindView(R.id.particulars_txt15)
    TextView particulars_txt15;
    @BindView(R.id.particulars_txt16)
    TextView particulars_txt16;

    /**
     * The close icon in the toolbar, made visible and wired to finish() in initViews.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * The default instance is replaced in initViews by the object deserialized from the intent, so
     * every getter below reads that passed-in entry.
     */
    private BillInfoBean.PmsTranceStatementListBean.BillDetailBean billDetailBean = new BillInfoBean.PmsTranceStatementListBean.BillDetailBean();

    /**
     * Set from the "pay_type" extra in initViews and checked only in the withdrawal branch of the
     * first pass.
     */
    private String pay_type;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Every @BindView id above must exist in this layout for the binding to succeed.
        setContentView(R.layout.activity_bill_list);
    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("账单详情");
    }

    @Override
    protected BasePresenter initPresener() {
        // No presenter is created; all displayed data comes from the intent extras and one locally
        // stored value.
        return null;
    }


    /**
     * Left empty; the extras are read in initViews instead.
     */
    @Override
    protected void initBundleData() {

    }

    /**
     * Visibility is set before any text, and the two passes run in a fixed order. A status code
     * matched in the second pass wins over the layout picked from the type prefix. Changing the
     * order would let the prefix layout hide or overwrite the status layout.
     */
    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener((v) -> {
            finish();
        });
        // Three extras are read: "tradeTime" is a prefix for the time rows, "pay_type" picks the
        // withdrawal method, and "childPosition" carries the serialized detail entry.
        Intent intent = getIntent();
        String tradeTime = intent.getStringExtra("tradeTime");
        pay_type = intent.getStringExtra("pay_type");
        // The "childPosition" extra must be present, and paymentStatus and paymentType must be
        // non-null. The very next lines call methods on them, so a missing value throws before
        // anything is shown.
        billDetailBean = (BillInfoBean.PmsTranceStatementListBean.BillDetailBean) intent.getSerializableExtra("childPosition");
        String paymentTypeStatus = billDetailBean.getPaymentTypeStatus();
        String paymentType = billDetailBean.getPaymentType();
        String paymentStatus = billDetailBean.getPaymentStatus();
        // Despite its name, this variable holds the status label that the withdrawal rows display
        // as the current state.
        String createDate = "";
        // Codes "1" to "9" each map to a label, and "8" and "9" map to the same one. Any other
        // non-null string, such as "0" or "10", falls to the final else and gets the refund label.
        if (paymentStatus.equals("1")) {
            createDate = "处理中";
        } else if (paymentStatus.equals("2")) {
            createDate = "处理成功";
        } else if (paymentStatus.equals("3")) {
            createDate = "处理失败";
        } else if (paymentStatus.equals("4")) {
            createDate = "网络超时";
        } else if (paymentStatus.equals("5")) {
            createDate = "未发放";
        } else if (paymentStatus.equals("6")) {
            createDate = "已发放";
        } else if (paymentStatus.equals("7")) {
            createDate = "余额调整";
        } else if (paymentStatus.equals("8")) {
            createDate = "提现失败";
        } else if (paymentStatus.equals("9")) {
            createDate = "提现失败";
        } else {
            createDate = "已退款";
        }
        // Hides the two extra rows by default, so only the status that fills them can make them
        // appear.
        particulars_txt13.setVisibility(View.GONE);
        particulars_txt14.setVisibility(View.GONE);
        particulars_txt15.setVisibility(View.GONE);
        particulars_txt16.setVisibility(View.GONE);
        // Only the first two characters decide the layout. For example, a type that starts with
        // "提现" selects the withdrawal branch whatever follows. paymentType needs at least two
        // characters, or substring throws StringIndexOutOfBoundsException.
        String substring = paymentType.substring(0, 2);
        if (substring.equals("商品")) {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("售卖酒店：");
            particulars_txt4.setText(billDetailBean.getMerchantName());
            particulars_txt5.setText("售卖设备：");
            particulars_txt6.setText(billDetailBean.getEquipmentNumber());
            particulars_txt7.setText("交易时间：");
            // The time value shown is the tradeTime extra followed by the entry's own trade time,
            // joined without a separator.
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt11.setText("商品售卖");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("代理")) {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("下级代理：");
            particulars_txt4.setText(billDetailBean.getChildAgent());
            particulars_txt5.setText("分润差：");
            particulars_txt6.setText(billDetailBean.getFenrunCha());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("设备号：");
            particulars_txt10.setText(billDetailBean.getEquipmentNumber());
            particulars_txt11.setText("代理分润");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("直推")) {
            particulars_txt1.setText("被推荐人：");
            particulars_txt2.setText(billDetailBean.getIndirectAgent());
            particulars_txt3.setText("被推荐人身份：");
            // The second value comes from the locally stored "agentLevel" (default empty string),
            // not from the bill entry.
            particulars_txt4.setText(SPUtils.getData("agentLevel", "").toString());
            particulars_txt5.setText("交易时间：");
            particulars_txt6.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt7.setText("交易单号：");
            particulars_txt8.setText(billDetailBean.getTransNumber());
            // Rows hidden here stay hidden. Only the "17" branch of the second chain sets
            // particulars_txt9 and particulars_txt10 back to VISIBLE, so text written by other
            // branches of the second chain lands in views that are gone.
            particulars_txt9.setVisibility(View.GONE);
            particulars_txt10.setVisibility(View.GONE);
            particulars_txt11.setText("直推奖励");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("间推")) {
            particulars_txt1.setText("推荐人：");
            particulars_txt2.setText(billDetailBean.getDirectAgent());
            particulars_txt3.setText("被推荐人：");
            particulars_txt4.setText(billDetailBean.getIndirectAgent());
            particulars_txt5.setText("交易时间：");
            particulars_txt6.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt7.setText("交易单号：");
            particulars_txt8.setText(billDetailBean.getTransNumber());
            particulars_txt9.setVisibility(View.GONE);
            particulars_txt10.setVisibility(View.GONE);
            particulars_txt11.setText("间推奖励");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("提现")) {
            // The extra is compared with the literal on the left, so a missing pay_type falls to
            // the card branch instead of throwing.
            if ("6".equals(pay_type)) {
                particulars_txt1.setText("当前状态：");
                particulars_txt2.setText(createDate);
                particulars_txt3.setText("提现方式：");
                particulars_txt4.setText("支付宝");
                particulars_txt5.setText("账号：");
                particulars_txt6.setText(billDetailBean.getAliIdentity());
                particulars_txt7.setText("交易时间：");
                particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
                particulars_txt9.setText("交易单号：");
                particulars_txt10.setText(billDetailBean.getTransNumber());
                particulars_txt11.setText("提现");
                particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
            } else {
                // The card-withdrawal layout has no trade-time row, so only four rows are filled
                // and the fifth row is hidden.
                particulars_txt1.setText("当前状态：");
                particulars_txt2.setText(createDate);
                particulars_txt3.setText("提现银行：");
                particulars_txt4.setText(billDetailBean.getAccountBank());
                particulars_txt5.setText("提款卡号：");
                particulars_txt6.setText(billDetailBean.getAccountNumber());
                particulars_txt7.setText("交易单号：");
                particulars_txt8.setText(billDetailBean.getTransNumber());
                particulars_txt9.setVisibility(View.GONE);
                particulars_txt10.setVisibility(View.GONE);
                particulars_txt11.setText("提现");
                particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
            }
        } else if (substring.equals("支付")) {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("售卖酒店：");
            particulars_txt4.setText(billDetailBean.getLocation());
            particulars_txt5.setText("售卖设备：");
            particulars_txt6.setText(billDetailBean.getEquipmentNumber());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt11.setText("支付宝付款");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("微信")) {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("售卖酒店：");
            particulars_txt4.setText(billDetailBean.getLocation());
            particulars_txt5.setText("售卖设备：");
            particulars_txt6.setText(billDetailBean.getEquipmentNumber());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt11.setText("微信付款");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("增加")) {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("售卖酒店：");
            particulars_txt4.setText(billDetailBean.getLocation());
            particulars_txt5.setText("售卖设备：");
            particulars_txt6.setText(billDetailBean.getEquipmentNumber());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt11.setText("增加余额");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if (substring.equals("补货")) {
            // The restock layout reads its own fields (merchant name, device, quantity, restock
            // and receive times) and does not add the tradeTime prefix.
            particulars_txt1.setText("所属商户：");
            particulars_txt2.setText(billDetailBean.getMername());
            particulars_txt3.setText("补货设备：");
            particulars_txt4.setText(billDetailBean.getEquipment());

            particulars_txt5.setText("补货数量：");
            particulars_txt6.setText(billDetailBean.getQuantity());
            particulars_txt7.setText("补货时间：");
            particulars_txt8.setText(billDetailBean.getReplacetime());
            particulars_txt9.setText("领取时间：");
            particulars_txt10.setText(billDetailBean.getReceivetime());
            particulars_txt11.setText("补货红包");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else {
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("售卖酒店：");
            particulars_txt4.setText(billDetailBean.getLocation());
            particulars_txt5.setText("售卖设备：");
            particulars_txt6.setText(billDetailBean.getEquipmentNumber());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt11.setText("减少余额");
            particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
        }
        // The second pass uses the status code. Code "14" is read again from the bean here, while
        // the later codes use the local copy; both hold the same value.
        if ("14".equals(billDetailBean.getPaymentTypeStatus())) {//批量进货支出
            particulars_txt11.setText("批量进货支出：");
            particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
            particulars_txt1.setText("订单编号：");
            particulars_txt2.setText(billDetailBean.getOrderNumber());
            particulars_txt3.setText("实付金额：");
            // The money value appears twice: once as the signed amount in the title row and once,
            // without a sign, as the paid amount.
            particulars_txt4.setText(billDetailBean.getMoney());
            particulars_txt5.setText("流水号：");
            particulars_txt6.setText(billDetailBean.getTransNumber());
            particulars_txt7.setText("下单人：");
            particulars_txt8.setText(billDetailBean.getBuyer());
            particulars_txt9.setText("下单时间");
            particulars_txt10.setText(billDetailBean.getOrdertime());
        } else if ("15".equals(paymentTypeStatus)) {//进货
            // This is the only branch that fills all sixteen text views. The order price and the
            // profit share are shown separately, and the amount in the title row is the share.
            particulars_txt11.setText("进货订单分账：");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
            particulars_txt1.setText("订单编号：");
            particulars_txt2.setText(billDetailBean.getOrderNumber());
            particulars_txt3.setText("实付金额：");
            particulars_txt4.setText(billDetailBean.getOfferprice());
            particulars_txt5.setText("分润金额：");
            particulars_txt6.setText(billDetailBean.getMoney());
            particulars_txt7.setText("流水号：");
            particulars_txt8.setText(billDetailBean.getTransNumber());
            particulars_txt9.setText("下单人：");
            particulars_txt10.setText(billDetailBean.getBuyer());
            // These rows were hidden at the start of initViews, so they need both text and the
            // VISIBLE calls that follow.
            particulars_txt13.setText("下单时间");
            particulars_txt14.setText(billDetailBean.getOrdertime());
            particulars_txt15.setText("发放时间");
            particulars_txt16.setText(billDetailBean.getPayofTime());
            particulars_txt13.setVisibility(View.VISIBLE);
            particulars_txt14.setVisibility(View.VISIBLE);
            particulars_txt15.setVisibility(View.VISIBLE);
            particulars_txt16.setVisibility(View.VISIBLE);
        } else if ("9".equals(paymentTypeStatus)) {//余额调整   +
            particulars_txt1.setText("调整类型：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("流水号：");
            particulars_txt4.setText(billDetailBean.getTransNumber());
            particulars_txt5.setText("调整时间：");
            particulars_txt6.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt7.setText("调整原因：");
            particulars_txt8.setText(billDetailBean.getRemark());
            // Rows 9 and 10 are cleared instead of hidden, so they keep their space on screen.
            // Their visibility stays whatever the first pass left.
            particulars_txt9.setText("");
            particulars_txt10.setText("");
            particulars_txt11.setText("余额调整");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if ("10".equals(paymentTypeStatus)) {//余额调整   -
            // Mirrors the "9" branch field for field, except that the amount is shown with a minus
            // sign.
            particulars_txt1.setText("调整类型：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("流水号：");
            particulars_txt4.setText(billDetailBean.getTransNumber());
            particulars_txt5.setText("调整时间：");
            particulars_txt6.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt7.setText("调整原因：");
            particulars_txt8.setText(billDetailBean.getRemark());
            particulars_txt9.setText("");
            particulars_txt10.setText("");
            particulars_txt11.setText("余额调整");
            particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
        } else if ("16".equals(paymentTypeStatus)) {//推荐人分润
            particulars_txt1.setText("售卖商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("所属商户：");
            particulars_txt4.setText(billDetailBean.getMerchantName());
            particulars_txt5.setText("分润比：");
            particulars_txt6.setText(billDetailBean.getProfit());
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("设备号：");
            particulars_txt10.setText(billDetailBean.getEquipmentNumber());
            particulars_txt11.setText("推荐人分润");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        } else if ("17".equals(paymentTypeStatus)) {//银行卡提现
            particulars_txt1.setText("当前状态：");
            particulars_txt2.setText(createDate);
            particulars_txt3.setText("提现方式：");
            particulars_txt4.setText("银行卡");
            particulars_txt5.setText("银行卡号：");
            // The card number is masked only when it is non-empty and FormatTools.checkBankCard
            // accepts it. Otherwise it is shown as is, including when it is null or empty.
            String accountNumber = billDetailBean.getAccountNumber();
            if (!StringUtils.isEmpty(accountNumber) && FormatTools.checkBankCard(accountNumber)) {
                particulars_txt6.setText(FormatTools.getHideStr(accountNumber, 3, 4));
            } else {
                particulars_txt6.setText(accountNumber);
            }
            particulars_txt7.setText("交易时间：");
            particulars_txt8.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt9.setText("交易单号：");
            particulars_txt10.setText(billDetailBean.getTransNumber());
            particulars_txt9.setVisibility(View.VISIBLE);
            particulars_txt10.setVisibility(View.VISIBLE);
            particulars_txt11.setText("银行卡提现");
            particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
        } else if ("18".equals(paymentTypeStatus)) {//订单退款
            particulars_txt1.setText("退款商品：");
            particulars_txt2.setText(billDetailBean.getPaymentType());
            particulars_txt3.setText("所属商户：");
            particulars_txt4.setText(billDetailBean.getMerchantName());
            particulars_txt5.setText("退款时间：");
            particulars_txt6.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt7.setText("设备号：");
            particulars_txt8.setText(billDetailBean.getEquipmentNumber());
            particulars_txt9.setText("退款原因：");
            particulars_txt10.setText(billDetailBean.getRemark());
            particulars_txt11.setText("订单退款");
            particulars_txt12.setText("- ¥ " + billDetailBean.getMoney());
        } else if ("5".equals(paymentTypeStatus)) {//退款
            // The refund layout needs only three rows, so rows 7 to 10 are hidden and the amount
            // is shown with a plus sign.
            particulars_txt1.setText("退款原因：");
            particulars_txt2.setText(billDetailBean.getRemark());
            particulars_txt3.setText("退款时间：");
            particulars_txt4.setText(tradeTime + billDetailBean.getTradeTime());
            particulars_txt5.setText("交易单号：");
            particulars_txt6.setText(billDetailBean.getTransNumber());
            particulars_txt7.setVisibility(View.GONE);
            particulars_txt8.setVisibility(View.GONE);
            particulars_txt9.setVisibility(View.GONE);
            particulars_txt10.setVisibility(View.GONE);
            particulars_txt11.setText("退款");
            particulars_txt12.setText("+ ¥ " + billDetailBean.getMoney());
        }
    }





    /**
     * No data load happens; all content is set in initViews from the intent.
     */
    @Override
    public void initData() {

    }

    /**
     * Nothing is done when the waiting dialog is dismissed.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Nothing is shown here, because this screen starts no request.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Closes the shared WaitingDialog through its static method, without keeping a reference to
     * it.
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Error tags are ignored on this screen.
     */
    @Override
    public void showInfoErro(Object tag) {

    }

    /**
     * Any open waiting dialog is closed before the message is shown, so the toast is not left
     * behind a spinner.
     */
    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * The message is passed on to setToLogin from the base activity.
     */
    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void showCommodity() {

    }
}
