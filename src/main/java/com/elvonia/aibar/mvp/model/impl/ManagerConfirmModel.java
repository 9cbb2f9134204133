/*
 * Queries commodity orders via MallRequest queryCommOrder through the Default1Model load method.
 * Unlike the plain models, it observes results on the Android main thread with delayError set to
 * false and a buffer of 120. An error is therefore delivered without waiting behind queued items.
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

public class ManagerConfirmModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ManagerConfirmModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final ManagerConfirmModel instance = new ManagerConfirmModel();
    }

    public static ManagerConfirmModel getInstance() {
        return ManagerConfirmModel.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observerWeChat) {
        String mapJson = MyGson.toJson(map);
        // In the chain below, the extra observeOn arguments let up to 120 items be buffered ahead
        // of the main thread before the Observer consumes them.
        mClient.queryCommOrder(mapJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(observerWeChat);
    }
}
