/*
 * Exercises the withdrawal screens with Robolectric: the wallet balance, the choice between an
 * Alipay account and a bank card, and the Alipay, bank and replenisher withdrawal screens. Most
 * tests go through chooser(), which answers the profile and Alipay-info actions, starts the wallet
 * with a bill extra and opens the chooser. The other tests start a withdrawal screen directly with
 * the extras the chooser would pass. Each test checks the amount rules through toasts, then the
 * request sent once a password is keyed in, and then the screen or dialog that follows the back
 * end's status.
 */
package com.elvonia.aibar.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.mine.tx.BhyTiXianActivity;
import com.elvonia.aibar.ui.mine.tx.Bill2Activity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.ui.mine.tx.ChooseTXActivity;
import com.elvonia.aibar.ui.mine.tx.DepositResult2Activity;
import com.elvonia.aibar.ui.mine.tx.TiXianActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wallet: balance, choosing where to withdraw to, and the withdrawals. */
public class WalletTest extends ScreenTest {

    /**
     * The balance in this answer and the wallet's bill extra are both 88.50, so an amount of 100
     * exceeds either one.
     */
    private static final String ALIPAY_INFO = "{\"retCode\":1,\"aliIdentity\":\"wang@example.com\",\"realName\":\"王五\","
            + "\"currentBalance\":\"88.50\"}";

    private ChooseTXActivity chooser() throws Exception {
        answer("pmsAgentInfoAction/myInfo.action", MineTest.MY_INFO);
        answer("pmsAlipayAction/getAlipayInfo.action", ALIPAY_INFO);
        // The wallet shows this bill extra after a yuan sign.
        Intent fromMine = new Intent(app, Bill2Activity.class).putExtra("bill", "88.50");
        Bill2Activity wallet = start(Bill2Activity.class, fromMine);
        assertEquals("￥88.50", text(wallet, R.id.bill_tv));
        click(wallet, R.id.btn_withdrawal);
        return open(wallet, ChooseTXActivity.class);
    }

    @Test
    public void withdrawalToAlipayChecksTheAmountAndSendsItWithThePassword() throws Exception {
        ChooseTXActivity chooser = chooser();
        assertEquals("u1", sent("pmsAlipayAction/getAlipayInfo.action").getString("agentID"));
        assertEquals("wang@example.com", text(chooser, R.id.zfbzh_tv));
        click(chooser, R.id.head_layout);
        TiXianActivity tx = open(chooser, TiXianActivity.class);

        // 2 is below the minimum of 3 and 100 is above the 88.50 balance. Both are refused by a
        // toast before any transfer request.
        type(tx, R.id.money_et, "2");
        click(tx, R.id.submit_btn);
        assertEquals("最低提现金额为3元", toast());
        type(tx, R.id.money_et, "100");
        click(tx, R.id.submit_btn);
        assertEquals("可提现金额不足", toast());

        answer("pmsAlipayAction/transUniTransfer.action", "{\"retCode\":0,\"status\":\"1\",\"msg\":\"提现成功\"}");
        type(tx, R.id.money_et, "50");
        // The fee is 0.6% of the amount plus 2 per withdrawal: 50 × 0.006 = 0.30, and adding 2
        // gives 2.30.
        assertEquals("手续费2.30元(费率0.6%+2元/笔)", text(tx, R.id.fl_tv));
        click(tx, R.id.submit_btn);
        // The password is keyed in after submit, and only then does the transfer request go out.
        keyIn("123456");
        JSONObject sent = sent("pmsAlipayAction/transUniTransfer.action");
        // The amount is sent as the typed string "50", not reformatted with decimals.
        assertEquals("50", sent.getString("money"));
        assertEquals("123456", sent.getString("withdrawalPwd"));
        assertEquals("u1", sent.getString("agentNumber"));

        DepositResult2Activity result = open(tx, DepositResult2Activity.class);
        // Status 1 from the transfer opens the result screen with the five-minute arrival title
        // and the amount followed by the yuan character.
        assertEquals("预计五分钟到账", text(result, R.id.title2));
        assertEquals("50元", text(result, R.id.money));
    }

    @Test
    public void aLonePointAsTheAmountIsRefused() throws Exception {
        ChooseTXActivity chooser = chooser();
        click(chooser, R.id.head_layout);
        TiXianActivity tx = open(chooser, TiXianActivity.class);
        type(tx, R.id.money_et, ".");
        // A lone point is not taken as an amount. The fee line falls back to the minimum hint, and
        // submit asks for an amount.
        assertEquals("最低提现3元 (费率0.6%+2元/笔)", text(tx, R.id.fl_tv));
        click(tx, R.id.submit_btn);
        assertEquals("请输入提现金额", toast());
    }

    @Test
    public void withdrawalWithoutABankCardAsksToBindOne() throws Exception {
        ChooseTXActivity chooser = chooser();
        click(chooser, R.id.bank_layout);
        // With no bank card bound, the chooser shows a dialog instead of opening the bank
        // withdrawal screen, and the dialog's positive button leads to the information screen.
        assertEquals("您还未绑定银行卡账号，先去绑定，再来提现吧！", text(ShadowDialog.getLatestDialog(), R.id.message));
        clickInDialog(R.id.positive);
        started(chooser, InformationActivity.class);
    }

    @Test
    public void bankWithdrawalRefusedByTheBackEndShowsTheFailure() throws Exception {
        answer("pmsAlipayAction/transUniTransferByBank.action", "{\"retCode\":0,\"status\":\"2\",\"msg\":\"提现失败：账户异常\"}");
        Intent fromChooser = new Intent(app, DepositInfo0210Activity.class).putExtra("accountBank", "工商银行")
                .putExtra("accountNumber", "6222020200112233445").putExtra("bill", "88.50");
        DepositInfo0210Activity tx = start(DepositInfo0210Activity.class, fromChooser);
        assertEquals("工商银行", text(tx, R.id.bank_name));

        // An empty amount is refused by a toast, and no request reaches the bank transfer action,
        // so sent returns null.
        type(tx, R.id.money_et, "");
        click(tx, R.id.submit_btn);
        assertEquals("请输入提现金额", toast());
        assertNull(sent("pmsAlipayAction/transUniTransferByBank.action"));

        type(tx, R.id.money_et, "10");
        click(tx, R.id.submit_btn);
        keyIn("654321");
        assertEquals("10", sent("pmsAlipayAction/transUniTransferByBank.action").getString("money"));
        DepositResult2Activity result = open(tx, DepositResult2Activity.class);
        // Status 2 shows the failure title and puts the back end's msg on the result screen.
        assertEquals("提现失败", text(result, R.id.title2));
        assertEquals("提现失败：账户异常", text(result, R.id.msg));
    }

    @Test
    public void bankWithdrawalRefusesALonePointAsTheAmount() throws Exception {
        // Only the bill extra is given, which is enough to reach the amount check.
        DepositInfo0210Activity tx = start(DepositInfo0210Activity.class, new Intent(app, DepositInfo0210Activity.class).putExtra("bill", "88.50"));
        type(tx, R.id.money_et, ".");
        click(tx, R.id.submit_btn);
        assertEquals("请输入提现金额", toast());
    }

    @Test
    public void replenisherWithdrawalRefusesALonePointAsTheAmount() throws Exception {
        BhyTiXianActivity tx = start(BhyTiXianActivity.class, new Intent(app, BhyTiXianActivity.class).putExtra("bill", "88.50"));
        type(tx, R.id.money_et, ".");
        click(tx, R.id.submit_btn);
        assertEquals("请输入提现金额", toast());
    }

    @Test
    public void replenisherWithdrawalWithAWrongPasswordOffersToResetIt() throws Exception {
        // This stored code is what makes the chooser's Alipay row open BhyTiXianActivity rather
        // than TiXianActivity.
        SPUtils.putData("code", "buhuoyuan");
        ChooseTXActivity chooser = chooser();
        click(chooser, R.id.head_layout);
        BhyTiXianActivity tx = open(chooser, BhyTiXianActivity.class);

        // The replenisher screen sends its transfer to the _p1 action.
        answer("pmsAlipayAction/transUniTransfer_p1.action", "{\"retCode\":0,\"status\":\"13\",\"msg\":\"交易密码错误\"}");
        type(tx, R.id.money_et, "20");
        click(tx, R.id.submit_btn);
        keyIn("000000");
        JSONObject sent = sent("pmsAlipayAction/transUniTransfer_p1.action");
        assertEquals("20", sent.getString("money"));
        assertEquals("000000", sent.getString("withdrawalPwd"));
        // Status 13 puts the back end's wrong-password message into a dialog, and the dialog's
        // positive button opens the forgotten-password screen.
        assertEquals("交易密码错误", text(ShadowDialog.getLatestDialog(), R.id.message));
        clickInDialog(R.id.positive);
        started(tx, ForgetTradePassActivity.class);
    }
}
