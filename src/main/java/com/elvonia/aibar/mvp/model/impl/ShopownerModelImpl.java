/*
 * Sends the selectStoreOwner request for Default1Model callers: the parameter map becomes a JSON
 * string that goes through the MallRequest client on the io scheduler, and the result is delivered
 * to the observer on the Android main thread.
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
 * 查询店主门店
 */
public class ShopownerModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ShopownerModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The holder class delays building the singleton and its client until getInstance is first
     * called.
     */
    private static class SingletonHolder {
        public static final ShopownerModelImpl instance = new ShopownerModelImpl();
    }

    public static ShopownerModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.selectStoreOwner(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
