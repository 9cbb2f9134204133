/*
 * Runs an APK download as an AsyncTask. onPreExecute shows a horizontal progress dialog that
 * cannot be cancelled. doInBackground streams the first URL's body through the shared OkHttp
 * client into aibar.apk on external storage, and onProgressUpdate moves the dialog. onPostExecute
 * dismisses the dialog and either passes the file to PackageUtils.install or shows a failure
 * toast. A null result from doInBackground is its only failure signal.
 */
package com.elvonia.aibar.core.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.elvonia.aibar.core.net.httputil.OkHttpUtil;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PackageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK from the given address behind a progress dialog, then opens the
 * installer on it; a failed download shows a toast.
 */
public class DownloadInstall extends AsyncTask<String, Integer, File> {

    private final Context context;
    /**
     * Created in onPreExecute; the later callbacks rely on it being there.
     */
    private ProgressDialog pd;

    public DownloadInstall(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载...");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        // Every run writes to the same fixed file name, overwriting an earlier download.
        File file = new File(Environment.getExternalStorageDirectory(), "aibar.apk");
        Request request = new Request.Builder().url(urls[0]).build();
        try (Response response = OkHttpUtil.getInstance().getmOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body returns null, which onPostExecute turns into the
            // failure toast.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // contentLength is -1 when the size is unknown, so progress is skipped then.
                    // For example, 4096 of 8192 bytes gives 4096*100/8192 = 50; the product is
                    // taken in long before the int cast.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return file;
        } catch (Exception e) {
            LogUtils.e("download failed: " + e);
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        pd.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        pd.dismiss();
        if (file == null) {
            Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            PackageUtils.install(context, file.getAbsolutePath());
        }
    }
}
