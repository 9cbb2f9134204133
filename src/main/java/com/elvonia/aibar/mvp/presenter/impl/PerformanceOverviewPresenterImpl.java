/*
 * Loads performance overview data through the model from
 * PerformanceOverviewModelImpl.getInstance() and reports it to a PerformanceOverviewView. load
 * passes the caller's map to the model, and the anonymous Observer receives the reply. OnSuccess
 * logs the body and parses it as a PerformanceOverviewBean, then calls showAddPlatform, closeAPP
 * or erroAddPlatform, while failure and completion both close the loading indicator. Consecutive
 * loads share the disposable field, so starting one cancels the subscription stored by the one
 * before.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PerformanceOverviewBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.PerformanceOverviewModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.PerformanceOverviewView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PerformanceOverviewPresenterImpl extends BasePresenter<PerformanceOverviewView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;


    private LifecycleProvider mLifecycleProvider;

    /**
     * Context passed to MyGson.
     */
    private Context mcontext;

    public PerformanceOverviewPresenterImpl(PerformanceOverviewView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = PerformanceOverviewModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Latest subscription, which the next OnDisposable cancels before replacing it.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // Results arrive on these callbacks after load returns, so each checks getView() first.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";
                try {
                    // A read failure leaves the text empty, and that empty text is still logged
                    // and parsed.
                    res = responseBody.string();
                    LogUtils.d("responseBody:" + res);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PerformanceOverviewBean result = MyGson.fromJson(mcontext, res, PerformanceOverviewBean.class);

                if (getView() != null) {

                    // Checking for code 0 and null first ensures result is non-null in the later
                    // branches.
                    if (result != null && result.getRetCode() == 0) {
                        getView().showAddPlatform(result);
                    } else if (result == null) {
                        // With no parsed bean, the view gets null and has no server message to
                        // show.
                        getView().erroAddPlatform(null);
                    } else if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                        getView().closeAPP(result.getRetMessage());
                    } else {
                        // Codes other than 0, 60 and 61 pass the bean itself, so the view can read
                        // its message; the null case above cannot.
                        getView().erroAddPlatform(result);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure shows e.message and closes the loading indicator.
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
                // RxApiManager.cancel receives the old subscription, and d is then stored and
                // registered in its place.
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
