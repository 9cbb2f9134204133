/*
 * Saves notice info through NoticeInfoModelImpl and reports back to a NoticeInfoView.
 * saveNoticeInfo sends the params and the lifecycle provider to the model with an anonymous
 * Observer. On success the body is parsed into an EmptyBean: retCode 0 triggers
 * saveNoticeInfoSuccess, any other code shows retMessage, and an unreadable body shows a generic
 * error. The disposable field links successive calls by holding the subscription of the latest
 * request.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NoticeInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NoticeInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class NoticeInfoPresenterImpl extends BasePresenter<NoticeInfoView, LifecycleProvider> {
    /**
     * Concrete NoticeInfoModelImpl from getInstance(), since saveNoticeInfo is not part of a
     * shared model interface used here.
     */
    private NoticeInfoModelImpl workListModel ;
    private Disposable disposable;

    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public NoticeInfoPresenterImpl(NoticeInfoView noticeInfoView,LifecycleProvider lifecycle,Context mContext) {
        super(noticeInfoView, lifecycle);
        workListModel = NoticeInfoModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mContext = mContext;
    }

    /**
     * The caller builds the whole request in params; nothing is added or checked here.
     */
    public void saveNoticeInfo(HashMap<String, Object> params){
        workListModel.saveNoticeInfo(params, mLifecycleProvider, new Observer<ResponseBody>() {


            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean;
                try {
                    // An IOException while reading the body is the only exception handled; it maps
                    // to the null bean case below.
                    bean = MyGson.fromJson(mContext,responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (getView() != null) {
                    if(bean != null){
                        // For example, retCode 0 calls saveNoticeInfoSuccess with no arguments,
                        // while retCode 2 sends that bean's retMessage to showErrorMsg.
                        if(bean.getRetCode() == 0){
                            getView().saveNoticeInfoSuccess();
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Shows the failure text and closes the loading indicator, which the success
                    // path leaves open.
                    getView().showErrorMsg(throwable.message);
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
                // Replaces the tracked subscription: the old one is cancelled through
                // RxApiManager, then the new one is stored and added.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

}
