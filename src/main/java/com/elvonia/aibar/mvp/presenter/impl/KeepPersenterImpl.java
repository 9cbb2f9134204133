/*
 * Loads one page of commodities through KeepModelImpl for IKeepView and lets the view cancel it.
 * load hands the caller's map to the model with an anonymous observer. That observer parses a
 * KeepBean, routes it by retCode, and stores its subscription in disposable, which cancleLoad
 * later cancels. Each load first cancels the stored subscription, so only the most recent page
 * request is kept.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.KeepModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IKeepView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for a machine's commodity pages (KeepModelImpl): a page reaches showCommodity.
 */
public class KeepPersenterImpl extends BasePresenter<IKeepView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Typed as the Default1Model interface; the constructor supplies the KeepModelImpl instance.
     */
    private Default1Model workListModel;
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    public KeepPersenterImpl(IKeepView baseView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(baseView, lifecycleProvider);
        workListModel = KeepModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // Starts null so a failed read falls through to the data-error toast below.
                KeepBean keepBean = null;
                try {
                    keepBean = MyGson.fromJson(mcontext, responeBody.string(), KeepBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (keepBean == null) {
                        getView().showToast("系统返回数据异常，请重试");
                    } else if (keepBean.getRetCode() == 0) {
                        getView().showCommodity(keepBean);
                    } else if (keepBean.getRetCode() == 60 || keepBean.getRetCode() == 61) {
                        // Codes 60 and 61 are handed to closeAPP with the server's text instead of
                        // the normal error path.
                        getView().closeAPP(keepBean.getRetMessage());
                    } else {
                        // Any other non-zero code both marks the page as failed with showInfoErro
                        // and toasts the same message.
                        getView().showInfoErro(keepBean.getRetMessage());
                        getView().showToast(keepBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Loading is closed here and in OnCompleted; the success branch itself never
                    // closes it.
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

    /** Cancels the page request still running (the waiting dialog was dismissed). */
    @Override
    public void cancleLoad() {
        // Reaches only the subscription the latest load stored in OnDisposable; earlier loads were
        // already cancelled there.
        RxApiManager.getInstance().cancel(disposable);
    }
}
