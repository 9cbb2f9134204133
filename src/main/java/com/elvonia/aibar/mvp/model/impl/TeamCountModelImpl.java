/*
 * Requests counts through MallRequest.selectQuantity: load turns the parameter map into a JSON
 * string with MyGson and subscribes the caller's Observer. The call runs on the io scheduler and
 * the callbacks run on the Android main thread.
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

public class TeamCountModelImpl implements Default1Model<ResponseBody>{
    private MallRequest mClient;

    public TeamCountModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TeamCountModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which creates the shared
     * instance lazily and without locking; the public constructor still allows further instances.
     */
    private static class SingletonHolder {
        public static final TeamCountModelImpl instance = new TeamCountModelImpl();
    }


    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.selectQuantity(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
