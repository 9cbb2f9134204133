/*
 * Checks whether a newer app version exists and installs an APK file found in external storage.
 * getUpDateInfo reads a text response from a URL, splits it on '&' and caches the version,
 * description and URL in updateInfo. isNeedUpdate must run after that, because it reads the cached
 * field and compares its version with the installed versionName using checkup. downLoadFile stores
 * a progress dialog and a Handler. down later uses them to close the dialog and call update on the
 * Handler's thread.
 */
package com.elvonia.aibar.utils.appUpdate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.elvonia.aibar.utils.tools.PackageUtils;
import com.elvonia.aibar.utils.tools.Validate;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateInfoService {

    private static final String TAG = "UpdateInfoService";
    Context context;
    UpdateInfo updateInfo;

    FileProgressDialog progressDialog;
    Handler handler;



    public UpdateInfoService(Context context) {
        this.context = context;
    }

    //获取服务器最新版本信息
    public UpdateInfo getUpDateInfo() throws Exception {

        String path = "";
        Log.e(TAG, "path===========================");
        Log.e(TAG, "path===========================" + path);
        StringBuffer strBuffer = new StringBuffer();
        BufferedReader in = null;
        try {
            //加载
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            in = new BufferedReader(new InputStreamReader(connection
                    .getInputStream()));
            String inputLine;
            // readLine strips line breaks, so a multi-line response is joined with no separator
            // before it is split.
            while ((inputLine = in.readLine()) != null) {
                Log.e(TAG, "getUpDateInfo: line============" + inputLine);
                strBuffer.append(inputLine);
            }
            //服务器数据以"&"分割
            String server_message = strBuffer.toString();
            //获取服务器信息
            UpdateInfo mUpdateInfo = new UpdateInfo();
            // Field 0 is skipped, and the version, description and URL come from fields 1 to 3. A
            // response with fewer than four '&'-separated parts throws here and falls into the
            // catch.
            mUpdateInfo.setVersion(server_message.split("&")[1]);
            mUpdateInfo.setDescription(server_message.split("&")[2]);
            mUpdateInfo.setUrl(server_message.split("&")[3]);
            return updateInfo = mUpdateInfo;
        } catch (Exception e) {
            // On any failure the cache holds an empty UpdateInfo, and that object is returned
            // instead of an exception, so callers always get a non-null result.
            updateInfo = new UpdateInfo();
            Log.e(TAG, "getUpDateInfo: 未成功！！！！！！！！！！！！");
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return updateInfo;
    }






    public boolean isNeedUpdate() {

        String now_version = "";
        String new_version = "";
        // Throws NullPointerException if getUpDateInfo has not run yet, because updateInfo is only
        // assigned there.
        new_version = this.updateInfo.getVersion();
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            now_version = packageInfo.versionName;
            Log.e(TAG, "isNeedUpdate:context.packageInfo.versionCode()=== " + packageInfo.versionCode);
            Log.e(TAG, "isNeedUpdate:context.packageInfo.name=== " + packageInfo.versionName);
            Log.e(TAG, "isNeedUpdate:now_version=== " + now_version);
            Log.e(TAG, "isNeedUpdate:new_version=== " + new_version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (checkup(Validate.isNullTodefault(now_version, "1.0"),
                Validate.isNullTodefault(new_version, "1.0"))) {
            Log.e(TAG, "isNeedUpdate: 只有当当前版本号小于最新版本时才更新！");
            return true;
        } else
            return false;
    }

    /**
     * Returns true only when new_version is higher. Both strings are split on '.' or ',' and
     * compared numerically, part by part, up to the shorter length; a non-numeric part throws
     * NumberFormatException. num becomes 1 only when the new version has more parts, so that equal
     * shared parts still count as an update if any extra part is above zero. For example, 1.2 vs
     * 1.2.1 gives true, 1.2 vs 1.2.0 gives false, 1.3 vs 1.2.5 gives false at the second part, and
     * 1.2.1 vs 1.2 gives false.
     */
    private static boolean checkup(String now_version, String new_version) {
        boolean flag = false;
        int num = 0;
        String[] now = now_version.replace(".", ",").split(",");
        String[] next = new_version.replace(".", ",").split(",");
        int maxLen = now.length < next.length ? now.length : next.length;
        if (now.length < next.length && maxLen == now.length) {
            num ^= 1;
        }
        for (int i = 0; i < maxLen; i++) {
            if (Integer.parseInt(now[i]) < Integer.parseInt(next[i])) {
                flag = true;
                break;
            } else if (Integer.parseInt(now[i]) == Integer.parseInt(next[i])) {
                flag = false;
                if (num != 0 && i == maxLen - 1) {
                    for (int j = maxLen; j < next.length; j++) {
                        if (Integer.parseInt(next[j]) > 0) {
                            flag = true;
                            break;
                        }
                    }
                }
            } else {
                flag = false;
                break;
            }
        }

        return flag;
    }


    /**
     * Only stores the dialog and the Handler; both must be set before down is called, since down
     * dereferences both.
     */
    public void downLoadFile(String url, FileProgressDialog progressDialog, Handler handler) {
        this.progressDialog = progressDialog;
        this.handler = handler;

    }

    void down() {
        // Posting makes the dialog cancel and the install run on the thread the Handler is bound
        // to, rather than on the caller's thread.
        handler.post(new Runnable() {
            public void run() {
                Log.e(TAG, "run: down====================");
                progressDialog.cancel();
                update();
            }
        });
    }

    void update() {
        Log.e(TAG, "update: ===============================");
        File file = new File(Environment.getExternalStorageDirectory(), "aibar.apk");
        // Returns silently when aibar.apk is absent from the external storage root, so no install
        // is attempted.
        if (!file.exists()) {
            return;
        }

        PackageUtils.install(context, file.getAbsolutePath());


    }


}
