/*
 * Loads the device list: the parameter map is serialized to JSON and passed to getEquipmentList,
 * and the reply reaches the caller's Observer on the main thread. Callers share the instance
 * returned by getInstance.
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
 * 设备列表
 */
public class EquiListModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public EquiListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EquiListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Created lazily, on the first getInstance call, and only once.
     */
    private static class SingletonHolder {
        public static final EquiListModelImpl instance = new EquiListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {

        String param = MyGson.toJson(params);

        // With delayError false, an error is delivered without waiting for queued items. The
        // buffer size is 120 rather than RxJava's default of 128.
        mClient.getEquipmentList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(),false,120)
                .subscribe(observer);
    }

}
