/*
 * Sends the caller's parameter map to the transUniTransferByLkl endpoint of MallRequest as one
 * JSON string and hands the reply to the given Observer on the Android main thread. Callers share
 * the one instance that getInstance returns.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.google.gson.Gson;
import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class DepositInfo2ModelImpl implements Default1Model<okhttp3.ResponseBody> {
    /**
     * Created once in the constructor and reused by every load call on this instance.
     */
    private MallRequest mClient;

    public DepositInfo2ModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DepositInfo2ModelImpl getInstance() {
        return DepositInfo2ModelImpl.SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the shared instance
     * is built lazily and exactly once.
     */
    private static class SingletonHolder {
        public static final DepositInfo2ModelImpl instance = new DepositInfo2ModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The log text comes from a new Gson, while the request body below comes from MyGson, so
        // two separate serializers produce the logged text and the sent text.
        LogUtils.e("params==" + new Gson().toJson(params));

        String param1 = MyGson.toJson(params);
        mClient.transUniTransferByLkl(param1)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
