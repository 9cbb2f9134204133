/*
 * Submits a clock-in request through ClockInSubModelImpl and reports the parsed SubmitCallBean to
 * an IClockInView. ClockInPresenterImpl uses that same view type for reading clock-in info. load
 * gives the model the parameter map, the lifecycle provider and an anonymous Observer. OnSuccess
 * parses the body with MyGson and routes on the return code, logging retMessage only when the code
 * is 0. OnFail and OnCompleted close the loading indicator. OnDisposable replaces the remembered
 * subscription after passing the old one to RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockInSubModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockInView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockInSubPresenterImpl extends BasePresenter<IClockInView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Supplied to the model whenever load is called.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Latest subscription seen by OnDisposable; null until a load subscribes.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClockInSubModelImpl.getInstance();

    public ClockInSubPresenterImpl(IClockInView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Fires the request and returns; outcomes are delivered through the callbacks.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {

                // An IOException is only printed, so this initial value is still parsed if reading
                // fails.
                String responseBody = "";
                try {
                    // Consumes the OkHttp body once; unlike the sibling presenters, the raw text
                    // is not logged.
                    responseBody = ls.string();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SubmitCallBean Bean = MyGson.fromJson(mcontext, responseBody, SubmitCallBean.class);

                // Results are discarded when getView() returns null.
                if (getView() != null) {
                    // Bean must be tested for null before getRetCode. For example, code 0 calls
                    // callSuccess, 60 or 61 calls closeAPP, and 9 toasts retMessage.
                    if (Bean != null&&Bean.getRetCode() == 0) {
                        LogUtils.e("getRetMessage======="+Bean.getRetMessage());
                        getView().callSuccess(Bean);
                    } else if (Bean == null) {
                        // Fixed text, since a null bean has no retMessage.
                        getView().showToast("系统返回数据异常");
                    } else if (Bean.getRetCode() == 60 || Bean.getRetCode() == 61) {
                        getView().closeAPP(Bean.getRetMessage());
                    } else {
                        getView().showToast(Bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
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
