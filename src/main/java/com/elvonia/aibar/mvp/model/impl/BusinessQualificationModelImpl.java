/*
 * Wraps three MallRequest calls, hotelRestaurantOpening, updateBusinessQualification and
 * getHotelRestaurantInfo, behind save, update and get methods. Each method serializes its map with
 * MyGson.toJson and runs the call on the io scheduler. The response goes to the caller's observer
 * on the Android main thread, and all three use the one client built in the constructor.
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

public class BusinessQualificationModelImpl {

    private MallRequest mClient;

    public BusinessQualificationModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessQualificationModelImpl getInstance() {
        return BusinessQualificationModelImpl.SingletonHolder.instance;
    }

    /**
     * Saving goes to hotelRestaurantOpening, not to an endpoint named after qualifications.
     */
    public void saveBusinessQualification(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.hotelRestaurantOpening(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * updateBusinessQualification also receives the maps from BusinessServicesModelImpl and
     * BusinessTimeModelImpl, so changing its MallRequest signature affects all three.
     */
    public void updateBusinessQualification(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateBusinessQualification(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Reads rather than writes; the reply still reaches observer on the main thread.
     */
    public void getHotelRestaurantInfo(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getHotelRestaurantInfo(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BusinessQualificationModelImpl instance = new BusinessQualificationModelImpl();
    }

}
