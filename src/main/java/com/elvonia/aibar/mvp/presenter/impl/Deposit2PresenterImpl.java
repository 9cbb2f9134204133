/*
 * Sends a deposit request through DepositModelImpl and turns the raw reply into calls on an
 * IDepositInfoView. load hands the parameters and lifecycle provider to the model with an
 * anonymous Observer. OnSuccess reads the body as text, parses it into a SubmitBean and routes it
 * to closeAPP, getSuccess or a toast. OnFail and OnCompleted close the loading indicator.
 * OnDisposable keeps the newest subscription in a field and registers it with RxApiManager, and
 * every view call is skipped while getView() returns null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DepositModelImpl;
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
 * @ClassName Deposit2PresenterImpl
 * @Description 押金
 */
@SuppressWarnings("ALL")
public class Deposit2PresenterImpl extends BasePresenter<IDepositInfoView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Context passed to MyGson.fromJson when the reply text is parsed.
     */
    private Context mcontext;
    /**
     * Model that performs the request in load, taken from DepositModelImpl.getInstance() when the
     * presenter is built.
     */
    private Default1Model workListModel = DepositModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest request; it is replaced on each OnDisposable callback.
     */
    private Disposable disposable;

    /**
     * The lifecycle provider is kept in its own field as well as given to the base class, because
     * load forwards it to the model.
     */
    public Deposit2PresenterImpl(IDepositInfoView mView, LifecycleProvider lifecycleProvider, Context context) {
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
                    // string() reads the whole body; if it throws, the error is logged and the
                    // empty default is still handed to the parser below.
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
                SubmitBean submitBean = MyGson.fromJson(mcontext, responseStr, SubmitBean.class);
                if (getView() != null) {
                    if (submitBean != null) {
                        /**
                         60:	60：设备已被取消激活
                         61:	61：设备未激活
                         */
                        if (submitBean.getRetCode() == 60 || submitBean.getRetCode() == 61) {
                            // Only codes 60 and 61 close the app; for example a retCode of 61
                            // calls closeAPP with the server's retMessage.
                            getView().closeAPP(submitBean.getRetMessage());
                        } else {
                            // Any other code, including a non-zero error code such as 5, reaches
                            // getSuccess, so the view receives error replies too; closeLoading is
                            // not called here but left to OnCompleted.
                            getView().getSuccess(submitBean);
                        }

                    } else {
                        getView().showToast("系统返回数据异常！！！！");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure message from ExceptionHandle is shown before the indicator is
                    // closed, since OnCompleted is not relied on after a failure.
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
                // The previously stored subscription goes to cancel before the new one replaces
                // it, so the field only ever holds this presenter's newest request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
