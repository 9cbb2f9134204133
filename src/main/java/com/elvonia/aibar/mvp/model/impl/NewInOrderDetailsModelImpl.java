/*
 * Wraps four order requests on one MallRequest client: detail through selectAgentOrderInfo,
 * confirmation through confirmOrder, cancellation through unsubscribeOrder and refund through
 * applyRefund. Each method serializes its map to JSON, subscribes on the I/O scheduler and
 * delivers to its observer on the Android main thread. The last three use the same calls as
 * NewInOrderListModelImpl, so the detail and list models send identical requests for those
 * actions.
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

public class NewInOrderDetailsModelImpl {
    public static NewInOrderDetailsModelImpl getInstance() {
        return SingletonHolder.instance;
    }

    private MallRequest mClient = ServiceGenerator.createService(MallRequest.class);

    public void getOrderDetails(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.selectAgentOrderInfo(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same confirmOrder call as the order list model. A change to that call's parameters
     * affects both models.
     */
    public void confirmReceive(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.confirmOrder(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancellation goes through unsubscribeOrder, not a call named after cancelling. Searches for
     * the server request should look under that name.
     */
    public void cancleOrder(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.unsubscribeOrder(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asynchronous like the others. A refreshed detail view should be requested from the
     * observer's callback, not right after this call returns.
     */
    public void applyRefund(Map<String, Object> map, LifecycleProvider lifecycleProvider, Observer observer) {
        String beanRequest = MyGson.toJson(map);
        mClient.applyRefund(beanRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private static class SingletonHolder {
        public static final NewInOrderDetailsModelImpl instance = new NewInOrderDetailsModelImpl();
    }
}
