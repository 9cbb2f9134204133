/*
 * Implements Default1Model for the getQuerySaleData endpoint. load serializes the parameter map
 * with MyGson, sends the JSON string through the MallRequest client on the io scheduler, and
 * passes the response to the observer on the Android main thread. Callers share one instance
 * through getInstance.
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
 * 门店销售统计
 */
public class SaleDataModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public SaleDataModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The nested holder is initialized only when getInstance first reads it, so the instance and
     * its client are created once, on first use.
     */
    private static class SingletonHolder {
        public static final SaleDataModelImpl instance = new SaleDataModelImpl();
    }

    public static SaleDataModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle,
                     Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.getQuerySaleData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
