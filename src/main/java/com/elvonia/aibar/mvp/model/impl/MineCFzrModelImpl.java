/*
 * Submits a request through the updateAgentQualifi call of a MallRequest client. load serializes
 * the caller's map to a JSON string, performs the call off the main thread on the I/O scheduler
 * and passes the outcome to the supplied observer on the Android main thread.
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

public class MineCFzrModelImpl implements Default1Model<ResponseBody> {
    public static MineCFzrModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Serialization runs synchronously on the calling thread, before the call is scheduled
        // onto an I/O thread. Changes made to the map after load returns are therefore not sent.
        String beanRequest = MyGson.toJson(params);
        mClient.updateAgentQualifi(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final MineCFzrModelImpl instance = new MineCFzrModelImpl();
    }
}
