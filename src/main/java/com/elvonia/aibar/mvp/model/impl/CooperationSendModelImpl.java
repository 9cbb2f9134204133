/*
 * Calls the mall service's getCooperationSend endpoint for an observer the caller supplies. A
 * single instance, built lazily by the holder class, owns the MallRequest client. The method
 * serializes the parameter map to JSON, runs the request on an IO thread and delivers the reply on
 * the Android main thread.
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

public class CooperationSendModelImpl {

    private MallRequest mClient;

    public CooperationSendModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final CooperationSendModelImpl instance =
                new CooperationSendModelImpl();
    }

    public static CooperationSendModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 生产 待发货订单
     */

    public void getCooperationSend(Map<String, Object> paramMap,
                                   LifecycleProvider lifecycle,
                                   Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        // Results and errors both reach the observer only after the switch back to the main
        // thread.
        mClient.getCooperationSend(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
