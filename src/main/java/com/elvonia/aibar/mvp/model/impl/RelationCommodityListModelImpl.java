/*
 * Reads and deletes the commodities related to an entry through a MallRequest client built in the
 * constructor. Both methods turn the params map into a string with MyGson.toJson, call one client
 * method, run the subscription on the io scheduler and deliver the outcome to the caller's
 * Observer on the main thread. The shared instance is created lazily by the holder class.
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

public class RelationCommodityListModelImpl {

    private MallRequest mClient;

    public RelationCommodityListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationCommodityListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationCommodityListModelImpl instance = new RelationCommodityListModelImpl();
    }

    public void getAlreadyRelationCommodityList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The already-related list comes from the client's getClassificationCommodityList.
        // Whatever selects the entry must therefore be carried in the params map that the caller
        // builds.
        mClient.getClassificationCommodityList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void deleteRelationCommodity(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The deletion result reaches the callback on the main thread, so the caller can refresh
        // the list it got from getAlreadyRelationCommodityList directly in its handler.
        mClient.deleteRelationCommodity(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
