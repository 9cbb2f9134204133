/*
 * Groups three device queries on MallRequest. load calls getEquipmentList, load1 adds the saved
 * token and calls qryCondition, and getRobotList calls getRobotList. Each serializes its own map
 * to JSON and delivers the result to the Observer on the main thread. Only load uses the observeOn
 * overload with a buffer of 120. The class implements no model interface, so callers reach these
 * methods on the getInstance instance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 查机器运可用
 */
public class EquiCKYKListModelImpl {

    private MallRequest mClient;

    public EquiCKYKListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EquiCKYKListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM builds the instance on the first getInstance call and keeps that single object.
     */
    private static class SingletonHolder {
        public static final EquiCKYKListModelImpl instance = new EquiCKYKListModelImpl();
    }

    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {

        String param = MyGson.toJson(params);

        // delayError false lets an error overtake queued items. The buffer of 120 replaces
        // RxJava's default of 128, matching the same endpoint call in EquiListModelImpl.
        mClient.getEquipmentList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(observer);
    }

    /**
     * 查根据条件查询可用设备商品
     *
     * @param params
     * @param lifecycleProvider
     * @param observer
     */
    public void load1(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Writes the token into the caller's map, replacing any existing "token" entry, before the
        // map is serialized.
        params.put("token", SPUtils.getData("token", ""));
        String param = MyGson.toJson(params);
        mClient.qryCondition(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }



    /**
     * 同一类型可用机器人列表
     *
     * @param params
     * @param lifecycleProvider
     * @param observer
     */
    public void getRobotList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Unlike load1, no token is added here, so the caller's map is sent exactly as given.
        String param = MyGson.toJson(params);
        mClient.getRobotList(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }

}
