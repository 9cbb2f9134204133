/*
 * Asks InvitationInfoDetailsModelImpl to change an invitation's state and turns the JSON answer
 * into calls on the detail screen. updateInvitationInfoStatus passes the caller's map unchanged,
 * together with an observer built by updateInvitationInfoStatusAnswer. The model drives that
 * observer: OnSuccess parses the body and routes it by retCode, while the shared Answer base
 * handles failure, completion and subscription tracking. Every Answer writes the same disposable
 * field, so a new request cancels the one stored before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.InvitationInfoDetailsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.InvitationInfoDetailsView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 邀约详情: changes an invitation's state (operateType) and reports success to the detail screen.
 */
public class InvitationInfoDetailsPresenterImpl extends BasePresenter<InvitationInfoDetailsView, LifecycleProvider> {
    private Context mContext;
    /**
     * Package-private so the Oth subclass can hand the same lifecycle to its own model.
     */
    LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private InvitationInfoDetailsModelImpl workListModel;

    public InvitationInfoDetailsPresenterImpl(InvitationInfoDetailsView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = InvitationInfoDetailsModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    public void updateInvitationInfoStatus(HashMap<String, Object> map) {
        workListModel.updateInvitationInfoStatus(map, mLifecycleProvider, updateInvitationInfoStatusAnswer());
    }

    /**
     * Package-private factory so InvitationInfoDetailsOthPresenterImpl reuses the same reading of
     * the answer; each call returns a new observer.
     */
    Observer<ResponseBody> updateInvitationInfoStatusAnswer() {
        return new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Parsed before the view check, so the body is consumed even when the screen is
                // gone; a null bean covers at least a body that could not be read.
                InvitationFromInfoBeans bean = parse(responseBody, InvitationFromInfoBeans.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().todoSuccess(bean);
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        };
    }

    /**
     * Reads the whole body as a string and converts it with MyGson; an IOException while reading
     * is printed and becomes null, which OnSuccess reports as the data error.
     */
    private <T> T parse(ResponseBody body, Class<T> type) {
        try {
            return MyGson.fromJson(mContext, body.string(), type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failure shows the message; both ends close loading; one request is tracked at a time.
     */
    private abstract class Answer extends Observer<ResponseBody> {
        @Override
        public void OnFail(ExceptionHandle.ResponeThrowable e) {
            if (getView() != null) {
                getView().showErrorMsg(e.message);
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
            // Cancels the previously stored request before tracking the new one, so only the
            // latest request from this presenter is kept.
            RxApiManager.getInstance().cancel(disposable);
            disposable = d;
            RxApiManager.getInstance().add(d);
        }
    }
}
