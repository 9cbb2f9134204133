/*
 * Runs the login request for the splash screen through SplashModelImpl and reports the outcome to
 * a SplashView. login hands the params and lifecycle provider to the model's login together with
 * an Observer. The Observer parses the body into a LoginBean and calls loginSucceed or loginFailed
 * depending on its numeric return code. Failure shows the error message, both failure and
 * completion close the loading state, and the latest Disposable is kept in a field and registered
 * with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.LoginBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SplashModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.SplashView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class SplashPresenterImpl extends BasePresenter<SplashView,LifecycleProvider> {

    /**
     * The model is held as the concrete SplashModelImpl type, and login is called on it directly.
     */
    private SplashModelImpl workListModel;
    private Context mcontext;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public SplashPresenterImpl(SplashView welcomeView, LifecycleProvider lifecycleProvider, Context context) {
        super(welcomeView, lifecycleProvider);
        workListModel= SplashModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }
    public void login(HashMap<String, Object> params) {
        workListModel.login(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                //ResponseBody --》 String--》 Object
                LoginBean loginBean = null;
                // Catching Exception rather than only IOException means any throw from reading or
                // parsing leaves loginBean null, which leads to the fixed error toast below.
                try {
                    loginBean = MyGson.fromJson(mcontext,responseBody.string(), LoginBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }



                if (getView()!=null) {
                    if (loginBean != null) {

                        // Only retCode 0 counts as success. Every other value, including 60 and
                        // 61, goes to loginFailed, and the server message is not passed along.
                        if (loginBean.getRetCode()==0) {
                            getView().loginSucceed(loginBean);
                        }else {

                            getView().loginFailed();
                        }

                    }else
                        getView().showToast("系统返回数据异常!");

                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // OnSuccess leaves loading open, so the failure path closes it after showing
                    // the error text.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // If login is called again before the first request ends, the first request's
                // Disposable is handed to RxApiManager.cancel, and then the new one is stored and
                // registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


}
