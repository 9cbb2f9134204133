/*
 * Requests app version information through the AppVersionInfoModelImpl model and reports the
 * result to an IVersionInfoView. load passes the caller's parameter map, the lifecycle provider
 * and an Observer to the model, and the model drives the Observer's callbacks. OnSuccess turns the
 * body into a VersionUpResponseBean and makes one view call chosen by retCode. OnFail and
 * OnCompleted close the loading state, and the disposable field carries the newest request handle
 * from one OnDisposable call to the next.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.VersionUpResponseBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AppVersionInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IVersionInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class VersionInfoPresenterImpl extends BasePresenter<IVersionInfoView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model that runs the request; load gives it the parameters, the lifecycle provider and the
     * callbacks below.
     */
    private Default1Model workListModel = AppVersionInfoModelImpl.getInstance();
    /**
     * Handle of the newest request, replaced on each OnDisposable call and null until the first
     * one arrives.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public VersionInfoPresenterImpl(IVersionInfoView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null when reading the body throws, so an unreadable body lands in the
                // fixed-message error branch below.
                VersionUpResponseBean bean = null;
                try {
                    String json = responseBody.string();
                    bean = MyGson.fromJson(mcontext, json, VersionUpResponseBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Example: retCode 0 goes to getVersion, 60 or 61 sends retMessage to
                    // closeAPP, and any other code, such as 5, sends retMessage to
                    // getVersionError. This branch never closes loading; that is left to
                    // OnCompleted.
                    if ((bean != null && bean.getRetCode() == 0)) {
                        getView().getVersion(bean);
                    } else if (bean == null) {
                        getView().getVersionError("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().getVersionError(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().getVersionError(error.message);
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
                // Hands the previous handle to RxApiManager.cancel before storing and registering
                // the new one, so a repeated load keeps only the latest handle in this field.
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
