/*
 * Posts the caller's parameters to the out-of-warehouse query. load turns the map into a JSON
 * string with MyGson and hands it to MallRequest.getOutOfWarehouse. The request runs on the IO
 * scheduler, and its ResponseBody or error reaches the observer on the Android main thread.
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

import okhttp3.ResponseBody;

public class OutCommodityGoodsModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    /**
     * The JVM initialises this holder once, on the first getInstance call, so all callers share
     * one model and one MallRequest client.
     */
    private static class SingletonHolder {
        public static final OutCommodityGoodsModelImpl instance = new OutCommodityGoodsModelImpl();
    }

    public static OutCommodityGoodsModelImpl getInstance() {
        return OutCommodityGoodsModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.getOutOfWarehouse(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
