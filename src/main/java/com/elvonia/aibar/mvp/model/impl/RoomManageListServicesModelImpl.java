/*
 * Loads the private-room list and the room spec types. Both methods serialize the params map to
 * JSON with MyGson and call one MallRequest endpoint. They subscribe on the io scheduler and
 * deliver results to the observer on the Android main thread. A single instance with one client is
 * created lazily by the holder class.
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

public class RoomManageListServicesModelImpl {

    private MallRequest mClient;

    public RoomManageListServicesModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RoomManageListServicesModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Initialized by the JVM on the first getInstance call, so the instance is created lazily and
     * once.
     */
    private static class SingletonHolder {
        public static final RoomManageListServicesModelImpl instance = new RoomManageListServicesModelImpl();
    }

    /**
     * 包厢号管理列表
     */
    public void getRoomManageList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getRoomManageList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 包厢号规格
     */
    public void getLayType(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // Calls the same getLayType endpoint as RoomManageInfoServicesModelImpl.getLayType.
        String json = MyGson.toJson(params);
        mClient
                .getLayType(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
