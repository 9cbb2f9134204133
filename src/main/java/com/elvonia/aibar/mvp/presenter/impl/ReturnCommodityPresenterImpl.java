/*
 * Sends a request through the ReturnCommodityModelImpl singleton when load is called and reports
 * the SubmitCallBean result to an ILeaderListView. Reading and parsing the body share one try
 * block, so a read failure leaves the bean null and shows a fixed toast. A non-null bean with
 * retCode 0 goes to subSuccess, codes 60 and 61 go to closeAPP, and other codes toast the server
 * message. One Disposable field tracks the latest request so a new load cancels the previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReturnCommodityModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ILeaderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Desc:领导驳回
 */

public class ReturnCommodityPresenterImpl extends BasePresenter<ILeaderListView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest load request, swapped in OnDisposable after the previous one is handed to
     * RxApiManager.cancel.
     */
    private Disposable disposable;
    private Context mcontext;

    public ReturnCommodityPresenterImpl(ILeaderListView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view, lifecycleProvider);
        workListModel = ReturnCommodityModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody body) {
                // The null start value is what the later null check relies on when the read
                // throws.
                SubmitCallBean  mSubmitCallBean = null;
                try {
                    String responseBody = body.string();
                    mSubmitCallBean =    MyGson.fromJson(mcontext,responseBody, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {

                    if (mSubmitCallBean != null) {
                        if (mSubmitCallBean.getRetCode() == 0) {
                            getView().subSuccess(mSubmitCallBean);
                        } else {
                            // Example: a bean with retCode 61 calls closeAPP with its retMessage,
                            // while retCode 2 only shows that message as a toast.
                            if (mSubmitCallBean.getRetCode()==60||mSubmitCallBean.getRetCode()==61){
                                getView().closeAPP(mSubmitCallBean.getRetMessage());
                            } else {
                                getView().showToast(mSubmitCallBean.getRetMessage());
                            }

                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }

                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Failure shows the exception message and closes loading, since OnSuccess leaves
                // loading open.
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
                // Debug log with a fixed text, written even when the view is gone.
                LogUtils.d("xxxxxx:00000");
            }

            @Override
            public void OnDisposable(Disposable s) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = s;
                RxApiManager.getInstance().add(s);
            }
        });
    }
    @Override
    public void cancleLoad() {

    }
}
