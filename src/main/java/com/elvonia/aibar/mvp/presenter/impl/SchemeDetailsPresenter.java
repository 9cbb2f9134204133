/*
 * Sends one request through the model from SchemeDetailsModel.getInstance and turns the raw
 * response body into a SchemeDetailsBean for the scheme details screen. load passes the caller's
 * parameter map and the lifecycle provider to the model together with an anonymous Observer. That
 * Observer's OnSuccess reads and parses the body and picks one view method from the return code.
 * OnFail and OnCompleted only close the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SchemeDetailsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SchemeDetailsModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SchemeDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SchemeDetailsPresenter extends BasePresenter<SchemeDetailsView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Default1Model workListModel = SchemeDetailsModel.getInstance();
    /**
     * Latest subscription reported through OnDisposable; it is handed to RxApiManager's cancel
     * when the next one arrives.
     */
    private Disposable disposable;


    public SchemeDetailsPresenter(SchemeDetailsView view, LifecycleProvider lifecycleProvider, Context appContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = appContext;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts empty so that, if reading the body throws IOException, the empty string
                // is still passed to the parser below.
                String s = "";
                try
                {
                    s = responseBody.string();
                    LogUtils.d("responseBody:"+s);
                } catch (IOException e)
                {

                    e.printStackTrace();
                }

                SchemeDetailsBean bean = MyGson.fromJson(mcontext,s, SchemeDetailsBean.class);


                // The unbraced check guards the whole if/else chain, so nothing reaches a view
                // that is gone. Code 0 shows the details. Code 60 or 61 calls closeAPP with the
                // server message. Any other code, or a null bean, goes to erroSchemeDetails, which
                // then receives that null.
                if (getView() != null)
                    if (bean != null && bean.getRetCode()==0) {
                        getView().showSchemeDetails(bean);
                    }
                    else if (bean != null&&(bean.getRetCode()==60||bean.getRetCode()==61))
                    {

                        getView().closeAPP(bean.getRetMessage());

                    }
                    else {
                        getView().erroSchemeDetails(bean);
                    }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                if (getView() != null) {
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
                // Hands the previously stored subscription to RxApiManager's cancel, then stores
                // and registers the new one. On the first call the stored value is still null.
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
