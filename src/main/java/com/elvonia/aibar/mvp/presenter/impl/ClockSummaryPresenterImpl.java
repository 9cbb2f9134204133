/*
 * Loads clock summary data: the request goes through the model from
 * ClockSummaryModelImpl.getInstance(), and an Observer turns the raw body into a
 * ClockSummaryInfoBean for an IClockSummaryView. Reading and parsing the body are in separate try
 * blocks. A read failure or a parse failure is logged and leaves bean null, which ends in the
 * generic data-error toast. Otherwise, retCode 0 shows the info, 60 or 61 closes the app, and any
 * other code is toasted with the server's message. Each new subscription causes the one from the
 * previous load to be cancelled before it is registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockSummaryInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockSummaryModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockSummaryView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockSummaryPresenterImpl extends BasePresenter<IClockSummaryView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Last subscription seen by OnDisposable; it is cancelled when the next load subscribes.
     */
    private Disposable disposable;
    /**
     * Only load from Default1Model is used, so any model implementing it could serve here.
     */
    private Default1Model workListModel = ClockSummaryModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public ClockSummaryPresenterImpl(IClockSummaryView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody t) {
                ClockSummaryInfoBean bean = null;
                // Starts empty so the parse step and the log line always have a string to work
                // with, even after a failed read.
                String responseBody = "";
                try {
                    responseBody = t.string();
                    // Logs the raw reply before parsing, so a body that fails to parse can still
                    // be inspected in the log.
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This catch covers any Exception from parsing, not only IOException. A malformed
                // body therefore leaves bean null instead of ending the callback.
                try {
                    bean = MyGson.fromJson(mcontext, responseBody, ClockSummaryInfoBean.class);
                } catch (Exception e) {
                    // The logged text is the same body string that failed to parse.
                    LogUtils.d("解析异常:" +responseBody);
                }

                if (null != getView()) {
                    // Both conditions are checked together, so a null bean falls through to the
                    // else branch before getRetCode is ever called.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showInfo(bean);
                    } else {
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // For example, retCode 60 with message m calls closeAPP(m) and shows
                            // no toast.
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
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (null != getView()) {
                    // OnSuccess leaves the loading state open, so it closes here or in OnFail.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Swaps the tracked subscription: the old one is passed to cancel first, then the
                // new one is stored and added.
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
