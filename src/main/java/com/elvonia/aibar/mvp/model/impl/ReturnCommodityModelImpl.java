/*
 * Implements the Default1Model load contract for submitting a goods return. load turns the params
 * map into a JSON string with MyGson and passes it to MallRequest.commodityReturn. subscribeOn(io)
 * keeps the network work off the main thread, and observeOn(mainThread) brings the outcome back to
 * the observer there. The MallRequest client is created in the constructor, and getInstance hands
 * out a single instance built lazily by the holder class.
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

public class ReturnCommodityModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReturnCommodityModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReturnCommodityModelImpl getInstance() {
        return ReturnCommodityModelImpl.ReturnCommodityModelImplHolder.instance;
    }

    private static class ReturnCommodityModelImplHolder {

        public static final ReturnCommodityModelImpl instance = new ReturnCommodityModelImpl();
    }

    /**
     * 商品退货
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .commodityReturn(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
