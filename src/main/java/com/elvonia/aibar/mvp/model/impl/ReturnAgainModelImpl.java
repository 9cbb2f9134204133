/*
 * Implements the Default1Model load contract for resubmitting a goods return. load serializes the
 * params map to JSON with MyGson and sends it through the commodityReturnAgain call of a
 * MallRequest client built once per instance. The request is subscribed on the io scheduler, and
 * the result is delivered to the observer on the Android main thread. getInstance returns one
 * instance that the nested holder class creates on first use.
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

public class ReturnAgainModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReturnAgainModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReturnAgainModelImpl getInstance() {
        return ReturnAgainModelImpl.ReturnAgainModelImplHolder.instance;
    }

    private static class ReturnAgainModelImplHolder {

        public static final ReturnAgainModelImpl instance = new ReturnAgainModelImpl();
    }

    /**
     * 再次退货
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .commodityReturnAgain(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
