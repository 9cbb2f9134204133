/*
 * Sends the personageIsCommodity request for Default1Model callers: the parameter map is
 * serialized to JSON, the call runs on the io scheduler, and the observer receives the response on
 * the Android main thread.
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
 * 编辑商品
 */
public class SpreadingIsCommodityModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SpreadingIsCommodityModel() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SpreadingIsCommodityModel instance = new SpreadingIsCommodityModel();
    }

    public static SpreadingIsCommodityModel getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        // All request content comes from mapParam; this model adds nothing to it, unlike the
        // models that insert a stored token.
        String json = MyGson.toJson(mapParam);
        mClient.personageIsCommodity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
