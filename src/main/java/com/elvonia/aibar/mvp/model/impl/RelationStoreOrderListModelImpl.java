/*
 * Drives the store-order screen with three MallRequest calls: a list query, order confirmation and
 * saving a QR code. Each method serialises its params with MyGson.toJson, calls one client method
 * with the string, subscribes on the io scheduler and hands the result to the caller's Observer on
 * the main thread. One shared instance is created lazily by the holder class.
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

public class RelationStoreOrderListModelImpl {

    private MallRequest mClient;

    public RelationStoreOrderListModelImpl()  {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RelationStoreOrderListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RelationStoreOrderListModelImpl instance = new RelationStoreOrderListModelImpl();
    }

    public void getStoreManagementList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // The list query reuses getStoreManagementList, the same client method as
        // RelationStoreDeviceListModelImpl, so only the params map separates the two requests.
        mClient.getStoreManagementList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void confirmOrder(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Confirmation goes through applyOrConfirm. Whether the call applies or confirms is left
        // to what the caller puts in params.
        mClient.applyOrConfirm(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
    public void saveCode(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Saving the code calls saveQRCode with the serialised params. The model itself builds no
        // code data.
        mClient.saveQRCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
