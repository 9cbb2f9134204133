/*
 * Sends two requests through the MallRequest client: selectStockInfo from load, and
 * getRwarningStoreList from getRwarningStoreList. Each method turns the caller's map into one JSON
 * string and starts the call on the io scheduler. It then delivers the result to the observer on
 * the Android main thread, with a buffer size of 120 and errors not delayed.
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

/**
 * 预警详情
 */
public class RwarningListModelImpl {

    private MallRequest mClient;

    public RwarningListModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final RwarningListModelImpl instance = new RwarningListModelImpl();
    }

    public static RwarningListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        // With delayError false, an error is passed on as soon as it arrives and any items still
        // queued for the main thread are cleared; 120 sets the size of that queue's buffer.
        mClient.selectStockInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(observer);
    }

    /**
     * 获取预警门店列表
     */
    public void getRwarningStoreList(Map<String, Object> mapParam, LifecycleProvider cycle,
                                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.getRwarningStoreList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(observer);

    }
}
