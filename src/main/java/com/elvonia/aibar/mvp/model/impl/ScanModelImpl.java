/*
 * Wraps three MallRequest calls: load requests getStoreManagementList, saveCode sends saveQRCode,
 * and qrCodePerm sends qrCodePerm. Each one serializes the caller's map to JSON, runs the request
 * on the io scheduler and delivers the result to the observer on the Android main thread. The
 * methods share only the client built in the constructor, and the class enforces no order between
 * them.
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
 * 扫码加机
 */
public class ScanModelImpl {

    private MallRequest mClient;

    public ScanModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The holder idiom defers creating the instance until getInstance is first called.
     */
    private static class SingletonHolder {
        public static final ScanModelImpl instance = new ScanModelImpl();
    }

    public static ScanModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        // Uses the same getStoreManagementList endpoint that StoreManagementListModelImpl.load and
        // StockStoreListModelImpl.getStoreList call.
        mClient.getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void saveCode(Map<String, Object> mapParam, LifecycleProvider cycle,
                         Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.saveQRCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    public void qrCodePerm(Map<String, Object> mapParam, LifecycleProvider cycle,
                           Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.qrCodePerm(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
