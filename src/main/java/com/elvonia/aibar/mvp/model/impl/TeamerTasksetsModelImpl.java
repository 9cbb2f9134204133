/*
 * Sends a task-number update through MallRequest.updateTaskNumber: load serializes the parameter
 * map to JSON with MyGson and subscribes the caller's Observer.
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

import java.util.Map;

import okhttp3.ResponseBody;

public class TeamerTasksetsModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public TeamerTasksetsModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TeamerTasksetsModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder is loaded on the first getInstance call, which gives a lazily created shared
     * instance.
     */
    private static class SingletonHolder {
        public static final TeamerTasksetsModelImpl instance = new TeamerTasksetsModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        // subscribeOn moves the network call to the io scheduler and observeOn hands every
        // callback to the Android main thread, so the Observer may touch views and the UI thread
        // never waits on the call.
        mClient.updateTaskNumber(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
