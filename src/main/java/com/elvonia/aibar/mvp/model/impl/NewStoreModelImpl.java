/*
 * Collects five store requests on one MallRequest client: saveStore, updateStore, getHotelType,
 * getStoreDetail and deleteStore. Every method serializes the caller's map to a JSON string, runs
 * its call on the I/O scheduler and hands the result to its own observer on the Android main
 * thread. The calls keep no shared state besides the client, and nothing orders them, so a detail
 * fetch started right after an update may see the old data unless the caller starts it from the
 * update's observer.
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

public class NewStoreModelImpl {
    public static NewStoreModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Create and update are separate calls, saveStore and updateStore. The caller chooses between
     * them, because nothing here inspects the map.
     */
    public void saveStore(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.saveStore(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void updateStore(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.updateStore(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls getHotelType. Despite this class's focus on stores, the call passes through the same
     * serialize-and-schedule path.
     */
    public void getHotelType(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.getHotelType(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The response goes only to the observer. Nothing is cached in this model, so each call issues
     * a fresh request.
     */
    public void getStoreDetail(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.getStoreDetail(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns immediately. Removing the store from any list should wait for the observer's success
     * callback.
     */
    public void deleteStore(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.deleteStore(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private static class SingletonHolder {
        public static final NewStoreModelImpl instance = new NewStoreModelImpl();
    }
}
