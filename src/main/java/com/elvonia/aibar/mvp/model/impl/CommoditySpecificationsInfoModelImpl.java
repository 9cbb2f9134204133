/*
 * Updates, fetches and deletes commodity specifications through the mall service. All three
 * methods follow the same path: serialize the parameter map to one JSON string, pass it to the
 * MallRequest call of the same name, run that call on an IO thread and deliver the reply to the
 * observer on the Android main thread. They keep no state between calls beyond the single client
 * created in the constructor.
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

public class CommoditySpecificationsInfoModelImpl {

    private MallRequest mClient;

    public CommoditySpecificationsInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the shared instance is
     * built lazily and exactly once, even across threads. The public constructor still allows
     * separate instances, each with its own client.
     */
    private static class SingletonHolder {
        public static final CommoditySpecificationsInfoModelImpl instance =
                new CommoditySpecificationsInfoModelImpl();
    }

    public static CommoditySpecificationsInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void updateCommoditySpecification(Map<String, Object> paramMap,
                                             LifecycleProvider lifecycle,
                                             Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.updateCommoditySpecification(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getCommoditySpecifitions(Map<String, Object> paramMap,
                                         LifecycleProvider lifecycle,
                                         Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.getCommoditySpecifitions(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteCommoditySpecifition(Map<String, Object> paramMap,
                                           LifecycleProvider lifecycle,
                                           Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Deletion is sent as an ordinary call, and whatever the server answers, success or error,
        // goes to the observer.
        mClient.deleteCommoditySpecifition(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
