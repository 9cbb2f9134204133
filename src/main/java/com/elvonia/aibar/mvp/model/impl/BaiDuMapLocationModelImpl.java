/*
 * Adds the stored token to the caller's map, sends the map as JSON to queryBaiDuMapLocation, and
 * feeds the ResponseBody to the caller's Observer. A single instance, created on first use, owns
 * the MallRequest client.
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
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * String:百度商铺经纬度
 */


public class BaiDuMapLocationModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built once in the constructor. Through getInstance, every load shares this client.
     */
    private MallRequest mClient;

    public BaiDuMapLocationModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this once, when getInstance first reads the holder.
     */
    private static class SingletonHolder {
        public static final BaiDuMapLocationModelImpl instance = new BaiDuMapLocationModelImpl();
    }

    public static BaiDuMapLocationModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The network call is made on Schedulers.io(), and callback is invoked on the Android main
     * thread, where it may update views.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        // Changes the caller's map, so param must be non-null and mutable, and a token it already
        // holds is replaced by the stored one.
        param.put("token", SPUtils.getData("token", ""));
        //请求参数的强转
        String json = MyGson.toJson(param);
        //发起请求
        mClient.queryBaiDuMapLocation(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
