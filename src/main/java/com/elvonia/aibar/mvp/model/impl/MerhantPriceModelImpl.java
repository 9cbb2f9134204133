/*
 * Requests merchant commodity pricing through MallRequest toMerchantcommodityPriced and implements
 * Default1Model. load serializes the map with MyGson, runs the request on the IO scheduler and
 * delivers the ResponseBody to the Observer on the Android main thread.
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

public class MerhantPriceModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public MerhantPriceModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The holder class defers building the instance and its client until getInstance is first
     * called.
     */
    private static class SingletonHolder {
        public static final MerhantPriceModelImpl instance = new MerhantPriceModelImpl();
    }

    public static MerhantPriceModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        // Values are sent as they are, and no defaults are added.
        String mapJson = MyGson.toJson(map);
        mClient.toMerchantcommodityPriced(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
