/*
 * Chooses between two endpoints using a type entry in the parameters: quaryPackPlan when it equals
 * dbph, and selectAgentCommPlan otherwise. The type entry is taken out of the map before the rest
 * is serialized, so it is not sent. Both paths run on the IO scheduler and deliver to the observer
 * on the main thread.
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

public class GoodsProgrammeModel implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public GoodsProgrammeModel() {
        // 获取Service
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final GoodsProgrammeModel instance = new GoodsProgrammeModel();
    }

    //获取单例对象
    public static GoodsProgrammeModel getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {
        // Starts empty, so if the cast below throws, the value stays empty and the else branch is
        // used.
        String type="";
        try {
            // An absent key gives null, which also leads to selectAgentCommPlan. A value that is
            // not a String throws ClassCastException before the remove, so that key stays in the
            // map and is serialized.
            type= (String) params.get("type");
            // Removal edits the caller's map, so calling again with the same map finds no type and
            // takes the else branch.
            params.remove("type");
        }catch (Exception e){
        }
        String json = MyGson.toJson(params);
        // equals is called on the literal, so a null type gives false instead of throwing.
        if ("dbph".equals(type)) {
            mClient.quaryPackPlan(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            // observeOn(scheduler, false, 120) turns off delayError, so an error reaches the
            // observer at once, ahead of any buffered items, and sets a 120-item buffer for the
            // hop to the main thread.
            mClient.selectAgentCommPlan(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), false, 120)
                    .subscribe(observer);
        }
    }
}
