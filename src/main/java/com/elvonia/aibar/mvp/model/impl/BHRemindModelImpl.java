/*
 * Loads replenishment reminders: load serializes the map to JSON, calls replenishmentRemindMessage
 * on the IO scheduler and passes the raw ResponseBody to the Observer on the main thread.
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

/**
 * Default1Model implementation whose load sends the map to replenishmentRemind_p1 (the replenishment reminders). Results arrive on the main thread.
 */
public class BHRemindModelImpl implements Default1Model<ResponseBody> {

    private MallRequest mClient;

    /**
     * Each instance builds its own client; getInstance returns the one shared instance the holder
     * creates on first use.
     */
    public BHRemindModelImpl() {
        mClient = ServiceGenerator.createService(MallRequest.class);
    }

    private static class SingletonHolder {
        public static final BHRemindModelImpl instance = new BHRemindModelImpl();
    }

    public static BHRemindModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void load(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        // The map is serialized on the caller's thread; only the network call moves to the IO
        // scheduler.
        mClient.replenishmentRemindMessage(MyGson.toJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
