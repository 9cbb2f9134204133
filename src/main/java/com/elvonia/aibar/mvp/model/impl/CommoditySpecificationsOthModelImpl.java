/*
 * Fetches the Oth variant of the commodity specification list from the mall service. A single
 * lazily built instance owns the MallRequest client. Its one method turns the parameter map into a
 * JSON string, runs the request on an IO thread and hands the reply to the observer on the Android
 * main thread.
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

public class CommoditySpecificationsOthModelImpl {

    private MallRequest mClient;

    public CommoditySpecificationsOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CommoditySpecificationsOthModelImpl instance =
                new CommoditySpecificationsOthModelImpl();
    }

    public static CommoditySpecificationsOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /*
    获取商品列表(竞品)
     */

    public void getCommoditySpecifitionsListOth(Map<String, Object> paramMap,
                                                LifecycleProvider lifecycle,
                                                Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // observeOn comes after subscribeOn so that only delivery to the observer runs on the main
        // thread, not the request.
        mClient.getCommoditySpecifitionsListOth(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
