/*
 * load turns the caller's map into a string with MyGson.toJson and submits it through
 * MallRequest.updateReadState. The request itself runs on the io scheduler, and the caller's
 * observer sees the reply on the Android main thread.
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

public class ChangeMessageReadStateModelImpl implements Default1Model<ResponseBody> {

    /**
     * Assigned once in the constructor and shared by every load call made on this instance.
     */
    private MallRequest mClient;

    public ChangeMessageReadStateModelImpl() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ChangeMessageReadStateModelImpl getInstance() {
        return ChangeMessageReadStateModelImpl.SingletonHolder.instance;
    }

    /**
     * Each call makes its own subscription, so repeated calls send repeated requests.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.updateReadState(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final ChangeMessageReadStateModelImpl instance = new ChangeMessageReadStateModelImpl();
    }

}
