/*
 * Binds an account through the client's bindAlipay call. load turns the parameter map into JSON,
 * runs the request on the IO scheduler and hands the response to the Observer on the Android main
 * thread.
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

public class ZFBbdModelImpl implements Default1Model<ResponseBody> {

    /**
     * Client created once per instance and reused by each load call.
     */
    private MallRequest mClient;

    public ZFBbdModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ZFBbdModelImpl getInstance() {
        return ZFBbdModelImpl.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built when getInstance first loads this holder class.
         */
        public static final ZFBbdModelImpl instance = new ZFBbdModelImpl();
    }

    @Override
    public void load(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
        // All keys the caller put in the map are sent; none are added or removed.
        String data = MyGson.toJson(params);
        mClient.bindAlipay(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
