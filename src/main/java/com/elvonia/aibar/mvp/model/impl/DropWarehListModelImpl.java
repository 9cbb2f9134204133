/*
 * Requests the commodity price record list. The map is serialized to JSON and passed to
 * selectCommodityPriceRecord, and the reply is observed on the main thread by the caller's
 * Observer. Callers obtain the shared instance through getInstance.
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
 * 退库--商品价格记录列表
 */
public class DropWarehListModelImpl implements Default1Model<okhttp3.ResponseBody> {

    private MallRequest mClient;

    public DropWarehListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static DropWarehListModelImpl getInstance() {
        return DropWarehListModelImpl.SingletonHolder.instance;
    }

    /**
     * The holder defers creating the instance until getInstance first runs and creates it only
     * once.
     */
    private static class SingletonHolder {
        public static final DropWarehListModelImpl instance = new DropWarehListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Every key the caller put in the map, whatever its value type, ends up in this one JSON
        // string, which is the only argument MallRequest receives.
        String param1 = MyGson.toJson(params);
        mClient.selectCommodityPriceRecord(param1)
                .subscribeOn(Schedulers.io())  // 在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(observer);
    }
}
