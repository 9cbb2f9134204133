/*
 * Requests the platform scheme through a model object, parses the response body into a
 * PlatformSchemeBean and routes it to the view by its return code. load passes the request map and
 * lifecycle provider to the model together with an anonymous Observer, and the model drives that
 * Observer's callbacks. Return code 0 shows the scheme, and 60 or 61 asks the view to close the
 * app with the server message. Any other code goes to the view's error handler, and so does a body
 * that did not parse. The disposable field is shared by every load on one instance and is swapped
 * in OnDisposable.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PlatformSchemeBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.PlatformSchemeModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.PlatformSchemeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PlatformSchemePresenter extends BasePresenter<PlatformSchemeView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Obtained from a static getInstance rather than created here; load only calls its load
     * method.
     */
    private Default1Model workListModel = PlatformSchemeModel.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the most recent request; it is replaced on each OnDisposable callback.
     */
    private Disposable disposable;

    public PlatformSchemePresenter(PlatformSchemeView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> maps) {

        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // Stays empty if reading the body throws, and the empty string is still handed to
                // the parser below.
                String json = "";
                try {
                    json = result.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PlatformSchemeBean mPlatformSchemeBean = MyGson.fromJson(mcontext,json, PlatformSchemeBean.class);
                // The view can be gone by the time the response arrives, so every callback checks
                // getView() before using it.
                if (getView() != null) {
                    if (mPlatformSchemeBean != null && mPlatformSchemeBean.getRetCode() == 0) {
                        getView().showPlatformScheme(mPlatformSchemeBean);
                    } else if (mPlatformSchemeBean != null && (mPlatformSchemeBean.getRetCode() == 60 ||
                            mPlatformSchemeBean.getRetCode() == 61)) {
                        getView().closeAPP(mPlatformSchemeBean.getRetMessage());
                    } else {
                        // Reached both for unknown codes and for a null bean, so
                        // erroPlatformScheme receives null when parsing produced nothing.
                        getView().erroPlatformScheme(mPlatformSchemeBean);

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    // A failed request only closes the loading indicator here; OnSuccess leaves
                    // closing it to OnCompleted.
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
                // The previous disposable is passed to cancel before the new one is stored and
                // registered, so a second load on this presenter hands the earlier request to
                // RxApiManager for cancellation.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);

            }
        });
    }

    @Override
    public void cancleLoad() {
    }
}
