/*
 * Drives the store-information screen: each public method hands its map to BusinessInfoModelImpl
 * together with an Answer observer, and that observer parses the ResponseBody into a bean and
 * picks the view callback. Every answer reads retCode the same way: a null bean shows a generic
 * message, 0 calls the success method, 60 or 61 calls closeAPP with retMessage, and any other code
 * shows retMessage. The Answer base closes loading, reports failures and keeps one tracked
 * Disposable per presenter.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreDetailBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 商家信息: the store's detail, inviting it to cooperate, and ending a cooperation.
 */
public class BusinessInfoPresenterImpl extends BasePresenter<BusinessInfoView, LifecycleProvider> {
    private Context mContext;
    /**
     * Package-private, like the answer factories below, so the Oth subclass can send its own
     * requests with the same provider and observers.
     */
    LifecycleProvider mLifecycleProvider;
    /**
     * Disposable of the most recent request of any kind; a new subscription cancels the one stored
     * here.
     */
    private Disposable disposable;
    private BusinessInfoModelImpl workListModel;

    public BusinessInfoPresenterImpl(BusinessInfoView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = BusinessInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    public void getStoreDetail(HashMap<String, Object> map) {
        workListModel.getStoreDetail(map, mLifecycleProvider, getStoreDetailAnswer());
    }

    /**
     * Called on each request, so every request gets its own observer; the Oth subclass reuses it
     * for its own store-detail request.
     */
    Observer<ResponseBody> getStoreDetailAnswer() {
        return new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Parsing runs before the view check, so the body is read even when the screen is
                // gone.
                StoreDetailBean bean = parse(responseBody, StoreDetailBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().showStoreDetail(bean);
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        };
    }

    /**
     * 邀约商户
     */
    public void cooperation(HashMap<String, Object> map) {
        workListModel.cooperation(map, mLifecycleProvider, cooperationAnswer());
    }

    Observer<ResponseBody> cooperationAnswer() {
        return new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = parse(responseBody, EmptyBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().cooperationSuccess(bean);
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        };
    }

    /**
     * 解除合作
     */
    public void updateInvitationInfoStatus(HashMap<String, Object> map) {
        workListModel.updateInvitationInfoStatus(map, mLifecycleProvider, updateInvitationInfoStatusAnswer());
    }

    Observer<ResponseBody> updateInvitationInfoStatusAnswer() {
        return new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = parse(responseBody, EmptyBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        // Unlike cooperation, success here passes no bean to the view.
                        getView().todoSuccess();
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        };
    }

    /**
     * body.string() reads the whole body at once; an IOException is logged and becomes null, which
     * each OnSuccess reports as the generic message, e.g. a connection dropped mid-body ends as
     * 系统返回数据异常.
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
        /**
         * Shows the handled error's message and closes loading itself; nothing happens if the view
         * is gone.
         */
        @Override
        public void OnFail(ExceptionHandle.ResponeThrowable e) {
            if (getView() != null) {
                getView().showErrorMsg(e.message);
                getView().closeLoading();
            }
        }

        /**
         * OnSuccess never closes loading, so on normal completion it ends here.
         */
        @Override
        public void OnCompleted() {
            if (getView() != null) {
                getView().closeLoading();
            }
        }

        @Override
        public void OnDisposable(Disposable d) {
            // Hands the previous request's disposable to RxApiManager.cancel, so starting
            // cooperation while getStoreDetail is pending targets the store-detail subscription;
            // on the first request the field is still null.
            RxApiManager.getInstance().cancel(disposable);
            disposable = d;
            RxApiManager.getInstance().add(d);
        }
    }
}
