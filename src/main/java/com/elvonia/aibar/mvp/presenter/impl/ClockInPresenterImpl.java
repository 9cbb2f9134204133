/*
 * Loads clock-in information through ClockInModelImpl and delivers a parsed ClockInInfolBean to an
 * IClockInView. ClockInSubPresenterImpl drives the same view type. load hands the model the
 * parameter map, the lifecycle provider and an anonymous Observer. OnSuccess reads and logs the
 * body, parses it with MyGson and routes on the return code. OnFail and OnCompleted close the
 * loading indicator. OnDisposable swaps the stored subscription through RxApiManager, so only the
 * newest one is kept in the disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockInInfolBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockInModelImpl;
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

public class ClockInPresenterImpl extends BasePresenter<IClockInView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Given to the model each time load runs.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Subscription from the most recent OnDisposable call, or null before any load.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClockInModelImpl.getInstance();

    public ClockInPresenterImpl(IClockInView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Non-blocking: the request result arrives later through the Observer methods.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {

                // Kept as the parse input if reading the body throws, because the exception is
                // only printed.
                String responseBody = "";
                try {
                    // The body is read once, since an OkHttp body cannot be consumed twice; the
                    // same string feeds logging and parsing.
                    responseBody = ls.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                ClockInInfolBean Bean = MyGson.fromJson(mcontext, responseBody, ClockInInfolBean.class);

                // Every view call is skipped when getView() returns null.
                if (getView() != null) {
                    // Bean is checked for null before getRetCode is used. Routing: code 0 goes to
                    // showInfo, 60 or 61 goes to closeAPP with retMessage, and anything else, such
                    // as 3, toasts retMessage.
                    if (Bean != null && Bean.getRetCode() == 0) {
                        getView().showInfo(Bean);
                    } else if (Bean == null) {
                        // Fixed text, because a null bean has no message of its own.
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
