/*
 * Loads the replenisher list and relates a replenisher to a store through
 * RelationReplenisherListModelImpl, sending the outcomes to a RelationReplenisherListView. Both
 * public methods pass the model their map, the lifecycle provider and an Observer that parses the
 * ResponseBody into ReplenisherListBeans and checks retCode, where 0 is success. Unlike the
 * commodity presenters, both requests share one Disposable field, so starting either one cancels
 * whichever request was stored last.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenisherListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationReplenisherListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RelationReplenisherListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class RelationReplenisherListPresenterImpl extends BasePresenter<RelationReplenisherListView, LifecycleProvider> {
    private RelationReplenisherListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * Shared by selectReplenisherList and relationStoreReplenisher. Calling one while the other is
     * pending cancels the pending one.
     */
    private Disposable disposable;


    public RelationReplenisherListPresenterImpl(RelationReplenisherListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.workListModel = RelationReplenisherListModelImpl.getInstance();
        this.mContext = context;
    }

    /**
     * The map is forwarded to the model as is. Results reach the view only through the callbacks
     * below.
     */
    public void selectReplenisherList(Map<String, Object> map) {
        workListModel.selectReplenisherList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                ReplenisherListBeans bean = null;
                try {
                    // If reading the body throws IOException, bean stays null and the fixed error
                    // text is shown.
                    bean = MyGson.fromJson(mContext, o.string(), ReplenisherListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no view attached, the parsed result is discarded.
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showRelationReplenisher(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else
                        getView().showErrorMsg("系统返回数据异常");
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
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Reuses ReplenisherListBeans only to read retCode and retMessage. On success the view is told
     * through relationSuccess, which takes no data.
     */
    public void relationStoreReplenisher(Map<String, Object> map) {
        workListModel.relationStoreReplenisher(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                ReplenisherListBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, o.string(), ReplenisherListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // The null check comes first so that getRetCode is never called on a bean
                    // whose read failed.
                    if (bean == null)
                        getView().showErrorMsg("系统返回数据异常");
                    else if (bean.getRetCode() == 0) {
                        // For example, retCode 0 calls relationSuccess, while retCode 5 falls
                        // through to show retMessage.
                        getView().relationSuccess();
                    } else
                        getView().showErrorMsg(bean.getRetMessage());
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
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Writes the same field as the list request. For example, list call d1 is pending
                // when relate call d2 arrives: d1 is cancelled and d2 is stored.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
