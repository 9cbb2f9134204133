/*
 * Sends the request map to MallRequest commodityIsDeliver as a Default1Model. load turns the map
 * into JSON with MyGson, subscribes on the IO scheduler and observes on the Android main thread
 * with default buffering. The Observer's callbacks therefore run on the UI thread.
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
import okhttp3.ResponseBody;

import java.util.Map;

/***
 * 现货是否出货
 */
public class ManagerIsDeliverModel implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public ManagerIsDeliverModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final ManagerIsDeliverModel instance = new ManagerIsDeliverModel();
    }

    public static ManagerIsDeliverModel getInstance() {
        return ManagerIsDeliverModel.SingletonHolder.instance;
    }

    /**
     * The Observer is subscribed directly without wrapping, so it receives the stream's events
     * unchanged.
     */
    @Override
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observerWeChat) {
        String mapJson = MyGson.toJson(map);
        mClient.commodityIsDeliver(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observerWeChat);
    }
}
