/*
 * Issues the after-sales detail and status-change requests: each method turns its map into JSON,
 * calls the matching MallRequest endpoint on the IO scheduler and delivers the raw result to the
 * given Observer on the main thread. It implements no model interface, so callers use the two
 * named methods instead of load.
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
 * Model for the after-sales details: the details request and the status change of one after-sales order.
 */
public class AfterSalesManageDetailsModelImpl {
    /**
     * One client per instance; the holder makes the instance shared.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final AfterSalesManageDetailsModelImpl instance = new AfterSalesManageDetailsModelImpl();
    }

    public static AfterSalesManageDetailsModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void getAfterSalesManageDetails(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        mClient.getAfterSalesManageDetails(MyGson.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls the same updateAfterOrderStatus endpoint as the list model does; only the calling
     * screen differs.
     */
    public void updateAfterOrderStatus(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        mClient.updateAfterOrderStatus(MyGson.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
