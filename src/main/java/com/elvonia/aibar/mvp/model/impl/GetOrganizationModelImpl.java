/*
 * Turns a parameter map into JSON and requests organization data through queryOrganization. The
 * network work runs on the IO scheduler and the result goes to the observer on the main thread.
 * The MallRequest client is made once per instance, and getInstance returns one shared instance.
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

public class GetOrganizationModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    /**
     * The constructor is public, so each new instance builds its own client; getInstance avoids
     * that by reusing the holder's instance.
     */
    public GetOrganizationModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final GetOrganizationModelImpl instance = new GetOrganizationModelImpl();
    }

    public static GetOrganizationModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // No keys are added or removed here, so the map is sent as given.
        String jsonParams=   MyGson.toJson(params);
        mClient.queryOrganization(jsonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
