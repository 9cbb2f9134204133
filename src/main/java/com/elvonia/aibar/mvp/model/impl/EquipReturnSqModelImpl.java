/*
 * Fetches the myReturnList result of MallRequest through two entry points. load serves the
 * Default1Model interface with a raw Observer, while load1 takes an Observer typed to
 * ResponseBody; both serialize the map with MyGson and deliver on the Android main thread after
 * IO-scheduler work. One shared instance from getInstance owns the client.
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

public class EquipReturnSqModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipReturnSqModelImpl instance = new EquipReturnSqModelImpl();
    }

    public static EquipReturnSqModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.myReturnList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * Sends the same myReturnList request as load; only the listener's declared type differs, so
     * typed callers avoid a raw Observer.
     */
    public void load1(Map<String, Object> args, LifecycleProvider lifecycle, Observer<ResponseBody> listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.myReturnList(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
