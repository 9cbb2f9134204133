/*
 * Serializes the caller's map to JSON, sends it to queryBankInfo, and hands the ResponseBody
 * stream to the caller's Observer. The map is sent unchanged, with no token added.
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
 * String:银行信息查询
 */


public class BankListModelImpl implements Default1Model<ResponseBody> {
    /**
     * Made once per instance. Because getInstance returns one object, its callers share this
     * client.
     */
    private MallRequest mClient;

    public BankListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM creates this instance once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BankListModelImpl instance = new BankListModelImpl();
    }

    public static BankListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Leaves param untouched. The request runs on Schedulers.io(), and results reach callback on
     * the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.queryBankInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
