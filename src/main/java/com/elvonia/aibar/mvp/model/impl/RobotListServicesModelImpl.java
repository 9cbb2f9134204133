/*
 * Fetches the robot list. getRobotList serializes the params map to JSON with MyGson and sends it
 * through the MallRequest getRobotList call. It subscribes on the io scheduler and delivers
 * results to the observer on the Android main thread. A single instance holding one MallRequest
 * client is created lazily when getInstance first loads the holder class.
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

public class RobotListServicesModelImpl {

    private MallRequest mClient;

    public RobotListServicesModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RobotListServicesModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final RobotListServicesModelImpl instance = new RobotListServicesModelImpl();
    }

    /**
     * 机器人列表
     */
    public void getRobotList(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getRobotList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
