/*
 * Gives a fake camera a QR text, delivers one frame to TestScanActivity and waits until the screen
 * finishes, then checks the back-end request and the screen it started. A store URL's qrcodeId
 * goes to qrCodePerm.action together with the saved userId, and on retCode 0 the store order list
 * opens with that code. A URL carrying vcode opens the machine screen and passes the whole scanned
 * text. Camera is driven through static calls, so it is switched off after each test to keep one
 * test's scan from reaching the next.
 */
package com.elvonia.aibar.ui;

import android.content.Intent;

import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a store's code asks the back end for the permission, then opens the code's orders. */
@RunWith(RobolectricTestRunner.class)
public class TestScanTest extends ScreenTest {
    @After
    public void noCamera() {
        Camera.off();
    }

    @Test
    public void aStoreCodeIsGrantedAndOpensItsOrders() throws Exception {
        on("pmsAgentStoreQrAction/qrCodePerm.action", "{\"retCode\":0,\"retMessage\":\"授权成功\"}");
        SPUtils.putData("userId", "A1001");
        // Only the qrcodeId query value, QR77, is sent and passed on, not the whole URL.
        Camera.sees("https://aibar.example/store?qrcodeId=QR77");
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        Camera.frame();
        until(scan::isFinishing);

        String sent = request("qrCodePerm.action");
        // The sent body doubles as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(sent, sent.contains("\"codeId\":\"QR77\"") && sent.contains("\"agentId\":\"A1001\""));
        Intent orders = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.elvonia.aibar.ui.store.RelationStoreOrderListActivity", orders.getComponent().getClassName());
        assertEquals("QR77", orders.getStringExtra("codeId"));
    }

    /** A machine code whose replenishType is empty opens the machine's page, as a plain vcode does. */
    @Test
    public void aMachineCodeWithAnEmptyReplenishTypeOpensTheMachine() throws Exception {
        // replenishType is present but empty, and the scan must still open the machine screen.
        Camera.sees("https://aibar.example/m?vcode=EQ1&replenishType=");
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        Camera.frame();
        until(scan::isFinishing);

        Intent machine = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.elvonia.aibar.ui.home.HomeCommodity3Activity", machine.getComponent().getClassName());
        assertEquals("https://aibar.example/m?vcode=EQ1&replenishType=", machine.getStringExtra("result"));
    }
}
