/*
 * Sends an unbind request through UnBindAlipayModelImpl and reports the SubmitCallBean reply to an
 * IForgetTradePassView. load gives the model the parameter map, the lifecycle provider and an
 * anonymous Observer. OnSuccess parses the body with MyGson and treats retCode 1 as success.
 * OnFail shows the failure's message, and OnFail and OnCompleted both close the loading indicator.
 * The Disposable of the latest request replaces the stored one after that one is cancelled through
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.UnBindAlipayModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class UnBindAlipayPresenterImpl extends
        BasePresenter<IForgetTradePassView, LifecycleProvider> implements
        DefaultPresenter {
    /**
     * Model that sends the unbind request; the map is forwarded to it as given.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest request, swapped in OnDisposable.
     */
    private Disposable disposable;
    /**
     * Needed only by MyGson.fromJson.
     */
    private Context mcontext;

    public UnBindAlipayPresenterImpl(IForgetTradePassView view,
                                     LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = UnBindAlipayModelImpl.getInstance();
        this.mLifecycleProvider = maActivityEvent;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider,
                new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        SubmitCallBean submitTradePassEntity = null;
                        // An IOException from string() skips parsing, so the bean stays null and
                        // the fallback toast below is shown; the body is not logged here.
                        try {
                            String s = responseBody.string();
                            submitTradePassEntity = MyGson
                                    .fromJson(mcontext, s,
                                            SubmitCallBean.class);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // getView() may return null, so every view call is behind this check.
                        if (getView() != null) {
                            if (submitTradePassEntity != null) {
                                // Success here is retCode 1, whereas TeamerTasksetsPresenterImpl
                                // treats 0 as success; only then is unBindAlipay called with the
                                // whole bean.
                                if (submitTradePassEntity.getRetCode() == 1) {
                                    getView().unBindAlipay(submitTradePassEntity);
                                } else if (submitTradePassEntity.getRetCode() == 60 || submitTradePassEntity.getRetCode() == 61) {
                                    // Codes 60 and 61 close the app with the server's message.
                                    getView().closeAPP(submitTradePassEntity.getRetMessage());
                                } else {
                                    // Any other code, 0 included, is shown as the server's
                                    // message.
                                    getView().showToast(
                                            submitTradePassEntity.getRetMessage());
                                }
                            } else {
                                // Reached when reading failed or parsing gave null.
                                getView().showToast(
                                        "系统返回数据异常，请重试");
                            }

                        }

                    }

                    @Override
                    public void OnFail(
                            ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (getView() != null) {
                            // Shows the failure's own message before closing loading.
                            getView().showToast(responeThrowable.message);
                            getView().closeLoading();
                        }

                    }

                    @Override
                    public void OnCompleted() {
                        if (getView() != null) {
                            // Closes loading after a reply; OnSuccess leaves it open.
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void OnDisposable(Disposable d) {
                        // The previous subscription is cancelled before its reference is
                        // overwritten, and the new one is registered with RxApiManager.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);

                    }
                });

    }

}
