/*
 * Serializes the caller's map with MyGson.toJson and posts it through
 * MallRequest.updateBusinessQualification. The request runs on the io scheduler, and the observer
 * is called on the Android main thread.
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

public class BusinessServicesModelImpl {

    private MallRequest mClient;

    public BusinessServicesModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessServicesModelImpl getInstance() {
        return BusinessServicesModelImpl.SingletonHolder.instance;
    }

    /**
     * The same endpoint serves BusinessQualificationModelImpl and BusinessTimeModelImpl, so only
     * the keys in the map set this request apart from theirs.
     */
    public void saveBusinessServices(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualification(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BusinessServicesModelImpl instance = new BusinessServicesModelImpl();
    }

}
