/*
 * Submits an order through the model from CompleteOrderModelImpl.getInstance() and turns the
 * response into a single view outcome. load sends the request map, logs the raw body and parses it
 * into SubmitOrderBean. A retCode of 0 calls subSuccess, 60 or 61 calls closeAPP with the server
 * message, and any other code or a null bean shows a toast. Each load passes the previous
 * Disposable to RxApiManager.cancel before it registers the new one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitOrderBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CompleteOrderModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICompleteOrderView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CompleteOrderPresenterImpl extends BasePresenter<ICompleteOrderView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel = CompleteOrderModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mcontext;

    public CompleteOrderPresenterImpl(ICompleteOrderView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(final HashMap<String, Object> request) {
        workListModel.load(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseData = "";
                try {
                    // A failed read is only printed; parsing still runs on whatever responseData
                    // holds at that point.
                    responseData = responseBody.string();
                    LogUtils.d("responseBody:" + responseData);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SubmitOrderBean bean = MyGson.fromJson(mcontext, responseData, SubmitOrderBean.class);
                if (getView() != null) {
                    // The checks run in a fixed order: a null bean first, then codes 60 and 61,
                    // then any other non-zero code. For example, retCode 61 with message m calls
                    // closeAPP(m) and shows no toast.
                    if (bean != null && bean.getRetCode() == 0) {

                        getView().subSuccess(bean);
                    } else {
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // On failure this method shows the exception message as a toast and closes
                // loading. OnSuccess leaves the closing to OnCompleted.
                if (getView() != null) {
                    getView().showToast(e.message);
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
                //将订阅者集合存起来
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
