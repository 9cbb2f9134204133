/*
 * Sends the login request: login serializes the caller's map to JSON, runs the call through the
 * MallRequest client on the io scheduler, and delivers the result to the observer on the Android
 * main thread. This class does not implement Default1Model, so callers use login on the shared
 * instance from getInstance.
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
 * 登录
 */
public class SplashModelImpl {

    private MallRequest mClient;

    public SplashModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SplashModelImpl instance = new SplashModelImpl();
    }

    public static SplashModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void login(Map<String, Object> mapParam, LifecycleProvider cycle,
                      Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.login(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }
}
