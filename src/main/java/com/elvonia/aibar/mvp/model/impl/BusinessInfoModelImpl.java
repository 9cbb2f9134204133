/*
 * Groups four MallRequest calls: getAroundFiveHundredBusiness, cooperation,
 * updateInvitationInfoStatus and getStoreDetail. Each public method serializes its parameter map
 * with MyGson.toJson and passes the string to one of these calls. The call runs on the io
 * scheduler, and the response reaches the caller's observer on the Android main thread. The class
 * implements no model interface, so callers choose a method by name; all four methods go through
 * the single client of the shared getInstance object.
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

public class BusinessInfoModelImpl {

    private MallRequest mClient;

    public BusinessInfoModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessInfoModelImpl getInstance() {
        return BusinessInfoModelImpl.SingletonHolder.instance;
    }

    /**
     * No method reads another's result; each subscription stands alone, so these can be called in
     * any order.
     */
    public void getBusinessInfo(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getAroundFiveHundredBusiness(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void cooperation(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.cooperation(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void updateInvitationInfoStatus(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateInvitationInfoStatus(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same client call as BusinessInfoOthModelImpl.getStoreDetail, so a change to getStoreDetail
     * in MallRequest affects both.
     */
    public void getStoreDetail(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getStoreDetail(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    
    private static class SingletonHolder {
        public static final BusinessInfoModelImpl instance = new BusinessInfoModelImpl();
    }

}
