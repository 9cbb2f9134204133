/*
 * Posts the caller's map, serialized by MyGson.toJson, through
 * MallRequest.updateBusinessQualificationOth. It subscribes on the io scheduler and observes on
 * the Android main thread, so the observer may touch views.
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

public class BusinessTimeOthModelImpl {

    private MallRequest mClient;

    public BusinessTimeOthModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessTimeOthModelImpl getInstance() {
        return BusinessTimeOthModelImpl.SingletonHolder.instance;
    }

    /**
     * Builds the same kind of request as BusinessServicesOthModelImpl.saveBusinessServicesOth,
     * since both send a serialized map to updateBusinessQualificationOth.
     */
    public void saveBusinessTimeOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualificationOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Initialized by the JVM on first access, so getInstance creates the instance once.
     */
    private static class SingletonHolder {
        public static final BusinessTimeOthModelImpl instance = new BusinessTimeOthModelImpl();
    }

}
