/*
 * Implements Default1Model<ResponseBody>.load by turning the params map into a string with
 * MyGson.toJson and sending it to MallRequest.clickRedPacket. The response is delivered to the
 * given Observer on the Android main thread. The client is created once in the constructor, and
 * one shared instance comes from the lazy holder class.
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

public class RedPacketPoenModel implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public RedPacketPoenModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RedPacketPoenModel getInstance() {
        return RedPacketPoenModel.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer callback) {
        String param = MyGson.toJson(params);
        // As in RedPacketModel, observeOn runs with delayError false and a 120-item buffer. An
        // error therefore reaches the callback immediately rather than after the queued items.
        mClient.clickRedPacket(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), false, 120)
                .subscribe(callback);
    }

    private static class SingletonHolder {
        public static final RedPacketPoenModel instance = new RedPacketPoenModel();
    }
}
