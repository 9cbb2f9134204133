/*
 * Sends one request through the sendMessage call of a MallRequest client. load turns the caller's
 * parameter map into a JSON string, runs the call on the I/O scheduler and hands the result to the
 * caller's observer on the Android main thread.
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

public class MesCodeModelImpl implements Default1Model<ResponseBody> {
    public static MesCodeModelImpl getInstance() {
        return MesCodeModelImpl.SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(params);
        mClient.sendMessage(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Holder idiom: the instance is built only when getInstance first touches this class, and JVM
     * class initialization makes that happen exactly once, even across threads.
     */
    private static class SingletonHolder {
        public static final MesCodeModelImpl instance = new MesCodeModelImpl();
    }
}
