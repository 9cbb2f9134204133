/*
 * Offers two separate duty requests on MallRequest, getDutyPersonList and getDutyWeek. Each
 * serializes its own map to JSON, runs on the IO scheduler and delivers its result to the Observer
 * on the main thread. The only state they share is mClient, so they can be called in any order or
 * side by side. The class implements no model interface, so callers use these named methods on the
 * getInstance instance.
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
 * 值班管理
 */
public class DutyManageModelImpl {

    private MallRequest mClient;

    public DutyManageModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DutyManageModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The instance is created lazily and once, when getInstance first touches this holder.
     */
    private static class SingletonHolder {
        public static final DutyManageModelImpl instance = new DutyManageModelImpl();
    }

    /**
     * The map is serialized unchanged, and each call starts a new independent request.
     */
    public void getDutyPersonList(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String param = MyGson.toJson(params);
        mClient.getDutyPersonList(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }

    /**
     * Follows the same path as getDutyPersonList but targets the getDutyWeek endpoint.
     */
    public void getDutyWeek(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String param = MyGson.toJson(params);
        mClient.getDutyWeek(param)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
