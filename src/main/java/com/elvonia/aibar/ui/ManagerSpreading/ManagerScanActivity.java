/*
 * Shows a live camera QR scanner. On the first decoded code it vibrates, passes the text to
 * ManagerConfirmActivity under the "result" extra and closes itself. onCreate requests location
 * and camera permission and starts the camera only once they are granted; onStart restarts it
 * whenever camera permission is already held, and onStop and onDestroy release it. While scanning,
 * brightness callbacks add or strip a low-light hint on the scan box tip. A returning
 * gallery-picker result decodes the chosen image instead of the live preview.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class ManagerScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    private ZXingView mZXingView;
    private ImageView iv_cancle;
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private TextView toolbar_title;
    private static final String TAG = ManagerScanActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spreading_scan);
        toolbar_title=findViewById(R.id.toolbar_title);
        toolbar_title.setText("扫码");
        iv_cancle=findViewById(R.id.iv_cancle);
        mZXingView = findViewById(R.id.zxingview);
        // Decoding only inside the scan box ignores codes visible elsewhere in the preview.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        // This activity receives the scan results, camera errors and brightness changes.
        mZXingView.setDelegate(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });
        // The request answers asynchronously, so the camera starts in onGranted rather than here;
        // onStart can also start it when the permission was granted earlier.
        XXPermissions.with(ManagerScanActivity.this)
                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mZXingView.startCamera();
                        mZXingView.startSpotAndShowRect();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial: the screen then stays open with a
                        // toast; any other denial closes it.
                        if(never){
                            ToastUtil.showToast(ManagerScanActivity.this,"未开启定位和相机权限");
                        }else {
                            finish();
                        }

                    }
                });
        // On API 28 and later the GPS provider is checked once at creation; a disabled provider
        // only triggers a toast and does not block scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps) {

                Toast.makeText(this,"请开启GPS！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking the permission directly lets a returning screen restart the camera without
        // prompting again.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the screen stops; onStart restarts it.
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
        // Vibrates once for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i(TAG + "result:" + result);
        vibrate();
        // Decoding stops before the next screen opens, so further frames are not read for the same
        // code.
        mZXingView.stopSpot();
        ToastUtil.showToast(this,"扫描成功");
        // finish() right after startActivity removes the scanner from the back stack, so going
        // back from the confirm screen does not return here.
        Intent intent = new Intent(ManagerScanActivity.this, ManagerConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        // The hint begins with a newline so it sits on its own line under the tip. The same exact
        // string is used to find it, which keeps it from being appended twice.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's index drops the hint and anything after it, so "tip" plus
                // the hint becomes "tip" again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spot detection resumes on every return to this screen, whatever the request code or
        // result.
        mZXingView.startSpotAndShowRect();

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // Only the first selected photo is decoded, and its result arrives through
            // onScanQRCodeSuccess just like a live scan.
            final String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
            mZXingView.decodeQRCode(picturePath);

        }
    }
}
