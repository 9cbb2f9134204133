/*
 * Loads the full duty person list through DutyPersonListModelImpl and shows it in
 * DutyPersonListView. The observer parses the body into AllDutyPersonBeans and calls
 * showAllDutyPersonList when retCode is 0. A server message, a failure message or a fixed text
 * goes to showToast instead. The disposable field keeps the latest subscription so that it can be
 * swapped in RxApiManager when a new request starts.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AllDutyPersonBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DutyPersonListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.DutyPersonListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: DutyPersonListPresenterImpl</p>
 */
public class DutyPersonListPresenterImpl extends BasePresenter<DutyPersonListView, LifecycleProvider>{
    /**
     * Model instance from getInstance; getAllDutyPersonList sends its query map through it.
     */
    private DutyPersonListModelImpl workListModel = DutyPersonListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest request's subscription; null before the first request subscribes.
     */
    private Disposable disposable;
    private Context mContext;
    public DutyPersonListPresenterImpl(DutyPersonListView view, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(view, mLifecycleProvider);
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }
    //查询所有岗位人员列表
    public void getAllDutyPersonList(HashMap<String, Object> map){
        workListModel.getAllDutyPersonList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                AllDutyPersonBeans loginCallBean = null;
                try {
                    // An IOException while reading the body is only printed, so the bean stays
                    // null and the fixed-message branch runs.
                    loginCallBean = MyGson.fromJson(mContext, responseBody.string(), AllDutyPersonBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (loginCallBean != null) {
                        // Any non-zero retCode, with no special cases, is shown as a toast
                        // carrying the server's own message.
                        if (loginCallBean.getRetCode() == 0) {
                            getView().showAllDutyPersonList(loginCallBean);
                        } else {
                            getView().showToast(loginCallBean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the failure message and closes the loading indicator, as OnCompleted
                    // does after a success.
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
                // Cancels the earlier subscription before storing and registering the new one, so
                // repeated loads keep one tracked request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });

    }

}
