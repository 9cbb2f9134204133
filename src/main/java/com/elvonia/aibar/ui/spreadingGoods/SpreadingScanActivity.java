/*
 * Scans a QR code with the camera and opens ConfirmGoodsActivity with the decoded text, then
 * closes itself. onCreate asks for location and camera permission and starts the camera when the
 * camera permission is granted. onStart restarts the camera whenever that permission is already
 * held, onStop stops it, and onDestroy releases the view. Results arrive through the
 * QRCodeView.Delegate callbacks, both for live scans and for images decoded in onActivityResult.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

/*商品扫描*/
public class SpreadingScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private static final String TAG = SpreadingScanActivity.class.getSimpleName();
    private ImageView iv_cancle;
    private ZXingView mZXingView;
    private TextView toolbar_title;

    /**
     * Request code that onActivityResult checks before decoding an image picked from the gallery.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spreading_scan);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("扫码");
        iv_cancle = findViewById(R.id.iv_cancle);

        mZXingView = findViewById(R.id.zxingview);
        // Limits recognition to the drawn scan box, so codes elsewhere in the preview are ignored.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        mZXingView.setDelegate(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(v -> {
            finish();
        });
        //动态申请位置和相机权限
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera starts only once the camera permission is granted. Before
                        // that the preview stays blank.
                        if (permissions.contains(Manifest.permission.CAMERA)) {
                            mZXingView.startCamera();
                            mZXingView.startSpotAndShowRect();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, the denial is permanent: the screen stays open with
                        // a toast and a blank preview. Any other denial closes the screen.
                        if (never) {
                            ToastUtil.showToast(SpreadingScanActivity.this, "未开启定位和相机权限");
                        } else {
                            finish();
                        }
                    }
                });
        //判断GPS是否开启，未开启则提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "请开启GPS！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so if permission was already held, the camera
        // can be started both here and from onGranted.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the screen leaves the foreground; onStart restarts it.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Gives a 200 ms buzz to confirm a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i(TAG + "result:" + result);
        vibrate();
        // Recognition is stopped before navigating so that the same code does not trigger this
        // callback again.
        mZXingView.stopSpot();
        ToastUtil.showToast(this, "扫描成功");
        Intent intent = new Intent(this, ConfirmGoodsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark-light hint is appended only once. Example: tip "A" becomes "A" plus the hint
        // while the view is dark. When it brightens, everything from the hint onward is cut off,
        // giving "A" again.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera open errors are only logged, and the user sees no message.
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts after any returned result, cancelled ones included, since another
        // screen had the foreground.
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // Only the first selected photo is decoded. Its result comes back through
            // onScanQRCodeSuccess, like a live scan.
            final String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            // 本来就用到 QRCodeView 时可直接调 QRCodeView 的方法，走通用的回调
            mZXingView.decodeQRCode(picturePath);
        }
    }
}
