/*
 * Sends the equipmentReturn request of MallRequest: load turns the argument map into a string with
 * MyGson and subscribes the given listener to the result stream. One instance is shared through
 * getInstance, and its single client is used by every call.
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

public class EquimentReturnModelImpl implements Default1Model<ResponseBody> {

    /**
     * Built once when the instance is constructed and reused for each request.
     */
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Holder idiom: the JVM creates instance only when getInstance first touches this class.
     */
    private static class SingletonHolder {
        public static final EquimentReturnModelImpl instance = new EquimentReturnModelImpl();
    }

    public static EquimentReturnModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Overrides Default1Model.load; the listener is a raw Observer here, so the compiler does not
     * check its element type.
     */
    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.equipmentReturn(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
