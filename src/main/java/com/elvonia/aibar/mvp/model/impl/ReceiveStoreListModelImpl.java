/*
 * Sends the receive-store screen's requests through one MallRequest client: two list queries and
 * six stock actions. Every method takes the same path. The parameter map is turned into a string
 * by MyGson.toJson and passed to a single client method. The result is subscribed on the io
 * scheduler and observed on the Android main thread before it reaches the caller's Observer. The
 * client is built in the constructor, and getInstance returns one shared instance that is created
 * lazily in SingletonHolder.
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

public class ReceiveStoreListModelImpl {

    private MallRequest mClient;

    public ReceiveStoreListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReceiveStoreListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The nested holder class is initialised only on the first getInstance call, and the JVM runs
     * class initialisation once and thread-safely, so the shared instance is built once, lazily,
     * without explicit locking.
     */
    private static class SingletonHolder {
        public static final ReceiveStoreListModelImpl instance = new ReceiveStoreListModelImpl();
    }

    public void getOutReceiveStoreList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // subscribeOn puts the subscription, and any blocking work the returned source does then,
        // on the io scheduler. observeOn hands results and errors to the main thread so the
        // callback can touch views. subscribe(Observer) returns nothing, so cancelling is left to
        // the Disposable the callback receives in onSubscribe.
        mClient.getOutReceiveStoreList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void getMoveReceiveStoreList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // This reuses getStoreManagementList, the same client method that
        // RelationStoreDeviceListModelImpl and RelationStoreOrderListModelImpl call, so only the
        // params map tells this query apart from theirs.
        mClient.getStoreManagementList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void outStock(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.equipmentReturn(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public void robotOutStock(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.robotOutStock (json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public void moveStock(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.equipmentRemove(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public void robotMoveStock(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.robotMoveStock (json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public void removeStock(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.commodityReturn(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void commodityRemove (Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String json = MyGson.toJson(params);
        mClient.commodityRemove (json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
