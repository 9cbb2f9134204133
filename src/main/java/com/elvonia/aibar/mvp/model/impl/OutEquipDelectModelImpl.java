/*
 * Sends a delete-equipment request. load converts the parameter map to a JSON string and passes it
 * to MallRequest.deleteEquipment. The call is made on the IO scheduler and the observer is
 * notified on the Android main thread.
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

public class OutEquipDelectModelImpl implements Default1Model<ResponseBody> {
    /**
     * Built once with the single instance, so every load call goes through the same MallRequest
     * client.
     */
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final OutEquipDelectModelImpl instance = new OutEquipDelectModelImpl();
    }

    public static OutEquipDelectModelImpl getInstance() {
        return OutEquipDelectModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String json = MyGson.toJson(params);
        mClient.deleteEquipment(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
