/*
 * Counterpart of the classification save model that calls saveClassificationOth instead of
 * saveClassification. The caller's map is serialized to a JSON string, the request runs on the I/O
 * scheduler and its result reaches the observer on the Android main thread.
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

public class NewCommodityClassificationOthModelImpl {
    public static NewCommodityClassificationOthModelImpl getInstance() {
        return NewCommodityClassificationOthModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    public void saveCommodityClassificationOth(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveClassificationOth(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Holder class, loaded on the first getInstance call. The JVM initializes it once, so every
     * caller shares this instance and its client.
     */
    private static class SingletonHolder {
        public static final NewCommodityClassificationOthModelImpl instance = new NewCommodityClassificationOthModelImpl();
    }
}
