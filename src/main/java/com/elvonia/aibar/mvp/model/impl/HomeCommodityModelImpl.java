/*
 * Wraps two MallRequest calls on one client: load fetches commodities through
 * getEquipmentCommoditys, and saveEquipBatteryValue posts through the endpoint of the same name.
 * Both turn the map into JSON, subscribe on the IO scheduler and call the observer back on the
 * main thread. The class implements no model interface, so callers use the concrete type.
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

public class HomeCommodityModelImpl {
    private MallRequest mClient;

    public HomeCommodityModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The shared instance is built on the first getInstance call, when this holder class loads.
     */
    private static class SingletonHolder {
        public static final HomeCommodityModelImpl instance = new HomeCommodityModelImpl();
    }

    //获取单例对象
    public static HomeCommodityModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each call makes its own subscription and sends its own request to the given observer.
     */
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.getEquipmentCommoditys(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Nothing is added here, so the value to save comes only from params.
     */
    public void saveEquipBatteryValue(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.saveEquipBatteryValue(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
