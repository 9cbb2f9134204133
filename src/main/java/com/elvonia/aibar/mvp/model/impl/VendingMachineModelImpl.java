/*
 * Fetches an equipment's commodity list and changes commodity quantities through a MallRequest
 * client. Both methods serialize the caller's map to JSON and pass it to one client call. The
 * response goes to the given Observer on the Android main thread, while the request itself runs on
 * the IO scheduler.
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

public class VendingMachineModelImpl {

    /**
     * One client per instance, reused by both requests.
     */
    private MallRequest mClient;

    public VendingMachineModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static VendingMachineModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built lazily when getInstance first loads this holder class.
         */
        public static final VendingMachineModelImpl instance = new VendingMachineModelImpl();
    }

    /**
     * 功能: 获取智能设备商品列表
     */
    public void getVendingMachineInfo(Map<String, Object> params, final LifecycleProvider cycleProvider, final Observer observer) {
        String data = MyGson.toJson(params);
        mClient.getEquipmentCommoditys(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 功能: 智能设备增减商品数量
     */
    public void reduceOrAddCommodity(Map<String, Object> params, final LifecycleProvider cycleProvider, final Observer observer) {
        // The map is serialized whole; no key is added or removed before sending.
        String data = MyGson.toJson(params);
        mClient.reduceOrAddCommodity(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
