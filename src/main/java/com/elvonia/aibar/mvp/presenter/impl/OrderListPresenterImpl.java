/*
 * Loads the purchase order list through the order-list model and turns each reply into a call on
 * the view. load hands the request map and the lifecycle provider to the model with an Observer.
 * OnSuccess reads the body as text, parses it into OrderListInfoBean and branches on the retcode.
 * OnFail shows layout 2 and closes the loading indicator, and OnCompleted also closes it.
 * OnDisposable swaps the stored subscription for the newest one. Every callback checks getView()
 * for null first, so a reply that arrives with no view attached changes nothing.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OrderListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 进货订单页面接口
 */
public class OrderListPresenterImpl extends BasePresenter<IOrderListView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Subscription of the newest load, replaced in OnDisposable after the previous one is handed
     * to RxApiManager.cancel.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Taken from OrderListModelImpl.getInstance() and used only through the Default1Model
     * interface.
     */
    private Default1Model workListModel = OrderListModelImpl.getInstance();

    /**
     * Passed to MyGson.fromJson on every parse.
     */
    private Context mcontext;

    public OrderListPresenterImpl(IOrderListView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        // Kept apart from the base class so that load can pass it to the model on each request.
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * Retcode 0 with orders shows them; retcode 0 with none, and retcode 2, show layout 1; a
     * failed request shows layout 2. Codes 60 and 61 call closeAPP, any other code shows the
     * server's message.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                OrderListInfoBean beanResult = null;
                String responseStr = "";
                try {
                    // An IOException here is only printed, and parsing still runs on the initial
                    // value of responseStr.
                    responseStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Any parse exception leaves beanResult null, which leads to the "系统返回数据异常!"
                    // toast below.
                    beanResult = MyGson.fromJson(mcontext, responseStr, OrderListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            // For example, retcode 0 with an empty order list shows layout 1, the
                            // same page as retcode 2.
                            if (!ToolUtil.isEmpty(beanResult.getOrderList())) {
                                getView().showInfo(beanResult.getOrderList());
                            } else {
                                getView().showlayout(1);
                            }
                        } else if (beanResult.getRetCode() == 2) {
                            getView().showlayout(1);
                        } else if (beanResult.getRetCode() == 60 || beanResult.getRetCode() == 61) {
                            getView().closeAPP(beanResult.getRetMessage());
                        } else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // OnSuccess never calls closeLoading, so the loading indicator is closed on
                    // the success path here.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The earlier disposable goes to RxApiManager.cancel before d replaces it and is
                // added, so both the field and the manager follow the newest load.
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
