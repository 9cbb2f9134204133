/*
 * Implements the Default1Model load contract for approving returns by forwarding to
 * MallRequest.returnApproval. The params map is serialized to JSON first, the call is subscribed
 * on the io scheduler, and its result is observed on the Android main thread, so the observer runs
 * on the UI thread. One instance, with its client created at construction, is made lazily through
 * the holder class behind getInstance.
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

public class ReturnModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReturnModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReturnModelImpl getInstance() {
        return ReturnModelImpl.ReturnModelImplHolder.instance;
    }

    private static class ReturnModelImplHolder {

        public static final ReturnModelImpl instance = new ReturnModelImpl();
    }

    /**
     * 退货审批
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        String json = MyGson.toJson(params);
        mClient
                .returnApproval(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
