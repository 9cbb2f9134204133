/*
 * Picks one of two MallRequest list queries per call: load pulls a "cztype" entry out of the
 * parameter map, serializes what remains, and calls selectOrderManage when cztype equals "manage",
 * otherwise selectOrder. Results reach the caller's Observer on the Android main thread.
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

public class OrderOutManageListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public OrderOutManageListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final OrderOutManageListModelImpl instance = new OrderOutManageListModelImpl();
    }

    public static OrderOutManageListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callBack) {
        // cztype 只用于选择接口，不随请求发送
        String cztype = "";
        try {
            // The caller's map is changed in place. A non-String value fails the cast, so cztype
            // stays "" and the key stays in params and is serialized; a missing key gives null.
            cztype = (String) params.get("cztype");
            params.remove("cztype");
        } catch (Exception e) {
        }

        String request = MyGson.toJson(params);
        // Example: {cztype="manage", page=1} sends only page=1 to selectOrderManage; null, "" or
        // any other cztype goes to selectOrder.
        if("manage".equals(cztype)){
            mClient.selectOrderManage(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }else {
            mClient.selectOrder(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callBack);
        }

    }

}
