/*
 * Checks online status by sending the serialized parameter map to MallRequest.isOnLine and passing
 * the result to the caller's Observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class OnLineModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public OnLineModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Lazy holder: instance is created when getInstance first touches this class, and every later
     * call returns that same object.
     */
    private static class SingletonHolder {
        public static final OnLineModelImpl instance = new OnLineModelImpl();
    }

    public static OnLineModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        String request = MyGson.toJson(params);
        // The subscription is made on the io scheduler, so load returns at once and callBack is
        // invoked later on the main thread.
        mClient.isOnLine(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
