/*
 * Sends a request through the OrderYhModelImpl model and routes the reply to an IOutOrderListView.
 * load hands the caller's parameter map and the lifecycle provider to the model together with an
 * anonymous Observer. That observer reads the response body as text, parses it into a
 * SubmitCallBean and picks one view callback from its retCode. The disposable field persists
 * across calls, so each new subscription first passes the previous one to RxApiManager.cancel.
 * Every callback checks the view for null before touching it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderYhModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OrderYhPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = OrderYhModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Latest subscription reported through OnDisposable; each load replaces it, so only the newest
     * one is held here.
     */
    private Disposable disposable;

    /**
     * Passed to MyGson.fromJson whenever a reply is parsed.
     */
    private Context mcontext;

    public OrderYhPresenterImpl(IOutOrderListView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Kept so every load gives the model the same lifecycle provider that the base class
        // received.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String strBody = "";
                // If reading the body throws, the exception is only printed and parsing still runs
                // on strBody as it was initialised.
                try {
                    strBody = responseBody.string();
                    LogUtils.d("responseBody:" + strBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean checkInBean = MyGson.fromJson(mcontext, strBody, SubmitCallBean.class);
                // With no view attached, the parsed bean is simply dropped.
                if (getView() != null) {
                    if (checkInBean != null) {
                        // Three outcomes: retCode 0 goes to showSuccess, 60 or 61 goes to closeAPP
                        // with the server message, and any other code is shown as a toast; for
                        // example, retCode 5 toasts its retMessage.
                        if (checkInBean.getRetCode() == 0) {
                            getView().showSuccess(checkInBean);
                        } else {
                            if (checkInBean.getRetCode() == 60 || checkInBean.getRetCode() == 61) {

                                getView().closeAPP(checkInBean.getRetMessage());

                            } else {
                                getView().showToast(checkInBean.getRetMessage());
                            }
                        }
                    } else {
                        // Reached when parsing yields null; the toast says the system returned
                        // abnormal data.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // OnSuccess never closes the loading indicator; it is closed here on failure
                    // or in OnCompleted.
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
                // Cancel the previous subscription before storing and registering the new one, so
                // overlapping loads leave only the latest one tracked by this presenter.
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
