/*
 * Saves commodity specifications through saveCommoditySpecifitions. One method serializes the
 * caller's map to JSON, starts the request on the I/O scheduler and delivers the response to the
 * given observer on the Android main thread.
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

public class NewCommoditySpecificationsModelImpl {
    public static NewCommoditySpecificationsModelImpl getInstance() {
        return NewCommoditySpecificationsModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Serialization happens before scheduling, on the caller's thread. Only the thread switch and
     * the callbacks are asynchronous.
     */
    public void saveCommoditySpecifitions(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveCommoditySpecifitions(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final NewCommoditySpecificationsModelImpl instance = new NewCommoditySpecificationsModelImpl();
    }
}
