/*
 * Fetches the agent's delivery addresses: load serializes the param map to JSON and sends it
 * through selectByAgentId, subscribing on the IO scheduler and passing the raw ResponseBody to the
 * Observer on the main thread.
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
 * 收货地址列表
 */
public class AddressListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    /**
     * Each instance creates its own MallRequest through ServiceGenerator; getInstance returns the
     * lazily built shared one.
     */
    public AddressListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final AddressListModelImpl instance = new AddressListModelImpl();
    }

    public static AddressListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap, LifecycleProvider lifecycle, Observer observer) {
        // The observer receives the unparsed body, so list decoding happens in the caller.
        mClient.selectByAgentId(MyGson.toJson(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
