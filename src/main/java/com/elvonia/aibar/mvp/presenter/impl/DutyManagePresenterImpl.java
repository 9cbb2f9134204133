/*
 * Runs two duty queries through DutyManageModelImpl. getDutyPersonList parses the body as
 * DutyPersonListBeans and getDutyWeek parses it as DutyWeekBeans, and each passes the whole bean
 * to its own view method when retCode is 0. A server message, a request failure and an unreadable
 * body all end in showErrorMsg. Both observers write the same disposable field, so starting either
 * request hands the last subscription, from either method, to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DutyPersonListBeans;
import com.elvonia.aibar.entity.DutyWeekBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DutyManageModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.DutyManageView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: DutyManagePresenterImpl</p>
 * <p>Description: 岗位管理</p>
 */
public class DutyManagePresenterImpl extends BasePresenter<DutyManageView, LifecycleProvider>{
    /**
     * Model held as its concrete type, because the two query methods are called on it directly.
     */
    private DutyManageModelImpl workListModel = DutyManageModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Shared by both query methods' observers; it holds whichever request subscribed last.
     */
    private Disposable disposable;
    private Context mContext;
    public DutyManagePresenterImpl(DutyManageView view, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(view, mLifecycleProvider);
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }
    //查询所有岗位人员列表
    public void getDutyPersonList(HashMap<String, Object> map){
        workListModel.getDutyPersonList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                DutyPersonListBeans loginCallBean = null;
                try {
                    // Only an IOException from reading the body is caught here; it leaves the bean
                    // null, and that null takes the fixed-message branch below.
                    loginCallBean = MyGson.fromJson(mContext, responseBody.string(), DutyPersonListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (loginCallBean != null) {
                        // Only retCode 0 reaches showDutyPersonList; there is no special handling
                        // for any other code, so every non-zero value shows the server message.
                        if (loginCallBean.getRetCode() == 0) {
                            getView().showDutyPersonList(loginCallBean);
                        } else {
                            getView().showErrorMsg(loginCallBean.getRetMessage());
                        }
                    } else {
                        // A null bean means the body could not be read or parsed, so a fixed
                        // message replaces the missing server message.
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showErrorMsg(e.message);
                    // Failure closes the loading indicator here as well, in the same way
                    // OnCompleted does on success.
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
                // The previous subscription, possibly from getDutyWeek, is passed to cancel before
                // this one is stored and registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

    //查询岗位一周的值班信息
    public void getDutyWeek(HashMap<String, Object> map){
        workListModel.getDutyWeek(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                DutyWeekBeans loginCallBean = null;
                try {
                    // Same read-and-parse step as in getDutyPersonList, but the target type is
                    // DutyWeekBeans; an IOException again leaves the bean null.
                    loginCallBean = MyGson.fromJson(mContext, responseBody.string(), DutyWeekBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (loginCallBean != null) {
                        if (loginCallBean.getRetCode() == 0) {
                            // The whole bean goes to the view, which reads the week data from it.
                            getView().showDutyWeek(loginCallBean);
                        }
                        else{
                            getView().showErrorMsg(loginCallBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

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
                // Replaces the shared subscription, so a week query started while a person-list
                // query is running hands the older one to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }
}
