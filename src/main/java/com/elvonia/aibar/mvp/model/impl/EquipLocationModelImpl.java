/*
 * Calls the selectReplenisher request of MallRequest: the map given to load becomes one string
 * through MyGson, and the caller's listener receives the response on the Android main thread. A
 * single instance, reached by getInstance, holds the client.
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

public class EquipLocationModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    /**
     * Holder class: its static field is initialized once, on first access from getInstance.
     */
    private static class SingletonHolder {
        public static final EquipLocationModelImpl instance = new EquipLocationModelImpl();
    }

    public static EquipLocationModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Implements Default1Model, whose listener parameter is a raw Observer here.
     */
    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        String jsonStr = MyGson.toJson(args);
        mClient.selectReplenisher(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
