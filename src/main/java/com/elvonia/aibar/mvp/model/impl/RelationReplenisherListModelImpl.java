/*
 * Handles the link between stores and replenishers through three MallRequest calls: the
 * replenishers already on a store, the replenishers that can be chosen, and the request that links
 * them. Each method passes the MyGson.toJson string of its params to one client method, subscribes
 * on the io scheduler and delivers the result to the caller's Observer on the main thread.
 * getInstance returns one lazily created shared instance.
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

public class RelationReplenisherListModelImpl {

    private MallRequest mClient;

    public RelationReplenisherListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationReplenisherListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationReplenisherListModelImpl instance = new RelationReplenisherListModelImpl();
    }

    public void selectStoreReplenisherList(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Fetches the replenishers tied to a store via selectStoreReplenisherList. Which store is
        // chosen depends only on the params map.
        mClient.selectStoreReplenisherList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void selectReplenisherList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Fetches the wider replenisher list via selectReplenisherList. The caller can pick from
        // this result before calling relationStoreReplenisher.
        mClient.selectReplenisherList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void relationStoreReplenisher(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Sends the link request to relationStoreReplenisher. The model keeps no state between
        // calls, so the params map must carry everything the link needs.
        mClient.relationStoreReplenisher(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
