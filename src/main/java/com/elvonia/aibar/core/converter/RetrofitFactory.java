package com.elvonia.aibar.core.converter;

import com.elvonia.aibar.core.ActionOfUrl;

/**
 * The APIFunction upload service, on the upload host (ActionOfUrl.HOST3); the base-address setting
 * of ServiceGenerator applies here too.
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    private final APIFunction api;

    private RetrofitFactory() {
        api = ServiceGenerator.build(ActionOfUrl.HOST3).create(APIFunction.class);
    }

    public static synchronized RetrofitFactory getInstence() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public APIFunction API() {
        return api;
    }
}
