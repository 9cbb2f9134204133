/*
 * Fetches a store management list through the shared RelationStoreDeviceListModelImpl instance and
 * passes the result to a StoreManagementListView. getStoreManagementList hands the caller's
 * parameter map and the lifecycle provider to the model, along with an anonymous Observer. That
 * Observer parses the response body, chooses between list and error output, and ends the loading
 * state. The one disposable field holds the newest request, which OnDisposable swaps in
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationStoreDeviceListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationStoreDeviceListPresenterImpl extends BasePresenter<StoreManagementListView, LifecycleProvider> {
    private Disposable disposable;
    private RelationStoreDeviceListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * Keeps the provider and the context for later requests: the provider goes into each model
     * call and the context into MyGson when a reply is parsed.
     */
    public RelationStoreDeviceListPresenterImpl(StoreManagementListView view, LifecycleProvider provider, Context mContext) {
        super(view, provider);
        workListModel = RelationStoreDeviceListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = mContext;
    }

    public void getStoreManagementList(HashMap<String, Object> hashMap) {
        workListModel.getStoreManagementList(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                StoreManagementListBeans mBean = null;
                try {
                    // ResponseBody.string() reads the whole body in one go and can throw
                    // IOException; in that case mBean stays null and the fixed data-error message
                    // is shown.
                    mBean = MyGson.fromJson(mContext, o.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }


                // Every view call waits on a non-null getView(). With a parsed bean, retCode 0
                // shows the list and any other code shows the reply's retMessage as an error.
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
                // A failed request shows the throwable's message and ends loading in the same
                // step.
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
                // cancel receives the previously stored Disposable, which is null before the first
                // request, and only then is the new one kept and added, so the field always names
                // the newest list request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }



}
