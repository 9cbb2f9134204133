/*
 * Submits an address edit through EditAddressModelImpl and reports the result to IEditAddressView.
 * The observer reads the body, logs it, parses it into a SubmitCallBean and picks a view action
 * from retCode. A retCode of 0 calls callSuccess; 60 or 61 calls closeAPP; anything else shows a
 * toast. OnFail and OnCompleted close the loading indicator, and OnDisposable swaps the tracked
 * subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EditAddressModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEditAddressView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: EdiAddressPresenterImpl</p>
 */
public class EdiAddressPresenterImpl extends BasePresenter<IEditAddressView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model used through the Default1Model type; load sends the request map through it.
     */
    private Default1Model workListModel = EditAddressModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest submit; it is replaced each time OnDisposable runs.
     */
    private Disposable disposable;
    private Context mcontext;

    public EdiAddressPresenterImpl(IEditAddressView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                String parsData = "";
                try {
                    parsData = responseBody.string();
                    // Logs the raw body before parsing, so the server reply shows up in the debug
                    // log even when parsing fails.
                    LogUtils.d("responseBody:"+parsData);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // This parse is outside any try block; a null result is handled by the null check
                // below.
                SubmitCallBean submitCallBean = MyGson.fromJson(mcontext, parsData, SubmitCallBean.class);
                if (getView() != null) {
                    // Success needs both a parsed bean and retCode 0; the bean is passed whole to
                    // callSuccess.
                    if (submitCallBean != null && submitCallBean.getRetCode() == 0) {


                        getView().callSuccess(submitCallBean);

                    } else {
                        if (submitCallBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Codes 60 and 61 send the server message to closeAPP; every other
                            // non-zero code becomes a toast.
                            if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                                getView().closeAPP(submitCallBean.getRetMessage());
                            } else {
                                getView().showToast(submitCallBean.getRetMessage());
                            }
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure closes the loading indicator here as well as in OnCompleted.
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
                // The previous subscription is passed to cancel first, then the new one is stored
                // and added, so only one is tracked.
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
