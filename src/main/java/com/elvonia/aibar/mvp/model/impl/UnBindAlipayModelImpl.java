/*
 * Sends an unbind request through MallRequest.unBindAlipay. load serializes the parameter map with
 * MyGson and subscribes the caller's Observer, with the call running on the io scheduler and the
 * Observer's callbacks on the Android main thread.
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

public class UnBindAlipayModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public UnBindAlipayModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UnBindAlipayModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final UnBindAlipayModelImpl instance = new UnBindAlipayModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // The map is sent as it stands, with nothing added here, so the caller must put in every
        // field the request needs, including any token.
        String paramStr = MyGson.toJson(params);
        mClient.unBindAlipay(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
