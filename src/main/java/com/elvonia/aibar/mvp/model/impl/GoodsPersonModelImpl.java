/*
 * Fetches merchant information by sending the caller's parameter map as JSON to selectMerchantInfo
 * and passing the response body to the observer. The request runs on the IO scheduler, callbacks
 * arrive on the Android main thread, and the MallRequest client is created once in the
 * constructor.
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

public class GoodsPersonModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public GoodsPersonModelImpl() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Loading this holder on the first getInstance call creates the one shared instance.
     */
    private static class SingletonHolder {
        public static final GoodsPersonModelImpl instance = new GoodsPersonModelImpl();
    }

    //获取单例对象
    public static GoodsPersonModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Serializing happens on the calling thread. subscribeOn moves the subscription, and the
        // work done on subscribe, to the IO scheduler.
        String json = MyGson.toJson(params);
        mClient.selectMerchantInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
