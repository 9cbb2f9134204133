/*
 * Loads one purchase order through OrderDetailModelImpl behind the DefaultPresenter interface and
 * gives its order to IOrderDetailView. load sends the caller's map with an anonymous observer.
 * That observer reads the body, parses it into the nested OrderInfoResult rather than a shared
 * entity, and routes by retCode. Failure and completion close loading, and OnDisposable keeps the
 * latest subscription in disposable, cancelling the earlier one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOrderDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 进货订单详情接口: loads one order (selectAgentOrderInfo) and hands its orderInfo to the view.
 */
public class OrderDetailPresenterImpl extends BasePresenter<IOrderDetailView, LifecycleProvider> implements DefaultPresenter {

    /**
     * The selectAgentOrderInfo answer as this presenter reads it.
     */
    static class OrderInfoResult {
        /**
         * Package-private fields read directly by load, with no getters.
         */
        int retCode;
        String retMessage;
        PmsOrderItemBean orderInfo;
    }

    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Declared as Default1Model; load is the only method called on it here.
     */
    private Default1Model workListModel = OrderDetailModelImpl.getInstance();

    private Context mcontext;

    public OrderDetailPresenterImpl(IOrderDetailView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * Retcode 0 passes the order (null when the answer has none) to showInfo. Codes 60 and 61 call
     * closeAPP, any other code shows the server's message.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                OrderInfoResult beanResult = null;
                // Reading and parsing are wrapped separately: a read failure leaves the initial
                // text, and the second try catches any exception from the conversion.
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Catches Exception, not only IOException, so any exception thrown by the
                    // conversion also leaves beanResult null and shows the data error.
                    beanResult = MyGson.fromJson(mcontext, responseStr, OrderInfoResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        // For example, retCode 61 skips showInfo and calls closeAPP with
                        // retMessage, while retCode 5 shows retMessage as a toast.
                        if (beanResult.retCode == 0) {
                            getView().showInfo(beanResult.orderInfo);
                        } else if (beanResult.retCode == 60 || beanResult.retCode == 61) {
                            getView().closeAPP(beanResult.retMessage);
                        } else {
                            getView().showToast(beanResult.retMessage);
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Loading is closed here on failure, and in OnCompleted otherwise.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Each load cancels the subscription stored by the one before it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    @Override
    public void cancleLoad() {
    }
}
