/*
 * Wraps the store-replenisher endpoints behind one lazily created instance. Both methods serialize
 * the params map to a JSON string with MyGson and pass it to the matching MallRequest call. They
 * run the subscription on the RxJava io scheduler and deliver results to the caller's observer on
 * the Android main thread, so the observer may touch views.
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

public class ReplenisherModelImpl {

    private MallRequest mClient;

    public ReplenisherModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplenisherModelImpl getInstance() {
        return ReplenisherModelImpl.ReplenisherModelImplHolder.instance;
    }

    /**
     * Loaded by the JVM only when getInstance first reads instance, which makes creation lazy and
     * thread-safe.
     */
    private static class ReplenisherModelImplHolder {

        public static final ReplenisherModelImpl instance = new ReplenisherModelImpl();
    }

    /**
     * 查询门店补货员列表
     */
    public void selectStoreReplenisherList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .selectStoreReplenisherList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解绑补货员
     */
    public void unBindReplenisher(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .unBindReplenisher(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
