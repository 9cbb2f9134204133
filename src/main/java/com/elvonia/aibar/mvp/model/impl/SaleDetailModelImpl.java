/*
 * Sends the getQuerySaleDetail request for Default1Model callers: it serializes the map to JSON,
 * runs the call on the io scheduler and hands the response to the observer on the Android main
 * thread.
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

/**
 * 个人中心-销售详情
 */
public class SaleDetailModelImpl implements Default1Model<ResponseBody> {

    /**
     * Built in the constructor and reused by every load call on this instance.
     */
    private MallRequest mClient;

    public SaleDetailModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SaleDetailModelImpl instance = new SaleDetailModelImpl();
    }

    public static SaleDetailModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        // subscribeOn keeps the network work off the main thread, and observeOn moves the
        // observer's callbacks back onto it so they can update views.
        mClient
                .getQuerySaleDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
