/*
 * Implements the Default1Model load contract for choosing a role. load serializes the params map
 * to JSON with MyGson and sends it via MallRequest.selectRole. The request is subscribed on the io
 * scheduler and its result observed on the Android main thread, so the observer can update the UI.
 * The client is made once in the constructor, and getInstance returns a single lazily created
 * instance.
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

public class RoleInfoModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public RoleInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RoleInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {

        public static final RoleInfoModelImpl instance = new RoleInfoModelImpl();
    }

    /**
     * 选择角色
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .selectRole(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
