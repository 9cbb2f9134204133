/*
 * Fetches the related-store list. The params map is turned into a string by MyGson.toJson, sent to
 * MallRequest.getRelationStoreList on the io scheduler, and the response is delivered to the
 * caller's Observer on the Android main thread. One lazily built shared instance is returned by
 * getInstance.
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

public class RelationStoreListModelImpl {

    private MallRequest mClient;

    public RelationStoreListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationStoreListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationStoreListModelImpl instance = new RelationStoreListModelImpl();
    }

    public void getRelationStoreList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The model holds no paging or filter state, so each call depends only on the params map
        // it is given.
        mClient.getRelationStoreList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
