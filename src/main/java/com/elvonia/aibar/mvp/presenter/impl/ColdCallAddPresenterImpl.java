/*
 * Submits a cold call through the model from ColdCallModelImpl.getInstance() and reports the
 * result to an IClockSelectView. The single load method passes params and the lifecycle provider
 * to the model. Its Observer reads the body, logs it, parses it into a SubmitCallBean and picks
 * the view call from retCode. A retCode of 0 goes to callSuccess, 60 or 61 to closeAPP, and
 * anything else, or a bean that is null, to showToast. OnFail and OnCompleted close the loading
 * state. OnDisposable cancels the previous subscription before registering the new one with
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ColdCallModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockSelectView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Uses the same view contract as the clock select presenter, but reports success through
 * callSuccess instead of showInfo.
 */
public class ColdCallAddPresenterImpl extends BasePresenter<IClockSelectView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    /**
     * Singleton-accessed model; only its Default1Model load method is called.
     */
    private Default1Model workListModel = ColdCallModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context needed by MyGson.fromJson.
     */
    private Context mcontext;

    public ColdCallAddPresenterImpl(IClockSelectView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                SubmitCallBean bean = null;
                // Starts as an empty string so the parse call below always receives a non-null
                // value, even after a failed read.
                String responseBody = "";
                try {
                     responseBody = t.string();
                    // The raw reply is logged before it is parsed.
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                    bean = MyGson.fromJson(mcontext, responseBody, SubmitCallBean.class);

                if (null != getView()) {
                    // Only retCode 0 counts as a successful submission. The submitted bean is
                    // passed on so the view can use its contents.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().callSuccess(bean);
                    } else {
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Codes 60 and 61 close the app with the server's message. For
                            // example, retCode 60 with message m calls closeAPP(m).
                            if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                                getView().closeAPP(bean.getRetMessage());
                            } else {
                                getView().showToast(bean.getRetMessage());
                            }
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (null != getView()) {
                    getView().showToast(e.message);
                    // The error text comes from the message field of
                    // ExceptionHandle.ResponeThrowable.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (null != getView()) {
                    // Runs with a view check like the other callbacks. This and OnFail are the
                    // only places the loading state is closed.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous subscription from this presenter is cancelled before the new one is
                // stored and handed to the manager.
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
