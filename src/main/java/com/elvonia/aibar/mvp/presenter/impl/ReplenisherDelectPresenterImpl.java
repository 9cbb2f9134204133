/*
 * Sends a replenisher delete request through the model returned by
 * ReplenisherDelectModelImpl.getInstance and reports the SubmitCallBean result to the view.
 * OnSuccess reads and parses the body, then chooses between delectSuccess, a fixed toast, closeAPP
 * for codes 60 and 61, or a toast with retMessage. Each new load cancels the previous one through
 * the shared disposable field. The loading indicator is closed in OnFail and OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenisherDelectModelImpl;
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

public class ReplenisherDelectPresenterImpl extends BasePresenter<IRepkenisherDelectView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Held as the Default1Model interface; only load is called on it.
     */
    private Default1Model workListModel;
    /**
     * Subscription of the most recent load; cancelled when the next one starts.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public ReplenisherDelectPresenterImpl(IRepkenisherDelectView repkenisherDelectView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(repkenisherDelectView, lifecycleProvider);
        this.workListModel = ReplenisherDelectModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> parameters) {
        workListModel.load(parameters, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Null unless both reading and parsing complete; an IOException skips the log line
                // and leaves it null.
                SubmitCallBean submitCallBean = null;
                try {
                    String strRespon = responseBody.string();
                    submitCallBean = MyGson.fromJson(mcontext, strRespon, SubmitCallBean.class);
                    // Logging comes after parsing, so the raw text is logged only when the body
                    // was read.
                    LogUtils.d("responseBody:" + strRespon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Checked in order: 0 calls delectSuccess, null gives the fixed toast, 60 or
                    // 61 calls closeAPP, and any other code, for example 7, shows retMessage as a
                    // toast.
                    if (submitCallBean != null && submitCallBean.getRetCode() == 0) {
                        getView().delectSuccess(submitCallBean);
                    } else if (submitCallBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                        getView().closeAPP(submitCallBean.getRetMessage());
                    } else {
                        getView().showToast(submitCallBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // A transport failure shows its message and closes loading.
                if (getView() != null) {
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
                // Cancels the previous disposable, stores the new one and registers it with
                // RxApiManager; on the first load the field is still null.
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
