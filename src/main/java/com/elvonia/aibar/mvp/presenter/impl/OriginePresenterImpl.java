/*
 * Sends a request through the OrigineModelImpl model and passes the parsed OrigineBean to an
 * ILoginView via selectOrganize. load hands the model the parameter map, the lifecycle provider
 * and an anonymous Observer. Reading and parsing happen together inside the try, so a read failure
 * leaves the bean null and produces a retry toast. No retCode is inspected. The disposable field
 * persists across calls so each subscription cancels its predecessor.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OrigineBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrigineModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ILoginView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OriginePresenterImpl extends BasePresenter<ILoginView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model defaultModel = OrigineModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Last subscription reported to OnDisposable; swapped on each load.
     */
    private Disposable disposable;

    /**
     * Context supplied to MyGson.fromJson.
     */
    private Context mcontext;

    public OriginePresenterImpl(ILoginView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Kept for passing to the model on every load.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts null and is set only if both reading and parsing complete, so an
                // IOException reaches the null branch below.
                OrigineBean origineBean = null;
                try {
                    String strBody = responseBody.string();
                    origineBean = MyGson.fromJson(mcontext, strBody, OrigineBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (origineBean != null) {
                        // Any non-null bean is forwarded as is, whatever the server's status; no
                        // return code is checked in this presenter.
                        getView().selectOrganize(origineBean);
                    } else {
                        // Covers both a read failure and a null parse; the toast asks the user to
                        // retry.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // Loading is closed on failure here and in OnCompleted.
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
                // Cancel the previous subscription before keeping and registering the new one.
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
