/*
 * Oth counterpart of the qualification calls: each of its three methods serializes a map with
 * MyGson.toJson. It then sends the string through hotelRestaurantOpeningOth,
 * updateBusinessQualificationOth or getHotelRestaurantInfoOth. The request runs on the io
 * scheduler and the caller's observer is called on the Android main thread; all three share the
 * client made in the constructor.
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

/**
 * 围餐资质界面的接口请求实体
 * */

public class BusinessQualificationOthModelImpl {

    /**
     * Obtained from ServiceGenerator in the constructor and never replaced afterwards.
     */
    private MallRequest mClient;

    public BusinessQualificationOthModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessQualificationOthModelImpl getInstance() {
        return BusinessQualificationOthModelImpl.SingletonHolder.instance;
    }

    public void saveBusinessQualificationOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.hotelRestaurantOpeningOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * updateBusinessQualificationOth is also the call behind BusinessServicesOthModelImpl and
     * BusinessTimeOthModelImpl, so their maps reach the same endpoint.
     */
    public void updateBusinessQualificationOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualificationOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getHotelRestaurantInfoOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getHotelRestaurantInfoOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The JVM initializes this holder, and so builds the instance, only on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        public static final BusinessQualificationOthModelImpl instance = new BusinessQualificationOthModelImpl();
    }

}
