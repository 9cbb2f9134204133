/*
 * Queries equipment through one of two endpoints, picked by a control key in the parameter map.
 * load reads the "cztype" value and removes it from the caller's map so it is not sent. It then
 * serialises the rest to JSON and calls selectDeliverEquip when the value is "select", otherwise
 * checkEquipment. Both requests run on the IO scheduler and report to the observer on the main
 * thread.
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

public class OutEquipListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient  = ServiceGenerator.createService(MallRequest.class);

    private static class SingletonHolder {
        public static final OutEquipListModelImpl instance = new OutEquipListModelImpl();
    }

    public static OutEquipListModelImpl getInstance() {
        return OutEquipListModelImpl.SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycle, Observer observer) {
        String type ="";
        // A missing key leaves type null, so checkEquipment is used. A non-String value makes the
        // cast throw before remove runs, so type stays empty and the key is still sent.
        try {
             type = (String) params.get("cztype");
            params.remove("cztype");
        }catch (Exception e){

        }
        String json = MyGson.toJson(params);
        if ("select".equals(type)){
            mClient.selectDeliverEquip(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }else {
            mClient.checkEquipment(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }

    }
}
