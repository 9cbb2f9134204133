/*
 * Requests getCommPlanDetail. load serializes the map to JSON, subscribes on the io scheduler and
 * observes on the main thread with a buffer size of 120, then hands the result to the observer. A
 * lazily created singleton is reached through getInstance.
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
 * 获取方案详情
 */
public class SchemeDetailsModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SchemeDetailsModel() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SchemeDetailsModel instance = new SchemeDetailsModel();
    }

    public static SchemeDetailsModel getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        // Because delayError is false, an error goes to the observer at once, and any items still
        // waiting in the buffer are dropped.
        mClient.getCommPlanDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(observer);

    }
}
