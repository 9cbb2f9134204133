/*
 * Serializes the caller's map with MyGson.toJson and sends it through
 * MallRequest.updateBusinessQualificationOth. The request runs on the io scheduler and the result
 * goes to the caller's observer on the Android main thread; getInstance supplies the shared
 * instance.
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

public class BusinessServicesOthModelImpl {

    /**
     * Created once per instance in the constructor.
     */
    private MallRequest mClient;

    public BusinessServicesOthModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessServicesOthModelImpl getInstance() {
        return BusinessServicesOthModelImpl.SingletonHolder.instance;
    }

    /**
     * Shares updateBusinessQualificationOth with BusinessQualificationOthModelImpl and
     * BusinessTimeOthModelImpl, so the map's contents are all that distinguish this request.
     */
    public void saveBusinessServicesOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualificationOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BusinessServicesOthModelImpl instance = new BusinessServicesOthModelImpl();
    }

}
