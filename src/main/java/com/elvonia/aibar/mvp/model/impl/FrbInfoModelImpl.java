/*
 * Adds the stored token to the caller's parameters, serializes them to JSON and sends them through
 * the editRatio call of MallRequest. The response reaches the observer on the main thread. One
 * client, made in the constructor, serves every call on an instance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class FrbInfoModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public FrbInfoModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Holder class whose loading on first use of getInstance creates the single shared instance.
     */
    private static class SingletonHolder {
        public static final FrbInfoModelImpl instance = new FrbInfoModelImpl();
    }
     //获取单例对象
    public static FrbInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // This writes into the caller's own map, so the token stays there after the call and
        // replaces any token value the caller had set.
        params.put("token", SPUtils.getData("token",""));
        // Serializing only after the put is what gets the token into the request body.
        String json = MyGson.toJson(params);
        mClient.editRatio(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
