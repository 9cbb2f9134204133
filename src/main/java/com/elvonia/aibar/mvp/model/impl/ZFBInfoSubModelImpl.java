/*
 * Sends one of two requests chosen by the "type" entry. load pulls the type out of the parameter
 * map and serializes the rest to JSON. It calls saveAuthCode when type is "save" and getUserInfo
 * otherwise, running on the IO scheduler and delivering to the Observer on the Android main
 * thread.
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

import java.util.Map;

import okhttp3.ResponseBody;

public class ZFBInfoSubModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ZFBInfoSubModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ZFBInfoSubModelImpl getInstance() {
        return ZFBInfoSubModelImpl.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final ZFBInfoSubModelImpl instance = new ZFBInfoSubModelImpl();
    }

    @Override
    public void load(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {

        String type = "";
        try {
            // A missing type yields null, and removing an absent key leaves the map as it was. A
            // non-String value throws ClassCastException before the remove, so type stays "" and
            // the entry is still serialized.
            type = (String) params.get("type");
            params.remove("type");
        }catch (Exception e){

        }

        String data = MyGson.toJson(params);

        // Calling equals on the literal covers a null type, which falls through to getUserInfo.
        // Example: {type=save, code=x} sends {code=x} to saveAuthCode.
        if ("save".equals(type)) {
            mClient.saveAuthCode(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            mClient.getUserInfo(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        }

    }
}
