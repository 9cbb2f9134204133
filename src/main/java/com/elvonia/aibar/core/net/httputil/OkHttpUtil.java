package com.elvonia.aibar.core.net.httputil;

import com.elvonia.aibar.core.converter.ServiceGenerator;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one OkHttp client. When the system property ServiceGenerator.BASE_URL_PROPERTY is set,
 * each request is sent to the scheme, host and port it names, keeping the request's path.
 */
public class OkHttpUtil {

    private static OkHttpUtil instance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtil() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(toSetAddress(chain.request())))
                .build();
    }

    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Posts the parameters as one JSON object and returns the answer's text. A failed answer (not
     * 2xx) throws an IOException naming its status.
     */
    public String doPost(String url, Map<String, String> params) throws IOException, JSONException {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .build();
        try (Response response = mOkHttpClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }

    private static Request toSetAddress(Request request) {
        String base = System.getProperty(ServiceGenerator.BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return request;
        }
        HttpUrl to = HttpUrl.get(base);
        HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
        return request.newBuilder().url(url).build();
    }
}
