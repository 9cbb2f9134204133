/*
 * Loads, saves and deletes a duty arrangement through NewDutyPersonModelImpl for
 * NewDutyPersonView. Each public method passes the caller's map to its model call together with
 * observer(kind), where kind is one of the four request constants. Every answer, whatever the
 * request, is parsed as DutyDetailBeans, and only the retCode 0 branch looks at the kind. All four
 * observers share the disposable field, so starting one request cancels whichever was still
 * stored, even if it is of another kind.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.DutyDetailBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewDutyPersonModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewDutyPersonView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: NewDutyPersonPresenterImpl</p>
 * <p>Description: 值班详情、保存、删除时间段、删除值班安排</p>
 */
public class NewDutyPersonPresenterImpl extends BasePresenter<NewDutyPersonView, LifecycleProvider> {
    /**
     * Tags passed to observer to pick the success callback; only DETAIL and DELETE_ITEM get their
     * own, while SAVE and DELETE both end in showSuccess.
     */
    private static final int DETAIL = 0, SAVE = 1, DELETE_ITEM = 2, DELETE = 3;
    /**
     * Fetched at field initialization, before the constructor body runs, so it is ready for any
     * call.
     */
    private NewDutyPersonModelImpl workListModel = NewDutyPersonModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mContext;

    public NewDutyPersonPresenterImpl(NewDutyPersonView view, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(view, mLifecycleProvider);
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    //值班详情
    public void getDutyDetail(HashMap<String, Object> map) {
        workListModel.getDutyDetail(map, mLifecycleProvider, observer(DETAIL));
    }

    //保存值班
    public void saveDuty(HashMap<String, Object> map) {
        workListModel.saveDuty(map, mLifecycleProvider, observer(SAVE));
    }

    //删除某一个值班时间段
    public void deleteDutyItem(HashMap<String, Object> map) {
        workListModel.deleteDutyItem(map, mLifecycleProvider, observer(DELETE_ITEM));
    }

    //删除整个值班安排
    public void deleteDuty(HashMap<String, Object> map) {
        workListModel.deleteDuty(map, mLifecycleProvider, observer(DELETE));
    }

    /**
     * retCode 0 goes to the callback of the request; 60 and 61 close the app, other codes are
     * toasted with the server's message.
     */
    private Observer<ResponseBody> observer(final int request) {
        return new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Every request type is parsed as DutyDetailBeans, including save and delete; null
                // remains when the body could not be read.
                DutyDetailBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), DutyDetailBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Leaves early when the screen is gone, after the body has already been consumed.
                if (getView() == null) {
                    return;
                }
                // Order matters: null, then 60 and 61, then any other non-zero code are handled
                // before the request kind is looked at, so an error never reaches a success
                // callback.
                if (bean == null) {
                    getView().showToast("系统返回数据异常");
                } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                    getView().closeAPP(bean.getRetMessage());
                } else if (bean.getRetCode() != 0) {
                    getView().showToast(bean.getRetMessage());
                } else if (request == DETAIL) {
                    getView().showDutyDetail(bean);
                } else if (request == DELETE_ITEM) {
                    getView().deleteItemSuccess();
                } else {
                    // Reached by SAVE and DELETE with retCode 0. For example, observer(DELETE)
                    // answered with 0 skips DETAIL and DELETE_ITEM and calls showSuccess.
                    getView().showSuccess();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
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
                // Cancels the previous request of any kind: deleteDutyItem followed quickly by
                // saveDuty leaves only the save tracked.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        };
    }
}
