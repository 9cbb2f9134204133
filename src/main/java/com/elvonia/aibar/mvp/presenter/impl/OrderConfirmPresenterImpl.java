/*
 * Sends an order-confirm request through OrderConfirmModelImpl and reports the result to an
 * IOrderListView. load passes the params and the lifecycle provider to the model together with an
 * anonymous Observer. OnSuccess reads, logs and parses the body into a SubmitCallBean, then
 * chooses showSuccess, closeAPP or a toast from the retCode. It calls the same showSuccess view
 * method as OrderCancelPresenterImpl, so a view that uses both receives confirm and cancel results
 * through one method. The disposable field keeps the subscription of the latest request.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderConfirmModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OrderConfirmPresenterImpl extends BasePresenter<IOrderListView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Obtained through OrderConfirmModelImpl.getInstance() and held as the Default1Model
     * interface.
     */
    private Default1Model workListModel;
    /**
     * Subscription of the request now in flight; replaced in OnDisposable.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public OrderConfirmPresenterImpl(IOrderListView iOrderListView, LifecycleProvider lifecycle, Context mcontext) {
        super(iOrderListView, lifecycle);
        workListModel = OrderConfirmModelImpl.getInstance();
        mLifecycleProvider = lifecycle;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {

        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // 获取json字符串
                String resString = "";
                try {
                    // On an IOException the stack trace is printed, and resString keeps its empty
                    // value for the parse step.
                    resString = responseBody.string();

                    LogUtils.d("responseBody:" + resString);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SubmitCallBean confirmBean = null;
                // Parsed with the stored Context as MyGson's first argument; the bean is
                // null-checked before use.
                confirmBean = MyGson.fromJson(mcontext, resString, SubmitCallBean.class);


                if (getView() != null) {
                    // For example, retCode 0 passes the bean to showSuccess, retCode 60 passes
                    // retMessage to closeAPP, and retCode 7 shows retMessage as a toast.
                    if (confirmBean != null && confirmBean.getRetCode() == 0) {
                        getView().showSuccess(confirmBean);

                    } else {
                        // With no bean there is no server message, so a fixed data-error text is
                        // shown instead.
                        if (confirmBean == null) {
                            getView().showToast("系统返回数据异常");

                        } else if (confirmBean.getRetCode() == 60 || confirmBean.getRetCode() == 61) {
                            getView().closeAPP(confirmBean.getRetMessage());

                        } else {
                            getView().showToast(confirmBean.getRetMessage());
                        }
                    }
                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Besides the toast, failure closes the loading indicator, which OnSuccess
                    // never does.
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Runs after a finished request and closes the indicator that the success path
                // leaves open.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // cancel the previous request and track the new one
                RxApiManager.getInstance().cancel(disposable);
                // The new subscription is kept here only after the previous one has been
                // cancelled.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    @Override
    public void cancleLoad() {

    }
}
