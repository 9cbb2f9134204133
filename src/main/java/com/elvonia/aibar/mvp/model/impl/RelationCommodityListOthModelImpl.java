/*
 * Counterpart of RelationCommodityListModelImpl that calls the Oth variants of the client's list
 * and delete methods. Each method serialises the params map with MyGson.toJson, makes one client
 * call, subscribes on the io scheduler and delivers to the caller's Observer on the main thread.
 * The single shared instance is created on first getInstance call through the holder class.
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

public class RelationCommodityListOthModelImpl {

    private MallRequest mClient;

    public RelationCommodityListOthModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationCommodityListOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationCommodityListOthModelImpl instance = new RelationCommodityListOthModelImpl();
    }

    public void getAlreadyRelationCommodityListOth(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The list comes from getClassificationCommodityListOth rather than the non-Oth method.
        // Pairing this query with deleteRelationCommodityOth keeps both calls on the same Oth
        // endpoints.
        mClient.getClassificationCommodityListOth(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void deleteRelationCommodityOth(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Deletes through deleteRelationCommodityOth. The outcome is observed on the main thread
        // so the caller's Observer can update views directly.
        mClient.deleteRelationCommodityOth(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
