/*
 * Sends the setIsTop request: load turns the parameter map into JSON, runs the call through the
 * MallRequest client on the io scheduler, and gives the response to the observer on the Android
 * main thread.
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
 * 设置置顶
 */
public class SetIsTopModelImpl implements Default1Model<ResponseBody> {

    /**
     * Assigned once in the constructor; since getInstance returns one shared object, the same
     * client serves every setIsTop call made through it.
     */
    private MallRequest mClient;

    public SetIsTopModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final SetIsTopModelImpl instance = new SetIsTopModelImpl();
    }

    public static SetIsTopModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> mapParam, LifecycleProvider cycle, Observer observer) {
        String json = MyGson.toJson(mapParam);
        mClient.setIsTop(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
