/*
 * Sends the two shop commodity-adjustment requests through a MallRequest client. Each method turns
 * the caller's parameter map into a JSON string and passes it to one client call. It subscribes
 * the given Observer, with the request run on the RxJava IO scheduler and results delivered on the
 * Android main thread. A single shared instance is reached through getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 自助商铺请求设备调商品操作
 */
public class VendingMachineChangeCommodityModelImpl {

    /**
     * Client built once per instance by ServiceGenerator and shared by both request methods.
     */
    private MallRequest mClient;

    public VendingMachineChangeCommodityModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static VendingMachineChangeCommodityModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call, when the JVM initializes this holder class.
         */
        public static final VendingMachineChangeCommodityModelImpl instance = new VendingMachineChangeCommodityModelImpl();
    }

    /**
     * 功能: 自助店铺商品调整接口
     */
    public void getSelfCommodityList(Map<String, Object> params, final LifecycleProvider cycleProvider, final Observer observer) {
        String data = MyGson.toJson(params);
        mClient.getSelfCommodityList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能: 平台商铺商品调整接口
     */
    public void getPlatformCommodityList(Map<String, Object> params, final LifecycleProvider cycleProvider, final Observer observer) {
        // Same flow as the self-shop call; only the client method differs.
        String data = MyGson.toJson(params);
        mClient.getPlatformCommodityList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
