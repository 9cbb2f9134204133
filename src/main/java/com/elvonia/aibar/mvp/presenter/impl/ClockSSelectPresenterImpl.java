/*
 * Loads selection data through ClockSSelectModelImpl and passes a ClockSSelectInfoBean to an
 * IClockInStatisticsView. ClockInStatisticsPresenterImpl drives the same view type. load passes
 * the model the parameter map, the lifecycle provider and an anonymous Observer. Unlike the
 * sibling presenters, OnSuccess parses inside the same try block as the read, so a read failure
 * leaves the bean null and takes the fixed-message path. Loading is closed in OnFail and
 * OnCompleted, and OnDisposable keeps only the latest subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockSSelectInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockSSelectModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockInStatisticsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockSSelectPresenterImpl extends BasePresenter<IClockInStatisticsView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Provided to the model on each load.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Subscription from the most recent OnDisposable; null before the first load.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClockSSelectModelImpl.getInstance();

    public ClockSSelectPresenterImpl(IClockInStatisticsView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Returns at once; the view is updated only from the Observer callbacks.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {

                String responseBody = "";
                // Starts as null so it stays null when ls.string() throws and parsing is skipped.
                ClockSSelectInfoBean Bean = null;
                try {
                    // The OkHttp body is consumed once and is not logged here.
                    responseBody = ls.string();
                    Bean = MyGson.fromJson(mcontext, responseBody, ClockSSelectInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // When getView() returns null, nothing is shown.
                if (getView() != null) {
                    // The null check precedes getRetCode. Routing: code 0 calls showInfo, 60 or 61
                    // calls closeAPP, and any other code, such as 8, toasts retMessage.
                    if (Bean != null && Bean.getRetCode() == 0) {
                        getView().showInfo(Bean);
                    } else if (Bean == null) {
                        // Covers both a null parse result and a failed read.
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
