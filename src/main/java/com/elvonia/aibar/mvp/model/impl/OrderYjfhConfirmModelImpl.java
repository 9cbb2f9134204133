/*
 * Routes each load call to one of three MallRequest methods: an int "type" entry is removed from
 * the parameter map, the rest is serialized, and type selects platformDelivery, applyOrConfirm or
 * confirmDeliver. Every branch uses the same io-scheduler call and main-thread delivery to the
 * caller's Observer.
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
 * 物流发货确认
 */
public class OrderYjfhConfirmModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public OrderYjfhConfirmModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final OrderYjfhConfirmModelImpl instance = new OrderYjfhConfirmModelImpl();
    }

    public static OrderYjfhConfirmModelImpl getInstance() {
        return OrderYjfhConfirmModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        // type 只用于选择接口，不随请求发送
        int type = 0;
        try {
            // The cast unboxes only an Integer: a missing key throws and is caught, leaving type
            // 0; a Long or Double fails the cast, so type stays 0 and "type" remains in params and
            // is serialized.
            type = (int) params.get("type");
            params.remove("type");
        } catch (Exception e) {
        }

        String request = MyGson.toJson(params);
        // Examples: type=1 goes to platformDelivery, type=3 to applyOrConfirm; 0, 2 or any other
        // value, including the default after a failed read, goes to confirmDeliver.
        if (type == 1) {
            mClient.platformDelivery(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        } else if (type == 3) {
            mClient.applyOrConfirm(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        } else {
            mClient.confirmDeliver(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }
    }

}
