/*
 * Saves or updates an address through one load method. A "type" entry is taken out of the map, and
 * the rest is serialized to JSON. A type of "update" calls updateAddress and any other value calls
 * saveAddress, with the result observed on the main thread by the caller's Observer.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class EditAddressModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public EditAddressModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static EditAddressModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM creates this instance once, the first time getInstance reads the holder.
     */
    private static class SingletonHolder {
        public static final EditAddressModelImpl instance = new EditAddressModelImpl();
    }


    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String type = "";
        try{
            // A missing key gives null, and the save branch follows. A value that is not a String
            // throws on the cast, leaving type as "" and the "type" entry still in the map, so it
            // is serialized into the saveAddress body.
            type = (String) params.get("type");
            // Removing the flag keeps it out of the JSON sent to either endpoint.
            params.remove("type");
        }catch (Exception e){

        }

        String param = MyGson.toJson(params);
        // "update".equals handles a null type without throwing and routes it to saveAddress.
        if ("update".equals(type)){
            LogUtils.e("more======================");
            mClient.updateAddress(param)
                    .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                    .subscribe(observer);
        }else {
            mClient.saveAddress(param)
                    .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                    .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                    .subscribe(observer);
        }
    }
}
