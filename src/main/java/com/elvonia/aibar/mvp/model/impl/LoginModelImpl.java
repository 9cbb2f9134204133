/*
 * Sends login parameters to MallRequest login: load serializes the map with MyGson, runs the call
 * on the IO scheduler and delivers the ResponseBody to the Observer on the Android main thread. It
 * implements Default1Model, and the one instance from getInstance owns the service client.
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
 * 登陆Model
 */
public class LoginModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public LoginModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final LoginModelImpl instance = new LoginModelImpl();
    }

    public static LoginModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        // All credential fields are taken from the map as given; none are added or checked here.
        String mapJson = MyGson.toJson(map);
        mClient.login(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
