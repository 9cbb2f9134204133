/*
 * Fetches data through the getMineInfo call of a MallRequest client. The single shared instance
 * serializes the caller's map to JSON, issues the request on the I/O scheduler and reports back
 * through the caller's observer.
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

public class MineInfoModelImpl implements Default1Model<ResponseBody> {
    public static MineInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(params);
        // subscribeOn moves the request onto the I/O pool, and observeOn switches delivery back to
        // the Android main thread, so the observer may update views directly.
        mClient.getMineInfo(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final MineInfoModelImpl instance = new MineInfoModelImpl();
    }
}
