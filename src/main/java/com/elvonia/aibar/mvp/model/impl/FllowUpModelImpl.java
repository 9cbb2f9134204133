/*
 * Sends the saveSignRecord request of MallRequest: load converts the argument map with MyGson and
 * subscribes the listener, with IO-scheduler work and main-thread callbacks. getInstance gives the
 * single shared instance.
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

public class FllowUpModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Initialized on the first getInstance call by JVM class initialization, which runs once.
     */
    private static class SingletonHolder {
        public static final FllowUpModelImpl instance = new FllowUpModelImpl();
    }

    public static FllowUpModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Fulfils Default1Model.load; the listener is a raw Observer, so its element type is
     * unchecked.
     */
    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.saveSignRecord(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
