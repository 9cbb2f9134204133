/*
 * Calls the mall service's getCooperationSendOth endpoint, the Oth counterpart of the plain
 * cooperation send request, for an observer the caller supplies. The lazily created singleton owns
 * one MallRequest client. The method serializes the parameter map to JSON, runs the request on an
 * IO thread and delivers the reply on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CooperationSendOthModelImpl {

    private MallRequest mClient;

    public CooperationSendOthModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CooperationSendOthModelImpl instance =
                new CooperationSendOthModelImpl();
    }

    public static CooperationSendOthModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 生产 待发货订单
     */

    public void getCooperationSendOth(Map<String, Object> paramMap,
                                      LifecycleProvider lifecycle,
                                      Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // The call is asynchronous, so the method returns before the request completes.
        mClient.getCooperationSendOth(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
