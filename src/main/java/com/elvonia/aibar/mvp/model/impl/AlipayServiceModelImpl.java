/*
 * Requests the Alipay order of an order: load sends the params as JSON through createOrder on the
 * IO scheduler and hands the raw answer to the Observer on the main thread.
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

/**
 * Asks the back end to create the Alipay order of an order (createOrder); the answer carries the
 * order string handed to the Alipay client.
 */
public class AlipayServiceModelImpl implements Default1Model<ResponseBody> {
    /**
     * The field initializer builds the client when the holder creates the shared instance on the
     * first getInstance call.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final AlipayServiceModelImpl instance = new AlipayServiceModelImpl();
    }

    public static AlipayServiceModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        // The JSON string is built on the caller's thread; only the network call runs on the IO
        // scheduler.
        mClient.createOrder(MyGson.toJson(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
