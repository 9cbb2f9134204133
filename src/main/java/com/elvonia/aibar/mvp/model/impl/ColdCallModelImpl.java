/*
 * Submits a phone follow-up record: load serializes the caller's map to JSON and sends it through
 * the MallRequest client on the IO scheduler, with the response passed to the observer on the
 * Android main thread. getInstance returns one lazily created shared instance.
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
 * 提交电话回访记录
 */
public class ColdCallModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ColdCallModelImpl() {
        // Each instance asks ServiceGenerator for its own MallRequest client.
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final ColdCallModelImpl instance = new ColdCallModelImpl();
    }

    public static ColdCallModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        String json = MyGson.toJson(params);
        // Calls the same saveSignRecord endpoint that ClockInSubModelImpl uses, without logging
        // the parameters first.
        mClient.saveSignRecord(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
