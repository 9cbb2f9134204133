package com.elvonia.aibar.core.converter;

import com.elvonia.aibar.core.ActionOfUrl;
import com.elvonia.aibar.core.net.httputil.OkHttpUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit services (MallRequest and the others) against the mall's base address, with
 * the RxJava 2 call adapter, over OkHttpUtil's client.
 */
public class ServiceGenerator {

    /**
     * System property: an address such as http://127.0.0.1:8080/ on this machine. When it is set,
     * every request the app's clients send goes to its scheme, host and port instead of the
     * address the code names, keeping its path (mall calls keep sharedb_ims/...). Unset, the code's
     * own addresses are used.
     */
    public static final String BASE_URL_PROPERTY = "aibar.baseUrl";

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = build(ActionOfUrl.getURL(ActionOfUrl.JsonAction.GET_URL, ""));
        }
        return retrofit;
    }

    static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtil.getInstance().getmOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
