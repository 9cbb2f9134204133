/*
 * Serializes the caller's map to JSON, sends it to getResetCodeRJ, and hands the ResponseBody
 * stream to the caller's Observer. The map is sent without any added fields.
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
 * String:智能货柜初始化
 */


public class BluetoothResetCodeModelImpl implements Default1Model<ResponseBody> {
    /**
     * Created in the constructor and shared through the getInstance object.
     */
    private MallRequest mClient;

    public BluetoothResetCodeModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM creates this instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BluetoothResetCodeModelImpl instance = new BluetoothResetCodeModelImpl();
    }

    public static BluetoothResetCodeModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * param is sent as given. The call is made on Schedulers.io(), and callback runs on the
     * Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getResetCodeRJ(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
    }


}
