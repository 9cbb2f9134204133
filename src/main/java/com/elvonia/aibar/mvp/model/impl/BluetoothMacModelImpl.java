/*
 * Takes boardType out of the caller's map, sends the rest as JSON, and picks the MallRequest call
 * by that value: "5" goes to getBlueToothId5, anything else to getBlueToothId. Either way the
 * ResponseBody stream reaches the caller's Observer on the Android main thread.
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
 * String:根据SN号来获取mac地址
 */


public class BluetoothMacModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public BluetoothMacModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final BluetoothMacModelImpl instance = new BluetoothMacModelImpl();
    }

    public static BluetoothMacModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {
        String boardType ="";
        // If the boardType value is not a String, the cast throws before remove, the exception is
        // ignored, boardType keeps its initial value, and the entry stays in param and in the
        // JSON.
        try {
            boardType = (String) param.get("boardType");
            // Removed so the selector is not sent in the request body, which also changes the
            // caller's map.
            param.remove("boardType");
        } catch (Exception e) {

        }

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        if("5".equals(boardType)){
            // "5".equals also covers a null boardType, as when the key is absent. For example,
            // {sn:"A1", boardType:"5"} sends {"sn":"A1"} here, while boardType "3", or no
            // boardType at all, goes to getBlueToothId.
            mClient.getBlueToothId5(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);

        }else{
            // Both branches use the same threading: the request runs on Schedulers.io(), and
            // callback runs on the main thread.
            mClient.getBlueToothId(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }
}
