/*
 * Fetches the commodity specification list from the mall service for an observer. The lazily
 * created singleton holds one MallRequest client. getCommoditySpecifitionsList serializes the
 * parameter map to JSON, runs the request on an IO thread and delivers the reply on the Android
 * main thread.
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

public class CommoditySpecificationsModelImpl {

    private MallRequest mClient;

    public CommoditySpecificationsModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CommoditySpecificationsModelImpl instance =
                new CommoditySpecificationsModelImpl();
    }

    public static CommoditySpecificationsModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /*获取商品列表*/
    public void getCommoditySpecifitionsList(Map<String, Object> paramMap,
                                             LifecycleProvider lifecycle,
                                             Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Nothing is sent until subscribe. The method returns immediately, and the list arrives
        // later through the observer's callbacks.
        mClient.getCommoditySpecifitionsList(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
