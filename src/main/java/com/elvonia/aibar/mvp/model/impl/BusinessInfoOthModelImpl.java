/*
 * Serves the Oth variants of the cooperation and invitation-status calls, plus store detail. Each
 * method turns its map into a string with MyGson.toJson and sends it through one MallRequest call
 * on the io scheduler. The response comes back to the caller's observer on the Android main
 * thread. All three share the single client made in the constructor, and getInstance gives the
 * shared instance.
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
 *
 * 围餐界面数据请求的实体
 *
 * */
public class BusinessInfoOthModelImpl {

    private MallRequest mClient;

    public BusinessInfoOthModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static BusinessInfoOthModelImpl getInstance() {
        return BusinessInfoOthModelImpl.SingletonHolder.instance;
    }

    /**
     * Uses cooperationOth, not the cooperation call that BusinessInfoModelImpl.cooperation uses.
     */
    public void cooperationOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.cooperationOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void updateInvitationInfoStatusOth(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateInvitationInfoStatusOth(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Unlike its neighbours this method has no Oth counterpart call; it sends to the same
     * getStoreDetail as BusinessInfoModelImpl.
     */
    public void getStoreDetail(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getStoreDetail(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final BusinessInfoOthModelImpl instance = new BusinessInfoOthModelImpl();
    }

}
