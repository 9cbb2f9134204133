/*
 * Groups six request methods over one MallRequest client: each serializes its parameter map with
 * MyGson.toJson, calls the MallRequest method of the same name, runs it on the io scheduler and
 * delivers the result to the given Observer on the Android main thread. The methods share no state
 * beyond the client.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class OrderDetailsModelImpl {
    /**
     * Built by the constructor and used by all six request methods of this instance.
     */
    private MallRequest mClient;

    public OrderDetailsModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holder idiom: instance exists only after the first getInstance call triggers this class's
     * initialization.
     */
    private static class SingletonHolder {
        public static final OrderDetailsModelImpl instance = new OrderDetailsModelImpl();
    }

    public static OrderDetailsModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Unlike the other methods here, this one accepts any Map and an untyped Observer.
     */
    public void getOrderDetails(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        String request = MyGson.toJson(params);
        mClient.getOrderDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * This and the remaining methods take a HashMap and an Observer<ResponseBody>, so callers
     * holding a plain Map must pass a HashMap instead.
     */
    public void comfirOrder(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        String request = MyGson.toJson(params);
        mClient.comfirOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void comfirReceive(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        // The string is built before subscribing, so later changes to params do not alter the
        // request.
        String request = MyGson.toJson(params);
        mClient.comfirReceive(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void getDeliveryPerson(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        String request = MyGson.toJson(params);
        mClient.getDeliveryPerson(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void arrangeDelivery(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        String request = MyGson.toJson(params);
        mClient.arrangeDelivery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Same pattern as arrangeDelivery; only the MallRequest method called differs.
     */
    public void updateDeliveryPerson(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        String request = MyGson.toJson(params);
        mClient.updateDeliveryPerson(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

}
