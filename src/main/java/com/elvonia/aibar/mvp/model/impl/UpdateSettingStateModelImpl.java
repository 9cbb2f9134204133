/*
 * Updates a message state through MallRequest.updateMessageState: load serializes the parameter
 * map to a JSON string with MyGson and subscribes the caller's Observer. The call runs on the io
 * scheduler and the callbacks on the Android main thread, so the Observer may update views
 * directly.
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

public class UpdateSettingStateModelImpl  implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public UpdateSettingStateModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static UpdateSettingStateModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    /**
     * The holder is loaded on the first getInstance call, so the shared instance is created lazily
     * without explicit locking.
     */
    private static class SingletonHolder {
        public static final UpdateSettingStateModelImpl instance = new UpdateSettingStateModelImpl();
    }
    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider,
                     Observer observer) {
        String paramStr = MyGson.toJson(params);
        mClient.updateMessageState(paramStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
