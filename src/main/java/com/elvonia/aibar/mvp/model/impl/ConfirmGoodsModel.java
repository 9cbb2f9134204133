/*
 * Loads data through the client's selectAgentCommPlan call and hands it to the caller's observer.
 * A lazily created singleton owns the MallRequest client. load serializes the parameter map to
 * JSON and runs the request on an IO thread.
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

public class ConfirmGoodsModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ConfirmGoodsModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final ConfirmGoodsModel instance =
                new ConfirmGoodsModel();
    }

    public static ConfirmGoodsModel getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> paramMap,
                     LifecycleProvider lifecycle,
                     Observer observer) {
        String paramString = MyGson.toJson(paramMap);
        mClient.selectAgentCommPlan(paramString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false,120)
                .subscribe(observer);
    }


}
