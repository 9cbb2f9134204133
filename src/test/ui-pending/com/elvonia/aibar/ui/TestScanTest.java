package com.elvonia.aibar.ui;

import android.content.Intent;

import com.elvonia.aibar.BackEnd;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a store's code asks the back end for the permission, then opens the code's orders. */
@RunWith(RobolectricTestRunner.class)
public class TestScanTest {
    @Rule
    public final BackEnd backEnd = new BackEnd();

    @Test
    public void aStoreCodeIsGrantedAndOpensItsOrders() throws Exception {
        backEnd.answer("pmsAgentStoreQrAction/qrCodePerm.action", "{\"retCode\":0,\"retMessage\":\"授权成功\"}");
        SPUtils.putData("userId", "A1001");
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess("https://aibar.example/store?qrcodeId=QR77");
        BackEnd.idleUntil(scan::isFinishing);

        assertEquals("QR77", backEnd.request("pmsAgentStoreQrAction/qrCodePerm.action").getString("codeId"));
        assertEquals("A1001", backEnd.request("pmsAgentStoreQrAction/qrCodePerm.action").getString("agentId"));
        Intent orders = shadowOf(scan).getNextStartedActivity();
        assertEquals("com.elvonia.aibar.ui.store.RelationStoreOrderListActivity", orders.getComponent().getClassName());
        assertEquals("QR77", orders.getStringExtra("codeId"));
    }
}
