/*
 * Sends a request through TeamerTasksetsModelImpl and reports the SubmitCallBean reply to an
 * IRepkenisherDelectView, whose success callback is delectSuccess. load hands the parameter map
 * and the lifecycle provider to the model together with an anonymous Observer. OnSuccess parses
 * the body with MyGson and branches on retCode, and OnFail shows the failure's message. Both
 * OnFail and OnCompleted close the loading indicator. Each new subscription replaces the stored
 * one, and the stored one is cancelled through RxApiManager first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.TeamerTasksetsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRepkenisherDelectView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class TeamerTasksetsPresenterImpl extends
        BasePresenter<IRepkenisherDelectView, LifecycleProvider> implements
        DefaultPresenter {
    /**
     * Model behind the request; load forwards the map to it without changes.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest subscription, replaced each time OnDisposable runs.
     */
    private Disposable disposable;
    /**
     * Passed only to MyGson.fromJson.
     */
    private Context mcontext;

    public TeamerTasksetsPresenterImpl(IRepkenisherDelectView view,
                                       LifecycleProvider maActivityEvent, Context context) {
        super(view, maActivityEvent);
        this.workListModel = TeamerTasksetsModelImpl.getInstance();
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
                        SubmitCallBean submitCallBean = null;
                        // Reading and parsing share one try block, so an IOException from string()
                        // skips parsing and leaves submitCallBean null.
                        try {
                            String s = responseBody.string();
                            submitCallBean = MyGson.fromJson(
                                    mcontext, s, SubmitCallBean.class);
                            // The raw body is logged only after parsing returns.
                            LogUtils.d("responseBody:" + s);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // getView() may return null, so all view calls sit behind this check.
                        if (getView() != null) {
                            // Only a parsed bean with retCode 0 counts as success.
                            if (submitCallBean != null && submitCallBean.getRetCode() == 0) {
                                getView().delectSuccess(submitCallBean);
                            } else {
                                if (submitCallBean == null) {
                                    // A null bean, from a read failure or a null parse result,
                                    // gets a fixed error toast.
                                    getView().showToast("系统返回数据异常");
                                } else if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                                    // Codes 60 and 61 close the app with the server's message;
                                    // every other code is shown as a toast.
                                    getView().closeAPP(submitCallBean.getRetMessage());
                                } else {
                                    getView().showToast(
                                            submitCallBean.getRetMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void OnFail(
                            ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (getView() != null) {
                            // Shows the message carried by the failure; unlike
                            // TeamInfoPresenterImpl, no layout is switched.
                            getView().showToast(responeThrowable.message);
                            getView().closeLoading();
                        }

                    }

                    @Override
                    public void OnCompleted() {
                        if (getView() != null) {
                            // Closes loading after a reply, since OnSuccess never does.
                            getView().closeLoading();
                        }
                    }

                    @Override
                    public void OnDisposable(Disposable d) {
                        // Cancel the old subscription before the field is overwritten, then
                        // register the new one with RxApiManager.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);

                    }
                });

    }

}
