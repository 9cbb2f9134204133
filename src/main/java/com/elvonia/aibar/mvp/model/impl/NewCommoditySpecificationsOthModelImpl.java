/*
 * Variant of the specifications save that targets saveCommoditySpecifitionsOth. It shares the same
 * flow: the map becomes a JSON string, the call runs on the I/O scheduler, and the observer is
 * notified on the Android main thread.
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

public class NewCommoditySpecificationsOthModelImpl {
    public static NewCommoditySpecificationsOthModelImpl getInstance() {
        return NewCommoditySpecificationsOthModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Returns immediately. The caller learns the outcome only through the observer, whose
     * callbacks run on the main thread after the I/O work.
     */
    public void saveCommoditySpecifitionsOth(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveCommoditySpecifitionsOth(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final NewCommoditySpecificationsOthModelImpl instance = new NewCommoditySpecificationsOthModelImpl();
    }
}
