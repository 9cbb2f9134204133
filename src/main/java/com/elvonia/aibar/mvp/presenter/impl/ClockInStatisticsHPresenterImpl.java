/*
 * Loads clock-in statistics through ClockInStatisticsHModelImpl and passes a
 * ClockStatisticsSInfoBean to an IClockInSStatisticsView. load supplies the model with the
 * parameter map, the lifecycle provider and an anonymous Observer. OnSuccess reads the body
 * without logging it, parses it with MyGson, then routes on the return code. Unlike the sibling
 * presenters, this one treats code 2 the same as code 0. Loading is closed in OnFail and
 * OnCompleted. The latest subscription is remembered so the next OnDisposable can hand it to
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ClockStatisticsSInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ClockInStatisticsHModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IClockInSStatisticsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ClockInStatisticsHPresenterImpl extends BasePresenter<IClockInSStatisticsView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Handed to the model on each load.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Holds the subscription from the last OnDisposable; null before the first load.
     */
    private Disposable disposable;
    private Default1Model workListModel = ClockInStatisticsHModelImpl.getInstance();

    public ClockInStatisticsHPresenterImpl(IClockInSStatisticsView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.mcontext = context;
    }

    /**
     * Starts the request and returns; the callbacks below carry the outcome to the view.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody ls) {
                // If reading throws, the stack trace is printed and this value goes on to MyGson.
                String responseBody = "";
                try {
                    // The body is consumed exactly once here; an OkHttp body cannot be read again.
                    responseBody = ls.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ClockStatisticsSInfoBean Bean = MyGson.fromJson(mcontext, responseBody, ClockStatisticsSInfoBean.class);
                // A null getView() skips all display work.
                if (getView() != null) {
                    // Checking for null first keeps every getRetCode call below on a non-null
                    // bean.
                    if (Bean != null) {
                        // Both 0 and 2 render the list. For example, code 2 calls showHList
                        // exactly like 0, code 61 goes to closeAPP, and code 4 toasts retMessage.
                        if (Bean.getRetCode() == 0||Bean.getRetCode() ==2) {
                            getView().showHList(Bean);
                        } else if (Bean.getRetCode() == 60 || Bean.getRetCode() == 61) {
                            getView().closeAPP(Bean.getRetMessage());
                        } else {
                            getView().showToast(Bean.getRetMessage());
                        }
                    } else {
                        // Reached only for a null bean, which has no message to show.
                        getView().showToast("系统返回数据异常");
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
