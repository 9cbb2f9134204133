package com.elvonia.aibar.ui;

import android.content.Intent;

import com.elvonia.aibar.ui.home.HomeCommodity3Activity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan tab with the camera setting: the code in the camera's picture opens its machine's page. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraTest extends ScreenTest {
    @After
    public void noCamera() {
        Camera.off();
    }

    @Test
    public void theCamerasCodeOpensItsMachinesPage() throws Exception {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("code", "dailishang");
        on("pmsReplacementAction/qryEquipmentCommoditys.action", "{'retCode':0,'stockflag':0,'pmsReplacementList':[]}");
        Camera.sees("https://m.example/v?vcode=EQ123");

        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestScanActivity.class)).setup().get();
        Camera.frame();
        Intent machine = shadowOf(scan).getNextStartedActivity();
        assertEquals(HomeCommodity3Activity.class.getName(), machine.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        Robolectric.buildActivity(HomeCommodity3Activity.class, machine).setup();
        String sent = request("qryEquipmentCommoditys.action");
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ123\"") && sent.contains("\"agentNumber\":\"U1\""));
    }
}
