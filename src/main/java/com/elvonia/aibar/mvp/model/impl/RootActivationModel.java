/*
 * Provides the Default1Model load entry point behind a single instance that the nested holder
 * class creates on the first getInstance call. Its constructor builds a MallRequest client from
 * ServiceGenerator.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

import okhttp3.ResponseBody;

public class RootActivationModel implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    public RootActivationModel() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static RootActivationModel getInstance() {
        return RootActivationModel.LoginModelHolder.instance;
    }

    /**
     * Loaded by the JVM only when getInstance first reads instance, which makes creation lazy and
     * happen once.
     */
    private static class LoginModelHolder {

        public static final RootActivationModel instance = new RootActivationModel();
    }

    @Override
    public void load(Map<String, Object> params, LifecycleProvider provider, final Observer observer) {
        MyGson.toJson(params);
    }
}
