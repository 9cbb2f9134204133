/*
 * Checks the app version: load turns the params into JSON and sends them through getVersion,
 * subscribing on the IO scheduler and delivering the raw ResponseBody to the Observer on the main
 * thread.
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
 * 版本信息: sends the params as JSON to selectVersion. The check runs before login, so no token is
 * added.
 */
public class AppVersionInfoModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public AppVersionInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holds the single shared instance, created when getInstance first touches this class.
     */
    private static class SingletonHolder {
        public static final AppVersionInfoModelImpl instance = new AppVersionInfoModelImpl();
    }

    public static AppVersionInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Serialized on the caller's thread, before subscribeOn moves the network call to the IO
        // scheduler.
        String json = MyGson.toJson(params);
        mClient.getVersion(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
