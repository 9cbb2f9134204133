/*
 * Serves the in/out warehouse screens with two requests that share one MallRequest client,
 * getInOutWarehouseList and getInOutWarehouseType. Each serializes its own map with MyGson, and
 * nothing in this class requires one call before the other. Both run on the IO scheduler and
 * report to the Observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

public class InOutWarehouseModelImpl {
    private MallRequest mClient;

    public InOutWarehouseModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final InOutWarehouseModelImpl instance = new InOutWarehouseModelImpl();
    }

    public static InOutWarehouseModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Hands records to the Observer as a raw ResponseBody, leaving parsing to the caller.
     */
    public void getInOutWarehouseList(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                              Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getInOutWarehouseList(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same pipeline as the list call, against the getInOutWarehouseType endpoint.
     */
    public void getInOutWarehouseType(Map<String, Object> map, LifecycleProvider lifecycleProvider,
                                      Observer<ResponseBody> observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getInOutWarehouseType(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
