package com.elvonia.aibar.ui;

import android.content.Intent;
import android.os.Looper;

import com.elvonia.aibar.ui.home.HomeCommodity3Activity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan tab with the camera setting: the code in the camera's picture opens its machine's page. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraTest extends ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noCamera() {
        System.clearProperty(QRCodeView.CAMERA_PROPERTY);
    }

    @Test
    public void theCamerasCodeOpensItsMachinesPage() throws Exception {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("code", "dailishang");
        on("pmsReplacementAction/qryEquipmentCommoditys.action", "{'retCode':0,'stockflag':0,'pmsReplacementList':[]}");
        System.setProperty(QRCodeView.CAMERA_PROPERTY, picture("https://m.example/v?vcode=EQ123").getPath());

        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestScanActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QRCodeView.FRAME_MILLIS));
        Intent machine = shadowOf(scan).getNextStartedActivity();
        assertEquals(HomeCommodity3Activity.class.getName(), machine.getComponent().getClassName());
        assertTrue(scan.isFinishing());

        Robolectric.buildActivity(HomeCommodity3Activity.class, machine).setup();
        String sent = request("qryEquipmentCommoditys.action");
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ123\"") && sent.contains("\"agentNumber\":\"U1\""));
    }

    /** A PNG file of the text's QR code. */
    private File picture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("camera.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
