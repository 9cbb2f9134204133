/*
 * Sends the caller's parameter map as one JSON string to the getCheckIdNumber call of MallRequest
 * and passes the response to the given observer. The client is built once in the constructor and
 * reused by every load call on that instance, and getInstance hands out one shared instance.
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

public class ForgetTradePassModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public ForgetTradePassModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM loads this holder, and so builds the shared instance, only when getInstance first
     * reads it.
     */
    private static class SingletonHolder {
        public static final ForgetTradePassModelImpl instance = new ForgetTradePassModelImpl();
    }

    public static ForgetTradePassModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The whole map becomes a single JSON string argument, so keys and values go out exactly
        // as the caller put them in.
        String json = MyGson.toJson(params);
        // The request is subscribed on the IO scheduler, and the observer is called back on the
        // Android main thread.
        mClient.getCheckIdNumber(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
