/*
 * Runs a condition query through MallRequest.qryCondition. load first puts the stored token into
 * the caller's map, then serialises the whole map to JSON and sends it on the IO scheduler. The
 * result is delivered to the observer on the Android main thread.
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

import java.util.Map;

import okhttp3.ResponseBody;

public class QryConditionModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final QryConditionModelImpl instance = new QryConditionModelImpl();
    }

    public static QryConditionModelImpl getInstance() {
        return QryConditionModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        // The map is changed in place, so a caller reusing it keeps the token, and any earlier
        // "token" entry is overwritten.
        params.put("token", SPUtils.getData("token", ""));
        String json = MyGson.toJson(params);
        mClient.qryCondition(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
