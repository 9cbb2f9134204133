/*
 * Implements Default1Model<ResponseBody>.load for replacement records. The params map is turned
 * into a string by MyGson.toJson, sent to MallRequest.getReplacementRecord on the io scheduler,
 * and the result is delivered to the caller's Observer on the main thread. getInstance returns one
 * lazily created shared instance.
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

public class ReplacementRecordImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public ReplacementRecordImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplacementRecordImpl getInstance() {
        return ReplacementRecordImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Unlike the red-packet models, this uses the plain observeOn, which falls back to
        // RxJava's default buffer size and also passes an error on without delay.
        mClient.getReplacementRecord(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private static class SingletonHolder {
        public static final ReplacementRecordImpl instance = new ReplacementRecordImpl();
    }
}
