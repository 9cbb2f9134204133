/*
 * Sends the querySign request: load puts the stored token into the caller's map, serializes the
 * map to JSON and runs the call on the io scheduler, handing the response to the observer on the
 * Android main thread.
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
 * 福利签到
 */
public class SignModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SignModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SignModelImpl instance = new SignModelImpl();
    }

    public static SignModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Because the token is written into mapParam, calling load twice with the same map sends the
     * token read at the second call, and the map keeps that token afterwards.
     */
    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        //获取储存的值
        mapParam.put("token", SPUtils.getData("token",""));
        String json = MyGson.toJson(mapParam);
        mClient.querySign(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
