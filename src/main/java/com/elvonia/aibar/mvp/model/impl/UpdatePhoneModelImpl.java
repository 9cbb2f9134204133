/*
 * Sends a mobile-phone update through MallRequest.updateMobilePhone. load serializes the parameter
 * map to JSON and subscribes the caller's Observer, running the call on the io scheduler and the
 * callbacks on the Android main thread. UpdatePhonePresenterImpl takes the shared instance from
 * getInstance and passes its HashMap parameters to it.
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

public class UpdatePhoneModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public UpdatePhoneModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UpdatePhoneModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final UpdatePhoneModelImpl instance = new UpdatePhoneModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        // No token is added here, unlike in the token-adding models, so callers supply every field
        // themselves.
        String paramStr =MyGson.toJson(params);
        mClient.updateMobilePhone(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
