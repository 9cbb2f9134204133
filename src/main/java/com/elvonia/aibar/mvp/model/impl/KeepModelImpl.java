/*
 * Loads commodity data as a Default1Model: load serializes the map with MyGson and calls
 * MallRequest getCommodity. It subscribes on the IO scheduler and observes on the Android main
 * thread before the ResponseBody reaches the Observer. The client is created once, together with
 * the shared instance.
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
import okhttp3.ResponseBody;

import java.util.Map;

public class KeepModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public KeepModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Lazy holder: the instance appears on the first getInstance call, and the JVM creates it only
     * once.
     */
    private static class SingletonHolder {
        public static final KeepModelImpl instance = new KeepModelImpl();
    }

    public static KeepModelImpl getInstance() {
        return KeepModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String mapJson = MyGson.toJson(map);
        mClient.getCommodity(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
