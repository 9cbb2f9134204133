/*
 * Sends a return-approval query: the map becomes one JSON string for queryReturnApproval, and the
 * response is observed on the main thread by the caller's Observer. A single lazily created
 * instance is shared through getInstance.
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

/**
 * 退库--审批
 */
public class DropWarehSPListModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public DropWarehSPListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DropWarehSPListModelImpl getInstance() {
        return DropWarehSPListModelImpl.SingletonHolder.instance;
    }

    /**
     * Initialized by the JVM only on the first getInstance call, so exactly one instance exists
     * per class load.
     */
    private static class SingletonHolder {
        public static final DropWarehSPListModelImpl instance = new DropWarehSPListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The map is read as is; nothing is added or removed before serialization.
        String param1 = MyGson.toJson(params);
        mClient.queryReturnApproval(param1)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
