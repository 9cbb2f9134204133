/*
 * Submits a password request through the model from PasswordModelImpl.getInstance() and hands the
 * parsed reply to an IVerPasswordView. load forwards the caller's map, and the model calls back on
 * an anonymous Observer. OnSuccess logs the body and parses it as a SubmitCallBean. Unlike a plain
 * success check, every non-null reply except codes 60 and 61 goes to callSuccess, so the view
 * itself must read the return code. The shared disposable field lets each new request cancel the
 * previous one through RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.PasswordModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IVerPasswordView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PasswordPresenterImpl extends BasePresenter<IVerPasswordView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;


    private LifecycleProvider mLifecycleProvider;

    /**
     * Context for MyGson parsing.
     */
    private Context mcontext;

    public PasswordPresenterImpl(IVerPasswordView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = PasswordModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Subscription from the last load, cancelled when the next one starts.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // Each callback checks getView(), because the reply can arrive after the view has been
        // detached.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";
                try {
                    // On a read failure the stack trace is printed and parsing continues with
                    // empty text.
                    res = responseBody.string();
                    LogUtils.d("responseBody:" + res);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean result = MyGson.fromJson(mcontext, res, SubmitCallBean.class);

                if (getView() != null) {
                    // A null result shows a fixed error toast, and codes 60 or 61 pass the server
                    // message to closeAPP.
                    if (result == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                        getView().closeAPP(result.getRetMessage());
                    } else {
                        // Reached for code 0 and for every other code alike, so a code of 3 also
                        // arrives here. callSuccess must tell success from failure using the bean.
                        getView().callSuccess(result);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure toasts e.message and closes the loading indicator.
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
                // Cancels the previously stored subscription through RxApiManager before storing
                // and registering d. On the first call the stored field is still null.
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
