/*
 * Sends a request through the OrderYjfhConfirmModelImpl model and reports the parsed
 * SubmitCallBean to an IOutOrderListView. load passes the map and lifecycle provider to the model
 * with an anonymous Observer that reads, logs and parses the body. Unlike a check for retCode 0,
 * only the codes 60 and 61 are singled out; every other parsed reply reaches showSuccess. The
 * disposable field persists across calls so each subscription cancels the one before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderYjfhConfirmModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OrderYjfhConfirmPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = OrderYjfhConfirmModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Newest subscription seen by OnDisposable; overwritten on every load.
     */
    private Disposable disposable;

    /**
     * Used only as the first argument to MyGson.fromJson.
     */
    private Context mcontext;

    public OrderYjfhConfirmPresenterImpl(IOutOrderListView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Stored so the model receives this provider on each load.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String strBody = "";
                // A read failure is only printed; parsing still runs afterwards on strBody as
                // initialised.
                try {
                    strBody = responseBody.string();
                    LogUtils.d("responseBody:" + strBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SubmitCallBean checkInBean = MyGson.fromJson(mcontext, strBody, SubmitCallBean.class);
                // Results are dropped when no view is attached.
                if (getView() != null) {
                    if (checkInBean != null) {
                        // Only 60 and 61 close the app with the server message; any other code,
                        // including non-zero ones such as 5, goes to showSuccess, so no error
                        // toast is raised here for them.
                        if (checkInBean.getRetCode() == 60 || checkInBean.getRetCode() == 61) {
                            getView().closeAPP(checkInBean.getRetMessage());
                        } else {
                            getView().showSuccess(checkInBean);
                        }
                    } else {
                        // Parsing produced null, so a fixed toast about abnormal returned data is
                        // shown.
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // Loading is closed here or in OnCompleted, not in OnSuccess.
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
                // Hand the previous subscription to RxApiManager.cancel, then keep and register
                // the new one, so a fresh load supersedes the last.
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
