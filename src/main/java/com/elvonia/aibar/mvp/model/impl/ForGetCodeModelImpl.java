/*
 * Requests getVerified from MallRequest: load serializes the argument map with MyGson, runs the
 * call on the IO scheduler and delivers the response to the listener on the Android main thread.
 * getInstance returns one shared instance that owns the client.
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

public class ForGetCodeModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final ForGetCodeModelImpl instance = new ForGetCodeModelImpl();
    }

    public static ForGetCodeModelImpl getInstance() {
        // Qualified access to the nested holder; it reads the same lazily created field as an
        // unqualified reference would.
        return ForGetCodeModelImpl.SingletonHolder.instance;
    }


    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.getVerified(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
