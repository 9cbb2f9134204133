/*
 * Uploads images and text fields as one multipart form POST on an AsyncTask worker thread, with a
 * horizontal progress dialog shown meanwhile. Each map in the list may give a "path" (the image is
 * compressed by BitmapUtil first), a "name" used as the part's filename, and a "requestData" text
 * value. File parts are streamed through a counting RequestBody whose publishProgress calls drive
 * the dialog. The response text, or null on a non-success status or any exception, goes to the
 * subclass's handleResult on the UI thread. The dialog is then dismissed.
 */
package com.elvonia.aibar.core.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.elvonia.aibar.core.net.httputil.OkHttpUtil;
import com.elvonia.aibar.utils.BitmapUtil;
import com.elvonia.aibar.utils.tools.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class HttpMultipartPost extends AsyncTask<String, Integer, String> {
    private Context context;
    /**
     * Form field name given to every file part. It stays "value" unless the four-argument
     * constructor sets it.
     */
    private String fileParams="value";
    private String requestUrl;
    private List<Map<String,String>> list;
    private ProgressDialog pd;
    /**
     * Length of the whole built multipart body. It is the denominator of the progress percentage.
     */
    private long totalSize;
    /**
     * File bytes written so far, summed over every file part of the body.
     */
    private long mCurrent;

    public HttpMultipartPost(Context context, List<Map<String,String>> list, String requestUrl) {
        this.context = context;
        this.list = list;
        this.requestUrl = requestUrl;
    }

    public HttpMultipartPost(Context context, List<Map<String,String>> list, String requestUrl,String fileParams) {
        this.context = context;
        this.list = list;
        this.requestUrl = requestUrl;
        this.fileParams=fileParams;
    }

    public HttpMultipartPost(Context context, Map<String,String> map, String requestUrl) {
        this.context = context;
        // A single map becomes a one-element list, so doInBackground handles it the same way as
        // the list constructors.
        this.list = Collections.singletonList(map);
        this.requestUrl = requestUrl;
    }

    @Override
    protected void onPreExecute() {
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在上传...");
        pd.setCancelable(false);
        pd.show();
    }

    @Override
    protected String doInBackground(String... params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        try {
            for (int i=0;i<list.size();i++){
                Map<String,String> map=list.get(i);
                // The path and requestData checks are independent, so one map can add a file part,
                // a text part, both or neither. A missing or empty path adds no file.
                if (!TextUtils.isEmpty(map.get("path")))
                    builder.addFormDataPart(fileParams, map.get("name"),
                            createProgressRequestBody(MediaType.parse("multipart/form-data"),
                                    new File(BitmapUtil.compressImage( map.get("path")))));
                if (!TextUtils.isEmpty( map.get("requestData")))
                    builder.addFormDataPart("requestData", map.get("requestData"));
            }
            final RequestBody requestBody = builder.build();
            // Set before execute writes the body, so writeTo already has the denominator when the
            // first chunk is counted.
            totalSize = requestBody.contentLength();
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .post(requestBody)
                    .build();

            Response response = OkHttpUtil.getInstance().getmOkHttpClient().newCall(request).execute();
            // Only a success status yields text. Otherwise the body is closed and null is
            // returned.
            if (response.isSuccessful())
                return response.body().string();
            else {
                response.body().close();
                return  null;
            }
        }catch (Exception e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建有进度的Request
     *
     * @param mediaType 内容的类型
     * @param file        上传的文件
     * @return 带进度的RequestBody
     */
    public RequestBody createProgressRequestBody(final MediaType mediaType, final File file) {
        // Reporting the file's length lets the multipart builder know the total body length ahead
        // of time.
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    contentLength();
                    // Reads at most 2048 bytes per pass into buf. write then moves exactly that
                    // count to the sink, and the loop stops when read returns -1 at end of file.
                    for (long readCount1; (readCount1 = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount1);
                        mCurrent +=readCount1;
                        // Runs on the worker thread during execute; AsyncTask delivers it to
                        // onProgressUpdate on the UI thread. Example: mCurrent 2048 of totalSize
                        // 8192 gives (int)(0.25 * 100) = 25.
                        publishProgress((int) (mCurrent / (float) totalSize * 100));
                    }
                } finally {
                    // Closing in finally releases the file even when a write throws. A close error
                    // is ignored so it cannot replace the original exception.
                    if (source != null) {
                        try {
                            source.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        pd.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        Log.i("LogU", "result: " + s);
        // The result is handed over before the dialog is dismissed.
        handleResult(s);
        pd.dismiss();
    }

    /**
     * Receives the response body text, or null when the upload failed.
     */
    protected abstract void handleResult(String result);

    @Override
    protected void onCancelled() {
        Log.i("LogU", "cancle");
    }

}
