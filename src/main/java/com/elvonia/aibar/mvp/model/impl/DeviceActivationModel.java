/*
 * Serializes the parameter map to JSON and sends it to equipmentIsActive. The result goes to the
 * Observer on the main thread, through the shared instance from getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设备激活
 */
public class DeviceActivationModel implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public DeviceActivationModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DeviceActivationModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Lazily built on the first getInstance call, once per JVM class initialization.
     */
    private static class SingletonHolder {
        public static final DeviceActivationModel instance = new DeviceActivationModel();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String param1 = MyGson.toJson(params);
        // The observeOn overload passes delayError false, so an error can reach the Observer ahead
        // of items still queued. It also passes a buffer size of 120 instead of RxJava's default
        // of 128.
        mClient.equipmentIsActive(param1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(),false,120)
                .subscribe(observer);
    }
}
