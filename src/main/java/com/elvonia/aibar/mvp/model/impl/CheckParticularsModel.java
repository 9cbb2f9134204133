/*
 * Calls MallRequest.getqueryBill with the caller's map serialized by MyGson.toJson. The request
 * runs on the io scheduler and the reply goes to the caller's observer on the Android main thread.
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

/**
 * 查看详情请求数据的类
 *
 * */
public class CheckParticularsModel implements Default1Model<ResponseBody>{

    private MallRequest mClient;

    public CheckParticularsModel() {
        this.mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Gives back the one instance SingletonHolder creates on the first call.
     */
    public static CheckParticularsModel getInstance() {
        return CheckParticularsModel.SingletonHolder.instance;
    }

    /**
     * Same path as CheckDataModelImpl.load, so whichever class a caller picks, the map alone
     * decides what is fetched.
     */
    @Override
    public void load(Map<String, Object> entity, LifecycleProvider provider, Observer observer) {
        String s = MyGson.toJson(entity);
        mClient.getqueryBill(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final CheckParticularsModel instance = new CheckParticularsModel();
    }

}
