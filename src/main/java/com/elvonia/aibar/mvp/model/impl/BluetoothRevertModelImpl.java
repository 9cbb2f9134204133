/*
 * Turns the caller's map into JSON, sends it to BluetoothRevert, and delivers the ResponseBody to
 * the caller's Observer. No token or other field is added to the map.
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
 * String:蓝牙设备还原
 */


public class BluetoothRevertModelImpl implements Default1Model<ResponseBody> {
    /**
     * Made once in the constructor. Loads on the shared instance reuse it.
     */
    private MallRequest mClient;

    public BluetoothRevertModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BluetoothRevertModelImpl instance = new BluetoothRevertModelImpl();
    }

    public static BluetoothRevertModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Leaves param unchanged. The request runs on Schedulers.io(), and results reach callback on
     * the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.BluetoothRevert(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
