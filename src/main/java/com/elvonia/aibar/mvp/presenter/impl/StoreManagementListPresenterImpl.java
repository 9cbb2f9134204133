/*
 * Loads the store management list through the model singleton and routes the outcome to
 * StoreManagementListView. load passes the request map and the lifecycle provider to the model
 * together with an anonymous callback. OnSuccess reads the raw body, parses it with MyGson into
 * StoreManagementListBeans and picks a view method from retCode, while OnFail and OnCompleted
 * close the loading indicator. The disposable field is shared across calls, so each new
 * subscription replaces the one before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.StoreManagementListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class StoreManagementListPresenterImpl extends BasePresenter<StoreManagementListView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    /**
     * Obtained from StoreManagementListModelImpl.getInstance rather than constructed here.
     */
    private Default1Model workListModel;
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public StoreManagementListPresenterImpl(StoreManagementListView mvpView, LifecycleProvider provider, Context context) {
        super(mvpView, provider);
        workListModel = StoreManagementListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null when reading the body throws, which sends the flow to the fixed
                // fallback message below.
                StoreManagementListBeans manager = null;
                try {
                    manager = MyGson.fromJson(mContext, responseBody.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no attached view the parsed result is dropped; OnSuccess itself never calls
                // closeLoading.
                if (getView() != null) {
                    if (manager != null) {
                        // retCode 0 shows the list; any other code, for example 3, shows
                        // retMessage from the same bean.
                        if (manager.getRetCode() == 0) {
                            getView().showStoreManagementList(manager);
                        } else {
                            getView().showErrorMsg(manager.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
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
                // Hands the previous subscription to RxApiManager.cancel before storing and
                // registering the new one, so a second load call replaces the first; on the first
                // call the field is still null.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }


}
