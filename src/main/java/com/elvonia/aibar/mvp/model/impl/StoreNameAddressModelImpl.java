/*
 * Sends a store update: updateStore turns the parameter map into a JSON string with MyGson, passes
 * it to MallRequest.updateStore and subscribes the given Observer. The call runs on the io
 * scheduler and the Observer hears back on the Android main thread. The MallRequest client is
 * built once per instance in the constructor.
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

public class StoreNameAddressModelImpl {

    private MallRequest mClient;

    public StoreNameAddressModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static StoreNameAddressModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM loads this holder on the first getInstance call, so the shared instance is created
     * lazily without explicit locking.
     */
    private static class SingletonHolder {
        public static final StoreNameAddressModelImpl instance = new StoreNameAddressModelImpl();
    }

    public void updateStore(Map<String,Object> params, LifecycleProvider lifecycleProvider,
                            Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.updateStore(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
