/*
 * Submits a password check. load converts the parameter map to JSON and sends it through
 * MallRequest.verPassword, with the request made on the IO scheduler and the observer's callbacks
 * run on the Android main thread. No token is added here, so the JSON carries only what the caller
 * put in the map.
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

public class PasswordModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final PasswordModelImpl instance = new PasswordModelImpl();
    }

    public static PasswordModelImpl getInstance() {
        return PasswordModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.verPassword(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
}
