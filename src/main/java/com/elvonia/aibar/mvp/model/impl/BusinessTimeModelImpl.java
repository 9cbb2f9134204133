/*
 * Serializes the caller's map with MyGson.toJson and posts it through
 * MallRequest.updateBusinessQualification. The request runs on the io scheduler and the observer
 * is called back on the Android main thread.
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

public class BusinessTimeModelImpl {

    private MallRequest mClient;

    public BusinessTimeModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessTimeModelImpl getInstance() {
        return BusinessTimeModelImpl.SingletonHolder.instance;
    }

    /**
     * Goes to the same endpoint as BusinessServicesModelImpl.saveBusinessServices and
     * BusinessQualificationModelImpl.updateBusinessQualification. The code passes nothing else
     * that separates them, so only the map contents differ.
     */
    public void saveBusinessTime(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualification(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BusinessTimeModelImpl instance = new BusinessTimeModelImpl();
    }

}
