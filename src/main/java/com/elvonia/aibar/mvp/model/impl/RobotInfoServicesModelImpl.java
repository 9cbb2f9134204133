/*
 * Reads and edits one robot's details through a single lazily created instance. Both methods
 * serialize the params map to JSON with MyGson and call the matching MallRequest endpoint. They
 * subscribe on the io scheduler and let the observer receive results on the Android main thread.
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

public class RobotInfoServicesModelImpl {

    private MallRequest mClient;

    public RobotInfoServicesModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RobotInfoServicesModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    /**
     * Initialized by the JVM only on the first getInstance call, so the MallRequest client is not
     * built until it is needed.
     */
    private static class SingletonHolder {
        public static final RobotInfoServicesModelImpl instance = new RobotInfoServicesModelImpl();
    }

    /**
     * 机器人列表详情
     */
    public void getRobotInfo(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .getRobotInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改机器人所属门店
     */
    public void updateRobotInfo(Map<String, Object> params, LifecycleProvider provider, Observer observer) {
        // The change of store is driven entirely by the params map; this class adds no fields of
        // its own.
        String json = MyGson.toJson(params);
        mClient
                .updateRobotInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
