/*
 * Sends a request through the OrderYjfhModelImpl model and delivers the reply to an
 * IOutOrderListView as an OrderOutStoreBeans object. load gives the model the caller's map, the
 * lifecycle provider and an anonymous Observer; on success the observer reads and logs the body,
 * parses it and calls either closeAPP or showAllMes. Failures toast the exception message. The
 * disposable field carries the last subscription between calls so each new one cancels it first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderYjfhModelImpl;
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

public class OrderYjfhPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = OrderYjfhModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Holds the subscription from the latest OnDisposable so the next load can cancel it.
     */
    private Disposable disposable;

    /**
     * Context required by MyGson.fromJson.
     */
    private Context mcontext;

    public OrderYjfhPresenterImpl(IOutOrderListView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Same provider the base class holds; reused on every model call.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String strBody = "";
                // If reading fails, the exception is printed and parsing proceeds on strBody's
                // initial value.
                try {
                    strBody = responseBody.string();
                    LogUtils.d("responseBody:" + strBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OrderOutStoreBeans checkInBean = MyGson.fromJson(mcontext, strBody, OrderOutStoreBeans.class);
                // Nothing is shown when the view is gone.
                if (getView() != null) {
                    if (checkInBean != null) {
                        // retCode 60 or 61 leads to closeAPP with retMessage; every other code,
                        // zero or not, passes the whole bean to showAllMes.
                        if (checkInBean.getRetCode() == 60 || checkInBean.getRetCode() == 61) {
                            getView().closeAPP(checkInBean.getRetMessage());
                        } else {
                            getView().showAllMes(checkInBean);
                        }
                    } else {
                        // Parse returned null, so a generic abnormal-data toast is shown instead.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // The loading indicator is closed on failure here and on completion below,
                    // never in OnSuccess.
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
                // Cancel the old subscription, then store and register the new one; repeated loads
                // keep only the newest here.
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
