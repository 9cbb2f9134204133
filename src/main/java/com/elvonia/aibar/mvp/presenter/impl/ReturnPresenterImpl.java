/*
 * Sends a request through the ReturnModelImpl singleton when load is called and reports the
 * SubmitCallBean result to an IDropWarehListView. OnSuccess logs the raw body, parses it with
 * MyGson, and routes to callSuccess, closeAPP or a toast depending on the bean and its retCode.
 * The Disposable field holds only the newest request, so each new load cancels the previous one
 * through RxApiManager before tracking its own.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReturnModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Desc:驳回接口
 */

public class ReturnPresenterImpl extends BasePresenter<IDropWarehListView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Newest load request; null until the first OnDisposable call.
     */
    private Disposable disposable;
    private Context mcontext;

    public ReturnPresenterImpl(IDropWarehListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = ReturnModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * 退货
     */
    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody body) {
                // The empty start value lets parsing run even when reading the body throws, in
                // which case nothing is logged.
                String responseBody = "";
                try {
                    responseBody = body.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean mSubmitCallBean = MyGson.fromJson(mcontext, responseBody, SubmitCallBean.class);

                if (getView() != null) {

                    // retCode 0 is the only success; a null bean gets a fixed toast, codes 60 and
                    // 61 go to closeAPP with retMessage, and any other code, such as 3, toasts
                    // retMessage.
                    if (mSubmitCallBean != null && (mSubmitCallBean.getRetCode() == 0)) {
                        getView().callSuccess(mSubmitCallBean);
                    } else {
                        if (mSubmitCallBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            if (mSubmitCallBean.getRetCode()==60||mSubmitCallBean.getRetCode()==61){
                                getView().closeAPP(mSubmitCallBean.getRetMessage());
                            } else {
                                getView().showToast(mSubmitCallBean.getRetMessage());
                            }

                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // OnSuccess never closes loading, so failure closes it here and completion closes
                // it in OnCompleted.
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
            }

            @Override
            public void OnDisposable(Disposable s) {
                // Passes the previous request to cancel before storing and registering the new
                // one, so at most one load of this presenter stays tracked.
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
