/*
 * Fetches the agent's information: load serializes the params to JSON, sends them through
 * getAgentInfo on the IO scheduler and delivers the raw ResponseBody to the Observer on the main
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

/**
 * 获取代理商信息
 */
public class AgentInfoModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public AgentInfoModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    /**
     * Lazily created shared instance: the holder class is initialized on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        public static final AgentInfoModelImpl instance = new AgentInfoModelImpl();
    }

    public static AgentInfoModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> params,
                     LifecycleProvider lifecycleProvider, Observer observer) {
        // Serialized on the calling thread, before subscribeOn moves the network call to the IO
        // scheduler.
        String json = MyGson.toJson(params);
        mClient.getAgentInfo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
