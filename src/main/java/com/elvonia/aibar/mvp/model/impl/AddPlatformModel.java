/*
 * Builds the MallRequest service once from ServiceGenerator's shared Retrofit; getInstance hands
 * out one instance, and load turns the map into a JSON string sent on the io scheduler, with
 * results delivered on the main thread.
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

/**
 * Posts the params (agent and the chosen platform plans) as JSON to addCommPlan and passes the raw
 * ResponseBody to the observer.
 */
public class AddPlatformModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public AddPlatformModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static AddPlatformModel getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder is initialised on the first getInstance call, so the instance is created lazily
     * and only once.
     */
    private static class SingletonHolder {
        public static final AddPlatformModel instance = new AddPlatformModel();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        // With delayError false, an error reaches the observer ahead of items still queued; 120
        // sets the queue's buffer size.
        mClient.addCommPlan(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(),false,120)
                .subscribe(observer);
    }
}
