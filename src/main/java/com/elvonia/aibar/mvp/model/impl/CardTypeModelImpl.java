/*
 * Calls MallRequest.queryCardType: load serializes the caller's map with MyGson.toJson and
 * subscribes the caller's observer. The request runs on the io scheduler and the result arrives on
 * the Android main thread.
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

/**
 * Implementing Default1Model lets callers use this through the shared load signature, with
 * ResponseBody as the model's type argument.
 */
public class CardTypeModelImpl implements Default1Model<ResponseBody>{

    private MallRequest mClient;

    public CardTypeModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static CardTypeModelImpl getInstance() {
        return CardTypeModelImpl.SingletonHolder.instance;
    }

    /**
     * Any error from the request also reaches observer, on the main thread.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.queryCardType(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final CardTypeModelImpl instance = new CardTypeModelImpl();
    }

}
