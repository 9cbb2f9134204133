/*
 * Drives three Oth-suffixed mall service calls, for updating, fetching and deleting entries, each
 * through the same pipeline. A method turns its parameter map into a single JSON string and hands
 * it to the MallRequest method of the same name. It subscribes on an IO thread so no network work
 * runs on the UI thread, then switches back to the Android main thread before the observer sees
 * any result. All calls share the one client held by the lazily created singleton.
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

public class CommoditySpecificationsInfoOthModelImpl {

    private MallRequest mClient;

    public CommoditySpecificationsInfoOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * In the holder idiom, the JVM builds the instance when getInstance first touches this class.
     * It does so once and thread-safely, with no locking in getInstance itself.
     */
    private static class SingletonHolder {
        public static final CommoditySpecificationsInfoOthModelImpl instance =
                new CommoditySpecificationsInfoOthModelImpl();
    }

    public static CommoditySpecificationsInfoOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 竞品调价
     */
    public void updateCommoditySpecificationOth(Map<String, Object> paramMap,
                                                LifecycleProvider lifecycle,
                                                Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // subscribeOn may sit anywhere in the chain and still moves the request itself to the IO
        // pool.
        mClient.updateCommoditySpecificationOth(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取竞品信息
     */
    public void getCommoditySpecifitionsOth(Map<String, Object> paramMap,
                                            LifecycleProvider lifecycle,
                                            Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.getCommoditySpecifitionsOth(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除竞品
     */
    public void deleteCommoditySpecifitionOth(Map<String, Object> paramMap,
                                              LifecycleProvider lifecycle,
                                              Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.deleteCommoditySpecifitionOth(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
