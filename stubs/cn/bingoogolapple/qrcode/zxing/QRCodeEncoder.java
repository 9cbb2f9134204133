// Working replacement of BGAQRCode's QRCodeEncoder (cn.bingoogolapple.qrcode.zxing), written for this project; zxing core does the encoding.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Draws QR codes. */
public class QRCodeEncoder {

    /**
     * A size x size QR code of the content (UTF-8) in the two colours, with the logo, if given, in
     * its middle at a fifth of its width; the highest error correction keeps it readable under the
     * logo. Null when the content cannot be encoded. Slow: call it off the main thread.
     */
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, int backgroundColor, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(withLogo).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            return withLogo;
        }
        return bitmap;
    }
}
