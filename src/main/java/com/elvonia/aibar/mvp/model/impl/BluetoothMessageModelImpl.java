/*
 * Removes boardType from the caller's map, serializes the remainder to JSON, and sends it to
 * getReplaceCodeRJ when boardType is "5" or to BluetoothMessage otherwise. The ResponseBody stream
 * goes to the caller's Observer on the Android main thread. One instance, created on first use,
 * owns the client.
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


public class BluetoothMessageModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public BluetoothMessageModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final BluetoothMessageModelImpl instance = new BluetoothMessageModelImpl();
    }

    public static BluetoothMessageModelImpl getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {
        String boardType ="";
        try {
             // A non-String value makes this cast throw, so remove is skipped, the exception is
             // dropped, and the entry goes out in the JSON.
             boardType = (String) param.get("boardType");
             // Taken out so only the real request fields are serialized. The caller's map is
             // changed by this.
             param.remove("boardType");
        } catch (Exception e) {

        }

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        if("5".equals(boardType)){
            // "5".equals tolerates a null boardType. For example, {mac:"x", boardType:"5"} sends
            // {"mac":"x"} here, while a missing boardType or "2" takes the BluetoothMessage
            // branch.
            mClient.getReplaceCodeRJ(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);

        }else{
            // Same scheduling as the other branch: the request runs on Schedulers.io(), and
            // callback runs on the main thread.
            mClient.BluetoothMessage(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }

    }
}
