/*
 * Loads the relation store list through the shared RelationStoreListModelImpl and shows it on a
 * StoreManagementListView. getRelationStoreList passes the caller's map and the lifecycle provider
 * to the model together with an Observer. The Observer turns the body into
 * StoreManagementListBeans, picks the list or an error message based on retCode, and closes
 * loading. OnDisposable keeps the latest request in the single disposable field and registers it
 * with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationStoreListPresenterImpl extends BasePresenter<StoreManagementListView, LifecycleProvider> {
    private Disposable disposable;
    private RelationStoreListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * The model comes from its getInstance() accessor, while the provider and context passed in
     * are stored for every later request.
     */
    public RelationStoreListPresenterImpl(StoreManagementListView view, LifecycleProvider provider, Context mContext) {
        super(view, provider);
        workListModel = RelationStoreListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = mContext;
    }

    public void getRelationStoreList(HashMap<String, Object> hashMap) {
        workListModel.getRelationStoreList(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                StoreManagementListBeans mBean = null;
                try {
                    // Reading the body with string() can fail with IOException; mBean then stays
                    // null and the view receives the fixed data-error message.
                    mBean = MyGson.fromJson(mContext, o.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }


                // The null check on getView() comes before any view call. A parsed bean with
                // retCode 0 goes to showStoreManagementList, and any other code shows its
                // retMessage.
                if (getView() != null) {
                    if(mBean != null){
                        if (mBean.getRetCode() == 0) {
                            getView().showStoreManagementList(mBean);
                        }else {
                            getView().showErrorMsg(mBean.getRetMessage());
                        }
                    }else {
                        // no parsed response; a read error was already shown above
                        getView().closeLoading();
                    }



                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // On failure the view shows e.message, then loading is closed.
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
                // The earlier stored Disposable, null on the first call, goes to cancel before the
                // new one replaces it and is added to RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }



}
