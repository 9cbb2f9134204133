/*
 * Requests the data behind selectCommPlan. load serialises the parameters to JSON, runs
 * MallRequest.selectCommPlan on the IO scheduler and hands the result to the observer on the
 * Android main thread.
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

public class PlatformSchemeModel  implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);


    private static class SingletonHolder {
        public static final PlatformSchemeModel instance = new PlatformSchemeModel();
    }

    public static PlatformSchemeModel getInstance() {
        return PlatformSchemeModel.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        // This observeOn overload passes delayError false, so an error reaches the observer
        // without waiting behind queued items. It also sets a buffer of 120 for items awaiting the
        // main thread.
        mClient.selectCommPlan(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(),false,120).subscribe(observer);
    }
}
