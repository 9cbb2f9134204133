/*
 * Turns the caller's map into JSON and sends it to getBanleanceInfo, with the ResponseBody stream
 * going to the caller's Observer. Nothing is added to the map, so the body holds exactly what
 * param holds.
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
 * String:获取账户余额
 */


public class BanlenceInfoModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built in the constructor and reused by every load on the shared instance.
     */
    private MallRequest mClient;

    public BanlenceInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BanlenceInfoModelImpl instance = new BanlenceInfoModelImpl();
    }

    public static BanlenceInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * param is serialized as given. The call runs on Schedulers.io(), and callback is invoked on
     * the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.getBanleanceInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
