// Plain stand-in for BGAQRCode-Android's QRCodeView (camera QR scanning), not rebuilt: no registry
// serves the library. It shows as a plain view and opens no camera. The setting aibar.camera (a
// system property) names a picture file that stands for what the camera sees: while the camera is
// started, each startSpot or startSpotAndShowRect reads that picture one frame later, decodes it with
// zxing core and hands the text to the delegate on the main thread, once; stopSpot, stopCamera and
// onDestroy drop a read not yet made. With no setting it spots nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public abstract class QRCodeView extends RelativeLayout {
    /** The setting: the path of the picture file the camera sees. */
    public static final String CAMERA_PROPERTY = "aibar.camera";
    /** The time from startSpot to the camera frame it reads. */
    public static final long FRAME_MILLIS = 100;

    protected Delegate mDelegate;
    private final ScanBoxView mScanBoxView = new ScanBoxView();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCameraStarted;
    private final Runnable mSpot = new Runnable() {
        @Override
        public void run() {
            String picturePath = System.getProperty(CAMERA_PROPERTY);
            String text = picturePath == null ? null : decode(picturePath);
            if (text != null && mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(text);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mCameraStarted = false;
        stopSpot();
    }

    public void startSpot() {
        if (mCameraStarted && System.getProperty(CAMERA_PROPERTY) != null) {
            mHandler.removeCallbacks(mSpot);
            mHandler.postDelayed(mSpot, FRAME_MILLIS);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        mHandler.removeCallbacks(mSpot);
    }

    public void onDestroy() {
        stopCamera();
    }

    /** The text of the code in the picture file; null when the file is no picture or holds no code. */
    protected static String decode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
