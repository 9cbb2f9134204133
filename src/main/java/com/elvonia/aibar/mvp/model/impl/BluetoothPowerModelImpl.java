/*
 * Adds the stored token to the caller's map, sends the map as JSON to sendAIChargeRemind, and
 * passes the ResponseBody stream to the caller's Observer. A single instance, made on the first
 * getInstance call, holds the MallRequest client.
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
 * String:发送充电提醒
 */


public class BluetoothPowerModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built once in the constructor. Every load on the shared instance reuses it.
     */
    private MallRequest mClient;

    public BluetoothPowerModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this initializer once, on first getInstance.
     */
    private static class SingletonHolder {
        public static final BluetoothPowerModelImpl instance = new BluetoothPowerModelImpl();
    }

    public static BluetoothPowerModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        // Mutates the caller's map, so param must be non-null and mutable, and a token already in
        // it is replaced. The request then runs on Schedulers.io(), with callback on the main
        // thread.
        param.put("token", SPUtils.getData("token", ""));

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.sendAIChargeRemind(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
