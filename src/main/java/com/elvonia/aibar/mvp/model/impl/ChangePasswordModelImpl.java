/*
 * Passes the caller's map, serialized by MyGson.toJson, to MallRequest.modifyLoginPwd and
 * subscribes the caller's observer. The call runs on the io scheduler and the result is delivered
 * on the Android main thread.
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

public class ChangePasswordModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ChangePasswordModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Returns the SingletonHolder instance, created once on the first call; the public constructor
     * can still build others.
     */
    public static ChangePasswordModelImpl getInstance() {
        return ChangePasswordModelImpl.SingletonHolder.instance;
    }

    /**
     * The map goes out exactly as given, serialized whole; nothing here adds or checks fields.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.modifyLoginPwd(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final ChangePasswordModelImpl instance = new ChangePasswordModelImpl();
    }

}
