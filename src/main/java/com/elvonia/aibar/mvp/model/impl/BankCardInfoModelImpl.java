/*
 * Sends the caller's map as JSON to queryBankCardInfo and delivers the ResponseBody to the
 * caller's Observer. No token is added here, so the body holds exactly what param holds.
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
 * String:银行卡信息查询
 */


public class BankCardInfoModelImpl implements Default1Model<ResponseBody> {
    /**
     * Created in the constructor. The shared getInstance object reuses it for each load.
     */
    private MallRequest mClient;

    public BankCardInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this once, on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final BankCardInfoModelImpl instance = new BankCardInfoModelImpl();
    }

    public static BankCardInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Serializes param without changing it, makes the request on Schedulers.io(), and calls
     * callback on the Android main thread.
     */
    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {

        //请求参数的强转
        String json = MyGson.toJson(param);

        //发起请求
        mClient.queryBankCardInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
