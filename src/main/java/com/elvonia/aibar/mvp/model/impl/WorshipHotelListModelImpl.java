/*
 * Queries the worship hotel list. load turns the parameter map into JSON and passes it to the
 * client's selectWorshipHotel call, subscribed on the IO scheduler. The Observer receives the
 * result on the Android main thread.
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

public class WorshipHotelListModelImpl implements Default1Model<ResponseBody> {

    /**
     * Client built once per instance and used by every load call on it.
     */
    private MallRequest mClient;

    public WorshipHotelListModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    public static WorshipHotelListModelImpl getInstance() {
        return WorshipHotelListModelImpl.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call, when the JVM initializes this holder.
         */
        public static final WorshipHotelListModelImpl instance = new WorshipHotelListModelImpl();
    }

    @Override
    public void load(Map<String, Object> params,LifecycleProvider lifecycleProvider, Observer observer) {
        // Whatever paging or filter keys the caller supplies are sent as is.
        String data = MyGson.toJson(params);
        mClient.selectWorshipHotel(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
