/*
 * Submits a password change for IEditPassWordView: load hands the parameter map to the model from
 * EditPasswordModelImpl.getInstance() and interprets the SubmitCallBean reply. Code 0 calls
 * callSucceed, codes 60 and 61 call closeAPP, and other codes show the server message, while a
 * transport failure shows a fixed network dialog instead of a toast. The disposable field keeps
 * the latest request handle so each new load passes the previous one to RxApiManager.cancel.
 * getDefaultObserver builds a separate observer that only logs bodies and errors.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EditPasswordModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEditPassWordView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * The type EditPassWord presenter.
 */
public class EditPassWordPresenterImpl extends BasePresenter<IEditPassWordView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Typed as the Default1Model interface, so this presenter reaches the model only through that
     * interface's load.
     */
    private Default1Model defaultModel = EditPasswordModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    /**
     * 设置密码
     *
     * @param iView
     * @param maView
     * @param context
     */
    public EditPassWordPresenterImpl(IEditPassWordView iView, LifecycleProvider maView, Context context) {
        super(iView, maView);
        mLifecycleProvider = maView;
        mcontext = context;
    }


    /**
     * Implements DefaultPresenter.load; the map is forwarded unchanged and the Observer below
     * decides what the view shows.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider,
            new Observer<ResponseBody>() {
                @Override
                public void OnSuccess(ResponseBody responseBody) {
                    SubmitCallBean info = null;
                    try {
                        String content = responseBody.string();
                        info = MyGson.fromJson(mcontext, content, SubmitCallBean.class);
                        // The raw reply is logged only after parsing; if string() throws, neither
                        // parse nor log runs and info stays null.
                        LogUtils.d("responseBody:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If the view is detached, the parsed reply is discarded without any toast or
                    // dialog.
                    if (getView() != null) {
                        if (info != null) {
                            if (info.getRetCode() == 0) {
                                getView().callSucceed(info);
                            } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                getView().closeAPP(info.getRetMessage());
                            } else {
                                getView().showToast(info.getRetMessage());
                            }
                        } else {
                            // Reached when the body could not be read or MyGson returned null, so
                            // the user sees one generic retry message for both cases.
                            getView().showToast("系统返回数据异常，请重试");
                        }
                    }
                }
                @Override
                public void OnFail(ExceptionHandle.ResponeThrowable error) {
                    if (getView() != null) {
                        // Any transport failure shows the same fixed network message in a dialog;
                        // the error object itself is not shown to the user.
                        getView().showDialog("网络连接失败，请检查你的网络连接");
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
                    // Cancels the previously stored request handle, then stores and registers the
                    // new one, so repeated load calls track only the latest request.
                    RxApiManager.getInstance().cancel(disposable);
                    disposable = d;
                    RxApiManager.getInstance().add(d);
                }
            });
    }

    /**
     * Required by DefaultPresenter but empty, so no request is cancelled through this method.
     */
    @Override
    public void cancleLoad() {
    }

    /**
     * Returns an observer that only reads and logs the response body or the error; its completion,
     * disposal and subscription callbacks do nothing and it never calls the view.
     */
    private Observer<ResponseBody> getDefaultObserver() {
        return new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String content = responseBody.string();
                    Log.d("test", content);
                    LogUtils.d(content);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                try {
                    String content = responseBody.string();
                    Log.d("test", content);
                    LogUtils.d(content);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Failure is only printed and logged; nothing reaches the view from this observer.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                error.printStackTrace();
                LogUtils.e(error.getMessage());
            }
            @Override
            public void OnCompleted() {

            }
            @Override
            public void OnDisposable(Disposable d) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        };
    }


}
