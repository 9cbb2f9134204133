/*
 * Issues the myReturn request of a MallRequest client with the caller's parameters serialized as
 * one JSON string. The work runs on the I/O scheduler, and the result reaches the observer on the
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
import okhttp3.ResponseBody;

import java.util.Map;

public class MyDropWarehListModelImpl implements Default1Model<ResponseBody> {
    public static MyDropWarehListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(params);
        mClient.myReturn(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Lazily created holder: the instance exists only after the first getInstance call, and class
     * initialization guarantees that a single instance is built.
     */
    private static class SingletonHolder {
        public static final MyDropWarehListModelImpl instance = new MyDropWarehListModelImpl();
    }
}
