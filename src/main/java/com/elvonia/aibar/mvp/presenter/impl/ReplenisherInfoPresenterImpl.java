/*
 * Loads replenisher details through the model returned by ReplenisherInfoModelImpl.getInstance and
 * hands the parsed ReInfoBean to the view's showInfo. The response is read and parsed inside one
 * try, so a read failure leaves the bean null and leads to a fixed toast. Codes 60 and 61 go to
 * closeAPP, any other nonzero code shows retMessage, and a single disposable field lets each load
 * cancel the one before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenisherInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IRepkenisherDelectView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplenisherInfoPresenterImpl extends BasePresenter<IRepkenisherDelectView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Declared as Default1Model, so only load is available.
     */
    private Default1Model workListModel;
    /**
     * Disposable of the latest load; replaced in OnDisposable.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public ReplenisherInfoPresenterImpl(IRepkenisherDelectView repkenisherDelectView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(repkenisherDelectView, lifecycleProvider);
        this.workListModel = ReplenisherInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> parameters) {
        workListModel.load(parameters, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null when responseBody.string() throws, which routes to the fixed toast.
                ReInfoBean reInfoBean = null;
                try {
                    String strRespon = responseBody.string();
                    reInfoBean = MyGson.fromJson(mcontext, strRespon, ReInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // The null guard comes first so the later getRetCode calls cannot hit a null
                    // bean; for example, retCode 61 calls closeAPP with retMessage.
                    if (reInfoBean != null && reInfoBean.getRetCode() == 0) {
                        getView().showInfo(reInfoBean);
                    } else if (reInfoBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (reInfoBean.getRetCode() == 60 || reInfoBean.getRetCode() == 61) {
                        getView().closeAPP(reInfoBean.getRetMessage());
                    } else {
                        getView().showToast(reInfoBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failed request shows its message as a toast and closes loading.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // Closes loading after a normal finish, since OnSuccess does not.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the previous load's disposable, then stores the new one and registers it
                // with RxApiManager; the field starts out null.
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
