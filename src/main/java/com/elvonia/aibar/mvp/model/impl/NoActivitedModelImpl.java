/*
 * Fetches data through the getTeamInfo call of a MallRequest client for the single shared
 * instance. load serializes the map to JSON, performs the request on the I/O scheduler and
 * delivers the response to the observer on the Android main thread.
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
import okhttp3.ResponseBody;

import java.util.Map;

public class NoActivitedModelImpl  implements Default1Model<ResponseBody> {
    public static NoActivitedModelImpl getInstance() {
        return SingletonHolder.instance;
    }
    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    @Override
    public void load(Map<String, Object> beanRequest, LifecycleProvider lifecycleProvider, Observer observer) {
        // Here the map arrives named beanRequest and its JSON is named parameter, the reverse of
        // the other models' naming. The flow is unchanged.
        String parameter = MyGson.toJson(beanRequest);

        mClient.getTeamInfo(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class SingletonHolder {
        public static final NoActivitedModelImpl instance = new NoActivitedModelImpl();
    }
}
