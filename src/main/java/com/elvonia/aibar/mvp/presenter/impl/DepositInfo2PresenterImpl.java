/*
 * Fetches deposit information through DepositInfo2ModelImpl and delivers it to an IDepositInfoView
 * as a Submit2Bean. load passes the parameters and lifecycle provider to the model together with
 * an anonymous Observer. The Observer's success path reads the body as text, parses it and calls
 * closeAPP for codes 60 and 61, getSuccess2 otherwise, or a toast when parsing yields null.
 * Failure and completion both close the loading indicator. Each new subscription is stored in a
 * field and registered with RxApiManager after the previous one is cancelled; all view calls are
 * skipped when getView() is null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.Submit2Bean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DepositInfo2ModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDepositInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * @ClassName DepositInfo2PresenterImpl
 * @Description 获取押金信息
 */
public class DepositInfo2PresenterImpl extends BasePresenter<IDepositInfoView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Context needed by MyGson.fromJson to parse the reply.
     */
    private Context mcontext;
    /**
     * Model used for the request, obtained from DepositInfo2ModelImpl.getInstance() at
     * construction.
     */
    private Default1Model workListModel = DepositInfo2ModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds only the subscription of the most recent load, swapped in OnDisposable.
     */
    private Disposable disposable;

    /**
     * Stores the lifecycle provider separately from the base class so load can pass it on to the
     * model.
     */
    public DepositInfo2PresenterImpl(IDepositInfoView mView, LifecycleProvider lifecycleProvider, Context context) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                ResponseBody responseBody = o;
                String responseStr = "";
                try {
                    // On a read error the exception is logged and parsing goes on with the empty
                    // default string.
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
                Submit2Bean submitBean = MyGson.fromJson(mcontext, responseStr, Submit2Bean.class);
                if (getView() != null) {
                    if (submitBean != null) {
                        /**
                         60:	60：设备已被取消激活
                         61:	61：设备未激活
                         */
                        if (submitBean.getRetCode() == 60 || submitBean.getRetCode() == 61) {
                            // A retCode of 60 or 61 closes the app using the server's retMessage
                            // instead of delivering data.
                            getView().closeAPP(submitBean.getRetMessage());
                        } else {
                            // Every other code, error codes included, is passed to getSuccess2;
                            // closing the loading indicator is left to OnCompleted.
                            getView().getSuccess2(submitBean);
                        }
                    } else {
                        getView().showToast("系统返回数据异常！！！！");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the failure message and closes the indicator here, because a failed
                    // request is not followed by the success path.
                    getView().showToast(e.message);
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
                // The old subscription is cancelled before the field is overwritten, so a second
                // load keeps only the newer request registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
