/*
 * Sends bank-card requests for the agent: load posts the params as JSON to updatePmsQualification,
 * and unBindBankCard posts them to unBindBankCard. Both subscribe on the IO scheduler and deliver
 * to the given Observer on the Android main thread, so the callback may touch views.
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

/**
 * 保存银行卡信息(updatePmsQualification)，解绑银行卡(unBindBankCard)
 */
public class AddCardInfoModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public AddCardInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the shared instance
     * and its MallRequest client are built lazily.
     */
    private static class SingletonHolder {
        public static final AddCardInfoModelImpl instance = new AddCardInfoModelImpl();
    }

    public static AddCardInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {
        mClient.updatePmsQualification(MyGson.toJson(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same pipeline as load; only the endpoint differs.
     */
    public void unBindBankCard(Map<String, Object> param, LifecycleProvider lifecycleProvider, Observer callback) {
        mClient.unBindBankCard(MyGson.toJson(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
