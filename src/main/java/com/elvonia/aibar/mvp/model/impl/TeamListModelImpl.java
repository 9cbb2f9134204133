/*
 * Wraps a MallRequest client, built by ServiceGenerator in the constructor, behind the
 * Default1Model<ResponseBody> interface and offers a shared instance through getInstance.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import okhttp3.ResponseBody;

public class TeamListModelImpl implements Default1Model<ResponseBody> {
    private MallRequest mClient;

    public TeamListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static TeamListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the shared instance is
     * built lazily and its creation needs no locking.
     */
    private static class SingletonHolder {
        public static final TeamListModelImpl instance = new TeamListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider lifecycleProvider, Observer observer) {

    }
}
