/*
 * Runs a query through the shared ManagerIsDeliverModel and routes the parsed ManagerIsDeliverBean
 * to IManagerIsView. load passes the params and the lifecycle provider to the model with an
 * Observer. That Observer reads the body, parses it with MyGson and chooses among showing the
 * commodity, closing the app, reporting no commodity, or a retry toast. Failures show the error's
 * message, and loading is closed from OnFail and OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ManagerIsDeliverBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ManagerIsDeliverModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IManagerIsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 管理者是否有商品可领取
 */
public class ManagerIsDeliverPresenter extends BasePresenter<IManagerIsView, LifecycleProvider>
        implements DefaultPresenter {

    /**
     * Shared instance from ManagerIsDeliverModel.getInstance(); every load call goes through it.
     */
    private Default1Model workListModel = ManagerIsDeliverModel.getInstance();
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Handed to MyGson as its context when the response is parsed.
     */
    private Context mcontext;

    public ManagerIsDeliverPresenter(IManagerIsView view, LifecycleProvider lifecycle, Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> params) {

        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // info stays null when reading the body throws, which leads to the fixed retry
                // toast further down.
                ManagerIsDeliverBean info = null;
                try {
                    String resultStr = responseBody.string();
                    info = MyGson.fromJson(mcontext, resultStr, ManagerIsDeliverBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The result is dropped without any UI call if getView() returns null.
                if (getView() == null) {
                    return;
                }
                if (info != null) {
                    // Example: retCode 0 calls showManagerIsCommodity. Codes 60 or 61 close the
                    // app with retMessage. Any other code, e.g. 1, passes the bean to
                    // nullManagerIsCommodity, which is therefore never given null.
                    if (info.getRetCode() == 0) {
                        getView().showManagerIsCommodity(info);
                    } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                        getView().closeAPP(info.getRetMessage());
                    } else {
                        getView().nullManagerIsCommodity(info);
                    }
                } else {
                    // Only a missing or unreadable bean reaches this toast.
                    getView().showToast("系统返回数据异常，请重试");
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    // Unlike ManagerConfirmPresenter, a failure shows the error's message as a
                    // toast before the loading indicator closes.
                    getView().showToast(responseThrowable.message);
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
            public void OnDisposable(Disposable disposable) {
                // The previously stored subscription is passed to cancel before the new one is
                // kept and added to RxApiManager.
                RxApiManager.getInstance().cancel(ManagerIsDeliverPresenter.this.disposable);
                ManagerIsDeliverPresenter.this.disposable  = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
