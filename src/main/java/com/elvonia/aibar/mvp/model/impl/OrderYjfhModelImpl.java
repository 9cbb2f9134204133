/*
 * Calls MallRequest.delivery with the serialized parameter map from Default1Model.load, doing the
 * request on the io scheduler and notifying the caller's Observer on the Android main thread.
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

public class OrderYjfhModelImpl implements Default1Model<ResponseBody> {
    /**
     * Set once in the constructor from ServiceGenerator.
     */
    private MallRequest mClient;

    public OrderYjfhModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Class initialization of this holder creates the shared instance on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        public static final OrderYjfhModelImpl instance = new OrderYjfhModelImpl();
    }

    public static OrderYjfhModelImpl getInstance() {
        return OrderYjfhModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        // Unlike OrderYjfhConfirmModelImpl.load, no routing key is removed; the whole map is
        // passed to MyGson.toJson.
        String request = MyGson.toJson(params);
        mClient.delivery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

}
