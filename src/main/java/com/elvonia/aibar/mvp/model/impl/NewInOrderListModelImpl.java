/*
 * Loads the order list through selectAgentOrderList and offers confirmOrder, unsubscribeOrder and
 * applyRefund on the same client. Each method serializes its map to JSON, runs the request on the
 * I/O scheduler and notifies its observer on the Android main thread. The methods keep no shared
 * state besides the client, so a list reload started after an action may finish before that action
 * does.
 */
package com.elvonia.aibar.mvp.model.impl;

import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class NewInOrderListModelImpl {
    public static NewInOrderListModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    public void getInOrderList(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.selectAgentOrderList(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The same confirmOrder request as in the order details model.
     */
    public void confirmReceive(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.confirmOrder(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancels through the unsubscribeOrder call. The method name and the request name differ.
     */
    public void cancleOrder(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.unsubscribeOrder(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns before the refund request completes. A follow-up reload should start from the
     * observer's callback.
     */
    public void applyRefund(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.applyRefund(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private static class SingletonHolder {
        public static final NewInOrderListModelImpl instance = new NewInOrderListModelImpl();
    }
}
