package com.elvonia.aibar.ui;

import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.robolectric.Shadows.shadowOf;

/** The camera scanner's setting (see QRCodeView): the picture the camera sees. */
public final class Camera {

    private Camera() {
    }

    /** Points the camera at a PNG file of the text's QR code. */
    public static void sees(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("camera", ".png");
        ImageIO.write(image, "png", file);
        System.setProperty(QRCodeView.CAMERA_PROPERTY, file.getPath());
    }

    /** Lets the frame the started scanner reads pass. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QRCodeView.FRAME_MILLIS));
    }

    /** Clears the setting and deletes its picture. */
    public static void off() {
        String path = System.getProperty(QRCodeView.CAMERA_PROPERTY);
        System.clearProperty(QRCodeView.CAMERA_PROPERTY);
        if (path != null) {
            new File(path).delete();
        }
    }
}
