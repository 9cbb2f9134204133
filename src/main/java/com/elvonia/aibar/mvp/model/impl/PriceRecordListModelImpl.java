/*
 * Loads commodity price records. load serialises the parameter map to JSON with MyGson and sends
 * it through MallRequest.selectCommodityPriceRecord on the IO scheduler. The ResponseBody or error
 * is passed to the observer on the Android main thread.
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

public class PriceRecordListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    /**
     * Created once by the JVM when getInstance first reads it, so all callers share this model.
     */
    private static class SingletonHolder {
        public static final PriceRecordListModelImpl instance = new PriceRecordListModelImpl();
    }

    public static PriceRecordListModelImpl getInstance() {
        return PriceRecordListModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.selectCommodityPriceRecord(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
