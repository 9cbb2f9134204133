/*
 * Requests the BLE scan runtime permission that RxBleClient recommends, and later checks an
 * activity's permission result for it. The two static methods share one private request code, so
 * only results produced by requestLocationPermission are recognized.
 */
package com.elvonia.aibar.ui.home;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.polidea.rxandroidble2.RxBleClient;

//权限
public class LocationPermission {
    private LocationPermission() { }

    /**
     * Request code passed to requestPermissions and compared in the result check; a result with
     * any other code yields false.
     */
    private static final int REQUEST_PERMISSION_BLE_SCAN = 9358;

    public static void requestLocationPermission(Activity context, RxBleClient rxBleClient) {
        // Only the first entry of the recommended permissions array is requested.
        ActivityCompat.requestPermissions(context,
                new String[]{rxBleClient.getRecommendedScanRuntimePermissions()[0]},
                REQUEST_PERMISSION_BLE_SCAN);
    }

    public static boolean isRequestLocationPermissionGranted(int requestCode, String[] permissions,
                                                             int[] grantResults, RxBleClient rxBleClient) {
        if (requestCode != REQUEST_PERMISSION_BLE_SCAN) {
            return false;
        }
        final String[] scanRuntimePermissions = rxBleClient.getRecommendedScanRuntimePermissions();
        // grantResults is read at the same index as permissions. The method returns true once any
        // recommended permission was granted, and false for empty arrays, as when the request is
        // cancelled.
        for (int i = 0; i < permissions.length; i++) {
            for (final String scanRuntimePermission : scanRuntimePermissions) {
                if (permissions[i].equals(scanRuntimePermission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
