/*
 * Requests home payment data through the HomepayModelImpl singleton and routes the single parsed
 * HomePayBean to the view by its return code. The observer handed to the model reads the body as a
 * string and parses it with MyGson. It then chooses between a success callback, an app-close
 * request and a toast. Failures show a message obtained from Constance.getMsgByException. Both
 * failure and completion close the loading state, and OnDisposable keeps one registered
 * subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HomePayBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomepayModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHomePageView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HomePayPresenterImpl extends BasePresenter<IHomePageView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model defaultModel;
    /**
     * Latest subscription, replaced in OnDisposable so that only the newest load stays registered
     * with RxApiManager.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;


    public HomePayPresenterImpl(IHomePageView baseView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(baseView, lifecycleProvider);
        defaultModel = HomepayModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;

    }


    /**
     * param map 请求网络参数
     */
    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // The empty default lets parsing still run if reading the body throws.
                String respone ="";
                try {
                    // Reads the body, which also closes it, and logs the full text at debug level.
                    respone = responeBody.string();
                    LogUtils.d("responseBody:"+respone);
                }catch (IOException e){
                    e.printStackTrace();
                }

                HomePayBean homepayBean = null;
                try {
                    homepayBean = MyGson.fromJson(mcontext,respone,HomePayBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Code 0 calls getHomePaySucceed. Code 60 or 61 asks the view to close the app
                // with the server message. Any other code toasts the server message; for example,
                // code 5 with message "x" toasts "x".
                if (getView() != null) {
                    if (homepayBean != null){
                        if (homepayBean.getRetCode() == 0) {
                            getView().getHomePaySucceed(homepayBean);
                        } else if (homepayBean.getRetCode() == 60 || homepayBean.getRetCode() == 61) {
                            getView().closeAPP(homepayBean.getRetMessage());
                        } else {
                            getView().showToast(homepayBean.getRetMessage());
                        }
                    }else {
                        // Reached when reading or parsing produced no bean.
                        getView().showToast("系统返回数据异常，请重试");
                    }

                }else {
                    // With no view attached, the outcome is only logged.
                    LogUtils.d("哎呀，系统不给力呀");
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The text comes from Constance.getMsgByException rather than from the
                    // throwable's own message field.
                    getView().showToast(Constance.getMsgByException(e));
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
                // Cancels the previous subscription, then stores and registers the new one,
                // leaving a single tracked request per presenter.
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
