/*
 * Sends a request through the model from SetIsTopModelImpl.getInstance and maps the response to a
 * SubmitCallBean for the ISetIsTopView screen. load passes the parameter map and lifecycle
 * provider to the model with an anonymous Observer. That Observer's OnSuccess reads the body,
 * parses it and chooses between callSuccess, closeAPP and a toast by return code. OnFail toasts
 * the error and closes loading, while OnCompleted just closes loading.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SetIsTopModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISetIsTopView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SetIsTopPresenterImpl extends BasePresenter<ISetIsTopView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Default1Model workListModel = SetIsTopModelImpl.getInstance();
    /**
     * Subscription last reported through OnDisposable, kept so the next request can cancel it.
     */
    private Disposable disposable;


    public SetIsTopPresenterImpl(ISetIsTopView view, LifecycleProvider lifecycleProvider, Context appContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = appContext;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading throws IOException, this empty string is what gets parsed.
                String s = "";
                try {
                    s = responseBody.string();
                    LogUtils.d("responseBody:" + s);
                } catch (IOException e) {

                    e.printStackTrace();
                }

                SubmitCallBean bean = MyGson.fromJson(mcontext, s, SubmitCallBean.class);


                // Three codes count as success: 0, 2 and 3 all reach callSuccess, so for example
                // retCode 2 is handled exactly like 0. A null bean gives the fixed toast, and 60
                // or 61 calls closeAPP with the server message. Every other code toasts
                // retMessage. The unbraced view check covers all four branches.
                if (getView() != null)
                    if (bean != null && ((bean.getRetCode() == 0) || (bean.getRetCode() == 2) || (bean.getRetCode() == 3))) {

                        getView().callSuccess(bean);

                    } else if (bean == null) {

                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {

                        getView().closeAPP(bean.getRetMessage());

                    } else {
                        getView().showToast(bean.getRetMessage());
                    }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                if (getView() != null) {
                    // Toasts the failure text, then closes loading on failure.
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
                // Cancels the previous subscription via RxApiManager before storing and
                // registering the new one.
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
