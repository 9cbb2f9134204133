/*
 * Requests bill data through the CheckDataModelImpl instance and hands the parsed result to an
 * ICheckDataView. load passes params, the lifecycle provider and an inline observer to the model.
 * OnSuccess reads the body and parses it into a BillInfoBean inside one try block. It then picks a
 * view call from the retCode. Failure and completion both close the loading indicator. Each new
 * subscription cancels the previous one through the disposable field and RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CheckDataModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICheckDataView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CheckDataPresenterImpl extends BasePresenter<ICheckDataView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Comes from CheckDataModelImpl.getInstance(); the presenter never issues the request itself.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Kept between loads so OnDisposable can cancel the earlier subscription.
     */
    private Disposable disposable;
    private Context mcontext;

    public CheckDataPresenterImpl(ICheckDataView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.workListModel = CheckDataModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String body = "";
                BillInfoBean billInfoBean = null;
                try {
                    body = responseBody.string();

                    // Parsing happens only when the read succeeds; on an IOException billInfoBean
                    // stays null and the data-error toast is shown.
                    billInfoBean = MyGson.fromJson(mcontext, body, BillInfoBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (billInfoBean != null) {
                        // retCode 0 calls showCommodity with the bean, retCode 2 calls the
                        // no-argument showCommodity, 60 or 61 calls closeAPP with the server
                        // message, and any other code, for example 7, shows that message as a
                        // toast.
                        if (billInfoBean.getRetCode() == 0) {
                            getView().showCommodity(billInfoBean);
                        } else if (billInfoBean.getRetCode() == 2) {
                            getView().showCommodity();
                        } else {
                            if (billInfoBean.getRetCode() == 60 || billInfoBean.getRetCode() == 61) {
                                getView().closeAPP(billInfoBean.getRetMessage());
                            } else {
                                getView().showToast(billInfoBean.getRetMessage());
                            }
                        }

                    } else {
                        // A null bean, from either a read or a parse failure, shows the fixed
                        // retry toast.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure text comes from the ResponeThrowable, and the indicator is
                    // closed on this path as well as in OnCompleted.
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
                // Cancel before reassigning; otherwise the previous subscription would stay
                // registered with no reference left to cancel it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);

            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
