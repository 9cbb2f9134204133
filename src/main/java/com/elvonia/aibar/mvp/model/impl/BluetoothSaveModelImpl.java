/*
 * Sends the caller's map as JSON to saveAICode and passes the ResponseBody stream to the caller's
 * Observer. The map is serialized exactly as supplied.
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
 * String:保存货柜编码
 */


public class BluetoothSaveModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built in the constructor. Callers of getInstance share this client.
     */
    private MallRequest mClient;

    public BluetoothSaveModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this once, when getInstance is first called.
     */
    private static class SingletonHolder {
        public static final BluetoothSaveModelImpl instance = new BluetoothSaveModelImpl();
    }

    public static BluetoothSaveModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Does not alter param. The network call runs on Schedulers.io(), and callback is invoked on
     * the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.saveAICode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
