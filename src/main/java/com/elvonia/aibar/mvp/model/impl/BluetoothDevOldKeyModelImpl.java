/*
 * Sends the caller's map as JSON to getDevOldKey and delivers the ResponseBody to the caller's
 * Observer. The map is serialized unchanged, so any needed token must already be in it.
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
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * String:获取设备旧密钥
 */


public class BluetoothDevOldKeyModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built in the constructor. The shared instance reuses it for each load.
     */
    private MallRequest mClient;

    public BluetoothDevOldKeyModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BluetoothDevOldKeyModelImpl instance = new BluetoothDevOldKeyModelImpl();
    }

    public static BluetoothDevOldKeyModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Does not modify param. The call runs on Schedulers.io(), and callback runs on the Android
     * main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getDevOldKey(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
