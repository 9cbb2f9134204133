/*
 * Groups six MallRequest calls behind one shared instance. They are a goods list from
 * getPersonageCommodity, a store list requested by both getStoreList and get11, the move-receive
 * store list, an out-of-warehouse request and transferEquipment. Each method converts the caller's
 * map to JSON, issues its call on the io scheduler and delivers the result to the observer on the
 * Android main thread. The methods keep no state apart from the client, so the class itself
 * imposes no calling order.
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
 * 更换机器列表
 */
public class StockStoreListModelImpl {

    private MallRequest mClient;

    public StockStoreListModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Initialized only on the first getInstance call, so the shared instance and its client are
     * built lazily, once.
     */
    private static class SingletonHolder {
        public static final StockStoreListModelImpl instance = new StockStoreListModelImpl();
    }

    public static StockStoreListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    public void getGoodsList(Map<String, Object> mapParam, LifecycleProvider cycle,
                             Observer observer) {
        String json = MyGson.toJson(mapParam);
        // getGoodsList is served by the getPersonageCommodity endpoint.
        mClient.getPersonageCommodity(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public void getStoreList(Map<String, Object> mapParam, LifecycleProvider cycle,
                             Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    public void get11(Map<String, Object> mapParam, LifecycleProvider cycle,
                      Observer observer) {
        String json = MyGson.toJson(mapParam);
        // get11 sends exactly the same getStoreManagementList request as getStoreList, so for the
        // same map the two issue identical calls.
        mClient.getStoreManagementList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取转移门店
     */
    public void getLowerLevelList(Map<String, Object> mapParam, LifecycleProvider cycle,
                                  Observer observer) {
        String json = MyGson.toJson(mapParam);
        // getLowerLevelList reads its list from getMoveReceiveStoreList.
        mClient.getMoveReceiveStoreList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 给下级门店出库
     */
    public void goodsOutStock(Map<String, Object> mapParam, LifecycleProvider cycle,
                              Observer observer) {
        String json = MyGson.toJson(mapParam);
        // goodsOutStock issues the getOutOfWarehouse call with the map sent unchanged.
        mClient.getOutOfWarehouse(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    public void transferEquipment(Map<String, Object> mapParam, LifecycleProvider cycle,
                                  Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.transferEquipment(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
