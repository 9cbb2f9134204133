/*
 * Implements Default1Model<ResponseBody>.load for red-packet queries. The params map is turned
 * into a string by MyGson.toJson and sent to MallRequest.queryRedPacket. The result is delivered
 * to the given Observer on the Android main thread. One shared instance is reached through the
 * lazily initialised holder class.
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

public class RedPacketModel implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public RedPacketModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RedPacketModel getInstance() {
        return RedPacketModel.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // Unlike the plain observeOn used in most of these models, delayError is false, so an
        // error is passed on at once even ahead of queued items, and up to 120 items are buffered
        // while the main thread catches up.
        mClient.queryRedPacket(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(callback);
    }

    private static class SingletonHolder {
        public static final RedPacketModel instance = new RedPacketModel();
    }
}
