/*
 * Sends the serialized parameter map to MallRequest.editPrice as the Default1Model.load operation,
 * running the call on the io scheduler and passing the outcome to the caller's Observer on the
 * Android main thread.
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

public class OrderYhModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public OrderYhModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The holder class defers building instance until getInstance is first called.
     */
    private static class SingletonHolder {
        public static final OrderYhModelImpl instance = new OrderYhModelImpl();
    }

    public static OrderYhModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        String request = MyGson.toJson(params);
        // load returns immediately; callBack receives the response or error later.
        mClient.editPrice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
