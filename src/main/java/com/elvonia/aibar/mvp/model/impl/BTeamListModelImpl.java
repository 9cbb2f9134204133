/*
 * Adds the stored token to the caller's request map, sends the map as JSON to getReplenisherInfo,
 * and passes the ResponseBody stream to the caller's Observer. One instance, created on the first
 * getInstance call, holds the MallRequest client.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

/**
 * String:补货员列表
 */


public class BTeamListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public BTeamListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM runs this initializer once, on the first getInstance call, so every getInstance
     * caller shares one client.
     */
    private static class SingletonHolder {
        public static final BTeamListModelImpl instance = new BTeamListModelImpl();
    }

    public static BTeamListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The request runs on Schedulers.io() and callback runs on the Android main thread.
     * bindToLifecycle ends the stream when lifecycleProvider's lifecycle ends, so callback is not
     * reached after that.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        // Writes into the caller's map, so param must be non-null and mutable, and any token
        // already in it is overwritten.
        param.put("token", SPUtils.getData("token", ""));
        //请求参数的强转
        String json = MyGson.toJson(param);
        //发起请求
        mClient.getReplenisherInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(callback);
    }


}
