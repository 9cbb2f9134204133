/*
 * Requests the selectNoActivate endpoint with the caller's map serialized to JSON; the call starts
 * on the io scheduler and its result reaches the observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * 查询当前未激活数量统计
 */
public class SelectNoActivitModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SelectNoActivitModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SelectNoActivitModelImpl instance = new SelectNoActivitModelImpl();
    }

    /**
     * Always returns the same object, created together with its MallRequest client on the first
     * call.
     */
    public static SelectNoActivitModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        // Each call serializes the map afresh and subscribes the observer; this class keeps no
        // result between calls.
        String json = MyGson.toJson(mapParam);
        mClient.selectNoActivate(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
