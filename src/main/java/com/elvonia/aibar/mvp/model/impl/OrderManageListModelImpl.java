/*
 * Wraps five MallRequest calls behind one shared instance: every method serializes its parameter
 * map with MyGson.toJson, invokes the like-named MallRequest method on the io scheduler, and
 * reports to the caller's Observer on the Android main thread. The methods keep no state between
 * calls other than the client.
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

public class OrderManageListModelImpl {
    /**
     * Created in the constructor; all five request methods use it.
     */
    private MallRequest mClient;

    public OrderManageListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holds the shared instance; it is built lazily when getInstance first loads this class.
     */
    private static class SingletonHolder {
        public static final OrderManageListModelImpl instance = new OrderManageListModelImpl();
    }

    public static OrderManageListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Only this method takes a general Map and a raw Observer; the others require a HashMap and an
     * Observer typed to ResponseBody.
     */
    public void getOrderManageList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        String request = MyGson.toJson(params);
        mClient.getOrderManageList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    /**
     * Calls MallRequest.comfirOrder, the same client method OrderDetailsModelImpl.comfirOrder
     * uses, with identical serialization and threading.
     */
    public void comfirOrder(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
        String request = MyGson.toJson(params);
        mClient.comfirOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

    public void comfirReceive(HashMap<String, Object> params, LifecycleProvider lifecycleProvider, Observer<ResponseBody> callBack) {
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
        // Subscription happens on the io scheduler, so this returns before the request completes.
        String request = MyGson.toJson(params);
        mClient.arrangeDelivery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }

}
