package com.elvonia.aibar.utils;

import com.elvonia.aibar.core.ActionOfUrl;
import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Picture uploads: getInstance().upLoadImage(path, params, file).setHttpListener(listener) sends
 * the file to the upload address ActionOfUrl gives for the path and tells the listener the answer's
 * text, or the error's message.
 */
public class RetrofitUtils {

    private Observable<ResponseBody> request;

    public static RetrofitUtils getInstance() {
        return new RetrofitUtils();
    }

    public RetrofitUtils upLoadImage(String url, Map<String, String> params, MultipartBody.Part file) {
        request = ServiceGenerator.createService(MallRequest.class)
                .upLoadImage(ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, url), params, file);
        return this;
    }

    public void setHttpListener(HttpListener listener) {
        request.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> listener.onError(String.valueOf(e.getMessage())));
    }

    public interface HttpListener {
        void onSuccess(String result);

        void onError(String error);
    }
}
