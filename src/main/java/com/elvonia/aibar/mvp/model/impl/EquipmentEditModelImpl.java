/*
 * Submits an equipment edit through MallRequest.submitEquipEdit, adding the stored token to the
 * argument map before it is serialized with MyGson. The listener gets the response on the Android
 * main thread after IO-scheduler work.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.util.Map;

public class EquipmentEditModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final EquipmentEditModelImpl instance = new EquipmentEditModelImpl();
    }

    public static EquipmentEditModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> args, LifecycleProvider lifecycle, Observer listener) {
        // Writes into the caller's own map, replacing any token key already there; the map must
        // therefore accept put, and the token has to be added before the toJson step to be
        // included in the request.
        args.put("token", SPUtils.getData("token", ""));
        String jsonStr = MyGson.toJson(args);
        mClient.submitEquipEdit(jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
