/*
 * Wraps seven mall service calls used around warehousing, covering stock-in and stock-out lists,
 * store lists, equipment transfer and stock-in details. Every method follows one pattern:
 * serialize the parameter map to a JSON string, pass it to a MallRequest method, subscribe on an
 * IO thread and deliver the reply to the observer on the Android main thread. All of them share
 * the single client of the lazily created singleton, and no method depends on another having run
 * first.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class CommodityWarehousingListModelImpl {

    /**
     * A single client built in the constructor and shared by all seven methods.
     */
    private MallRequest mClient;

    public CommodityWarehousingListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CommodityWarehousingListModelImpl instance =
                new CommodityWarehousingListModelImpl();
    }

    public static CommodityWarehousingListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 获取商品入库列表
     */

    public void getCommodityWarehousing(Map<String, Object> paramMap,
                                        LifecycleProvider lifecycle,
                                        Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.getCommodityWarehousing(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The public name differs from the client call, since this method reaches getAgentStoreList.
     */
    public void getStoreList(Map<String, Object> paramMap,
                             LifecycleProvider lifecycle,
                             Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.getAgentStoreList(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 库管员获取设备的列表
    public void get11(Map<String, Object> paramMap,
                      LifecycleProvider lifecycle,
                      Observer observer) {
        // Backed by the client's getStoreManagementList call.
        String paramString = MyGson.toJson(paramMap);
        mClient.getStoreManagementList(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
    下级配送列表
     */


    public void getLowerLevelList(Map<String, Object> paramMap,
                                  LifecycleProvider lifecycle,
                                  Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Backed by getMoveReceiveStoreList, whose name does not match getLowerLevelList.
        mClient.getMoveReceiveStoreList(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
    库管 商品出库列表
     */


    public void goodsOutStock(Map<String, Object> paramMap,
                              LifecycleProvider lifecycle,
                              Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // goodsOutStock reaches the client's getOutOfWarehouse call.
        mClient.getOutOfWarehouse(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Unlike the list methods, this sends a transfer request. The observer gets the server's
     * answer, success or error, on the main thread.
     */
    public void transferEquipment(Map<String, Object> paramMap,
                                  LifecycleProvider lifecycle,
                                  Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.transferEquipment(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*
    入库详情数据
     */

    public void commodityWarehouse(HashMap<String, Object> paramMap,
                                   LifecycleProvider lifecycle,
                                   Observer<ResponseBody> observer) {
        // This is the only method here that takes a HashMap and an Observer typed to ResponseBody.
        // It serializes and dispatches exactly like the others, so callers holding a plain Map
        // must pass a HashMap.
        String paramString = MyGson.toJson(paramMap);
        mClient.commodityWarehouse(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
