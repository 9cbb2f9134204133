/*
 * Sends a save request through saveClassification. This class implements no model interface and
 * exposes one named method instead of load. That method still serializes the map to JSON, runs on
 * the I/O scheduler and delivers to the observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NewCommodityClassificationModelImpl {
    public static NewCommodityClassificationModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Returns without waiting for the server. Success or failure is reported only through the
     * observer's callbacks.
     */
    public void saveCommodityClassification(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveClassification(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final NewCommodityClassificationModelImpl instance = new NewCommodityClassificationModelImpl();
    }
}
