/*
 * Fetches commodity details. load turns the caller's parameter map into JSON, calls
 * MallRequest.queryCommodityDetails and subscribes the observer. The request runs on the IO
 * scheduler, and results or errors arrive on the Android main thread.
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

public class RWstatictisModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final RWstatictisModelImpl instance = new RWstatictisModelImpl();
    }

    public static RWstatictisModelImpl getInstance() {
        return RWstatictisModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        // Nothing is added to the map, so the request JSON holds exactly the caller's entries, and
        // a new request goes out on every load call.
        mClient.queryCommodityDetails(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
}
