/*
 * Requests the role list for a view and turns the reply into view calls. load passes the caller's
 * map and the lifecycle provider to the model from RoleInfoModelImpl.getInstance(), together with
 * an observer. OnSuccess reads the body as text, parses it with MyGson into a RoleInfoBean and
 * branches on its return code, while OnFail and OnCompleted close the loading indicator. The
 * disposable field carries the most recent load across calls, so the next call can hand it to
 * RxApiManager to be cancelled.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RoleInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RoleInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IReplenisherAddView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 功能模块：角色列表
 */
public class RoleInfoPresenterImpl extends BasePresenter<IReplenisherAddView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    /**
     * Held through the Default1Model interface; load below is the only call made on it.
     */
    private Default1Model workListModel = RoleInfoModelImpl.getInstance();

    public RoleInfoPresenterImpl(IReplenisherAddView baseView, LifecycleProvider lifecycleProvider, Context context) {
        super(baseView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String response = "";
                // Reading and parsing are separate steps: if reading throws, the stack trace is
                // printed and response is still parsed with whatever value it holds.
                try {
                    response = responseBody.string();
                    LogUtils.d("responseBody:" + response);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RoleInfoBean bean = null;
                bean = MyGson.fromJson(mcontext, response, RoleInfoBean.class);
                // Every view call in this observer sits behind this check, so nothing is shown
                // when getView() returns null. The success path never closes the loading
                // indicator; OnCompleted and OnFail do that.
                if (getView() != null) {
                    // Data reaches the view only when a bean was parsed and its code is 0, and
                    // only the roles list from that bean is passed on.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().getRoleInfo(bean.getRoles());
                    } else {
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }

                    }
                }
            }


            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                // Cancels the load registered by the previous call, then stores and registers this
                // one. On the first call the field is still null when it is passed to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
