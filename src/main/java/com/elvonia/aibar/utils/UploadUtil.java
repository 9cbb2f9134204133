/*
 * Compresses images off the main thread and uploads them as multipart requests through the
 * Retrofit API obtained from RetrofitFactory. Each upload method runs BitmapUtil.compressImage
 * inside an AsyncTask's doInBackground, which runs on a worker thread. In onPostExecute, which
 * runs on the main thread, it wraps the compressed files as image/png parts and subscribes the
 * caller's Observer to the upload call. That call runs on the RxJava io scheduler, and its results
 * come back on the main thread.
 */
package com.elvonia.aibar.utils;

import android.os.AsyncTask;

import com.elvonia.aibar.core.converter.RetrofitFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {

    /**
     * 压缩图片后异步上传
     */
    public static void uploadImage(String filePath, Observer observer) {
        new AsyncTask<Integer, Integer, File>() {
            @Override
            protected File doInBackground(Integer... params) {
                // Compression runs here because doInBackground executes on a worker thread; the
                // compressed path, not the original one, is what gets uploaded.
                String compressPath = BitmapUtil.compressImage(filePath);
                return new File(compressPath);
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);

                // create RequestBody instance from file
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("image/png"),
                                file
                        );

                // MultipartBody.Part is used to send also the actual file name
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                // Subscribing on Schedulers.io() moves the request off the main thread where
                // onPostExecute runs; observeOn delivers onNext and onError to the Observer on the
                // main thread, so it can update views directly.
                RetrofitFactory.getInstence().API().imageUpload(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        }.execute();

    }

    public static void uploadImages(ArrayList<String> mFilesPath, Observer observer) {
        new AsyncTask<Integer, Integer, List<File>>() {
            @Override
            protected List<File> doInBackground(Integer... params) {
                List<File>  filesPath= new ArrayList<>();
                // Each path is compressed in turn, so the returned file list, and the parts built
                // from it, keep the caller's order.
                for (String path :mFilesPath) {
                    String compressPath = BitmapUtil.compressImage(path);
                    filesPath.add(new File(compressPath));
                }

                return filesPath;
            }

            @Override
            protected void onPostExecute(List<File> file) {
                super.onPostExecute(file);

                List<MultipartBody.Part> body = filesToMultipartBodyParts(file);

                RetrofitFactory.getInstence().API().imagesUpload(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }

        }.execute();


    }

    public static List<MultipartBody.Part> filesToMultipartBodyParts( List<File> files) {
        // The list is presized to the file count, and an empty input gives an empty part list.
        // Every part uses the form field name "files" with the file's own name, and each is
        // labelled image/png whatever its real content.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // 这里为了简单起见，没有判断file的类型
            RequestBody requestBody =RequestBody.create(
                    MediaType.parse("image/png"),
                    file
            );
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }
}
