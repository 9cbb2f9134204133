/*
 * Sends the caller's map as JSON to getReplaceCodeRJ every time, with the ResponseBody going to
 * the caller's Observer. Unlike the boardType-switching loads, no entry is removed, so a boardType
 * in param is sent as part of the body.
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
 * String:控制主板的Mac地址来实现对主板的通信
 */


public class BluetoothMessageRJModelImpl implements Default1Model<ResponseBody> {
    /**
     * Created in the constructor. The getInstance object shares it.
     */
    private MallRequest mClient;

    public BluetoothMessageRJModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BluetoothMessageRJModelImpl instance = new BluetoothMessageRJModelImpl();
    }

    public static BluetoothMessageRJModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

            // There is no branch here. The request runs on Schedulers.io(), and callback is
            // invoked on the Android main thread.
            mClient.getReplaceCodeRJ(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);

    }
}
