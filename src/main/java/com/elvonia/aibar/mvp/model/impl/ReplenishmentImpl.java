/*
 * Implements the Default1Model load contract for replenishment, choosing between two MallRequest
 * endpoints by the role stored in SPUtils. The params map is serialized to JSON once, and the same
 * string goes to whichever call is chosen. The request runs on the io scheduler and results reach
 * the observer on the Android main thread.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.ResponseBody;

public class ReplenishmentImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public ReplenishmentImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static ReplenishmentImpl getInstance() {
        return ReplenishmentImpl.ReplenishmentImplHolder.instance;
    }

    private static class ReplenishmentImplHolder {

        public static final ReplenishmentImpl instance = new ReplenishmentImpl();
    }

    /**
     * 补货员角色调用提醒补货接口，其他角色调用补货接口
     */
    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        String json = MyGson.toJson(params);
        // The agentLevel preference defaults to an empty string, so a user with no stored level
        // never matches the replenisher label and falls through to getReplacement.
        if(SPUtils.getData("agentLevel","").toString().equals("补货员")){
            mClient
                    .remindReplenisher(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }else {
            mClient
                    .getReplacement(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }
}
