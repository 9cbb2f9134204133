/*
 * Requests scheme details through UpdateSchemeModel and passes the parsed SchemeDetailsBean to an
 * UpdateSchemeView. load gives the model the parameter map, the lifecycle provider and an
 * anonymous Observer. OnSuccess reads and logs the body, parses it with MyGson and branches on
 * retCode, while OnFail and OnCompleted only close the loading indicator. The latest Disposable is
 * kept and registered with RxApiManager, and the previous one is cancelled first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SchemeDetailsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.UpdateSchemeModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.UpdateSchemeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UpdateSchemePresenter extends BasePresenter<UpdateSchemeView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model that sends the request; load forwards the map unchanged.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the most recent request, swapped in OnDisposable.
     */
    private Disposable disposable;
    /**
     * Used only by MyGson.fromJson.
     */
    private Context mcontext;

    public UpdateSchemePresenter(UpdateSchemeView view, LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = UpdateSchemeModel.getInstance();
        this.mLifecycleProvider = maActivityEvent;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                String s = "";
                try {
                    // If reading throws, s keeps its empty initial value and parsing still runs
                    // below.
                    s = responseBody.string();
                    LogUtils.d("responseBody:" + s);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SchemeDetailsBean schemeDetailsBean = MyGson.fromJson(mcontext, s, SchemeDetailsBean.class);
                // getView() may return null, so view calls are guarded.
                if (getView() != null) {
                    // Code 0 shows the scheme; codes 60 and 61 close the app; any other code hands
                    // the whole bean to erroUpdateScheme so the view can read its fields. A null
                    // bean leads to no view call.
                    if (schemeDetailsBean != null && schemeDetailsBean.getRetCode() == 0) {
                        getView().showUpdateScheme(schemeDetailsBean);
                    } else if (schemeDetailsBean != null) {
                        if (schemeDetailsBean.getRetCode() == 60 || schemeDetailsBean.getRetCode() == 61) {
                            getView().closeAPP(schemeDetailsBean.getRetMessage());
                        } else {
                            getView().erroUpdateScheme(schemeDetailsBean);
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // A failed request only closes loading, with no message or error callback.
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closes loading after a reply, as OnSuccess does not.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The old subscription is cancelled before its field is replaced, and the new one
                // is registered with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);

            }
        });

    }

}
