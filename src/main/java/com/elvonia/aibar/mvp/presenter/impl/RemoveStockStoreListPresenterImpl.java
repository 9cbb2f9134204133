/*
 * Loads the store list for the stock transfer screen and saves a transfer of goods. Each method
 * passes its HashMap of parameters to the ReceiveStoreListModelImpl instance and turns the
 * Observer callbacks into view calls. Both parse the body with MyGson, treat retCode 0 as success
 * and show retMessage for any other code. Both methods write to the same disposable field, so
 * starting either request cancels the one this presenter started last. The loading indicator is
 * closed in OnCompleted or OnFail, and OnSuccess never closes it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReceiveStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RemoveStockStoreListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 调货移仓库管理列表
 */
public class RemoveStockStoreListPresenterImpl extends BasePresenter<RemoveStockStoreListView, LifecycleProvider> {
    /**
     * Used only as the first argument to MyGson.fromJson when parsing responses.
     */
    private Context mContext;
    private ReceiveStoreListModelImpl workListModel;
    /**
     * Holds the subscription of the latest request from either method; OnDisposable replaces it.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;

    public RemoveStockStoreListPresenterImpl(RemoveStockStoreListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        // The model is taken from getInstance rather than passed in; the lifecycle provider is
        // kept so each request can be handed it.
        this.workListModel = ReceiveStoreListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = context;
    }


    public void getStoreList(HashMap<String, Object> params) {
        // The lifecycle provider goes along with the request, and the Observer below receives the
        // raw ResponseBody.
        workListModel.getMoveReceiveStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading the body throws IOException, which sends the flow to the
                // fixed error message below instead of the list.
                StoreManagementListBeans beans = null;
                try {
                    beans = MyGson.fromJson(mContext, responseBody.string(),StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every callback checks getView() for null first, so a response that arrives with
                // no view attached changes nothing.
                if (getView() != null) {
                    if (beans != null) {
                        // Unlike the other presenters there is no 60 or 61 branch here; any
                        // nonzero code, for example 61, goes to showErrorMsg with the server's
                        // retMessage.
                        if (beans.getRetCode() == 0) {
                            getView().showStoreList(beans);//显示列表
                        }else {
                            getView().showErrorMsg(beans.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // A failed request shows the exception's message and closes loading in the same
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
                // Cancels the previous request's disposable before storing the new one, so only
                // the newest request stays live; on the first call the field is still null. The
                // new disposable is then registered with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * 调货移仓保存商品信息
     * @param params
     */
    public void commodityRemove(HashMap<String, Object> params) {
        // Follows the same flow as getStoreList, but shares the disposable field with it, so
        // calling this while the list is still loading cancels the list request.
        workListModel.commodityRemove(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // An EmptyBean carries only retCode and retMessage here; success passes no data to
                // the view.
                EmptyBean beans = null;
                try {
                    beans = MyGson.fromJson(mContext, responseBody.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beans != null) {
                        // retCode 0 calls moveStockSuccess; any other code shows retMessage, and a
                        // body that could not be read or parsed shows the fixed message.
                        if (beans.getRetCode() == 0) {
                            getView().moveStockSuccess();
                        }else {
                            getView().showErrorMsg(beans.getRetMessage());
                        }
                    }else {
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
