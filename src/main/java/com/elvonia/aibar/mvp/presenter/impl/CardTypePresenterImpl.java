/*
 * Sends a card-type request through the shared CardTypeModelImpl instance and turns the raw HTTP
 * reply into calls on a CardTypeView. load passes the params and lifecycle provider to the model
 * together with an inline observer. OnSuccess reads the body as text, parses it into a
 * CardTypeBean with MyGson and branches on its retCode. OnFail and OnCompleted close the loading
 * indicator. Each new subscription replaces the one kept in the disposable field, and that
 * subscription is also registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CardTypeBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CardTypeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.CardTypeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CardTypePresenterImpl extends BasePresenter<CardTypeView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Taken from CardTypeModelImpl.getInstance() in the constructor, so the request itself is made
     * by that model and not by this class.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds the subscription of the latest load, so that the next OnDisposable can cancel it
     * before storing its own.
     */
    private Disposable disposable;
    private Context mcontext;

    public CardTypePresenterImpl(CardTypeView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.workListModel = CardTypeModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String body = "";
                try {
                    // string() reads the whole body; if reading fails, the IOException is only
                    // printed and parsing still runs on the initial value of body.
                    body = responseBody.string();

                    LogUtils.d("responseBody:" + body);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                CardTypeBean loginBean = MyGson.fromJson(mcontext, body, CardTypeBean.class);

                // The view can be absent by the time the reply arrives, so each callback checks
                // getView() before touching it.
                if (getView() != null) {
                    // Only retCode 0 counts as success. For example, retCode 61 sends the server
                    // message to closeAPP, retCode 5 shows that message as a toast, and a null
                    // bean shows the fixed data-error toast.
                    if (loginBean != null && loginBean.getRetCode() == 0) {
                        getView().showAddPlatform(loginBean);
                    } else {
                        if (loginBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            if (loginBean.getRetCode() == 60 || loginBean.getRetCode() == 61) {
                                getView().closeAPP(loginBean.getRetMessage());
                            } else {
                                getView().showToast(loginBean.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // The loading indicator is also closed on failure, not only in OnCompleted.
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
                // The earlier subscription is cancelled before the field is overwritten; if the
                // order were reversed, its reference would be lost and it could no longer be
                // cancelled.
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
