/*
 * Offers one request, saveHotelPicture, which sends the caller's map as JSON through
 * updateBusinessQualification. It subscribes on the IO scheduler and notifies the observer on the
 * main thread. The class has no load method and implements no model interface.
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

public class HotelPictureModelImpl {
    private MallRequest mClient;

    public HotelPictureModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * This holder builds the shared instance the first time getInstance touches it.
     */
    private static class SingletonHolder {
        public static final HotelPictureModelImpl instance = new HotelPictureModelImpl();
    }

    //获取单例对象
    public static HotelPictureModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void saveHotelPicture(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Nothing is added to the map, so every field sent comes from the caller.
        String json = MyGson.toJson(params);
        mClient.updateBusinessQualification(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
