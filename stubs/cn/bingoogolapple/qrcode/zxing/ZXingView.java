// Plain stand-in for BGAQRCode-Android's ZXingView (camera QR scanning), not rebuilt: no registry
// serves the library. The camera is QRCodeView's (a picture file the aibar.camera setting names);
// decodeQRCode hands a picture file to zxing core and gives the delegate the text it finds
// (nothing when the picture holds no code).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeQRCode(String picturePath) {
        final String text = decode(picturePath);
        if (text == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(text);
                }
            }
        });
    }
}
