/*
 * Fetches data through MallRequest.getAlipayInfo: load serializes the parameter map to a JSON
 * string with MyGson and subscribes the caller's Observer to the call. The request runs on the io
 * scheduler and the Observer is called on the Android main thread, so it may update views
 * directly. The shared instance comes from a lazily loaded holder class.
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

public class TXTypeModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public TXTypeModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TXTypeModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final TXTypeModelImpl instance = new TXTypeModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.getAlipayInfo(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
