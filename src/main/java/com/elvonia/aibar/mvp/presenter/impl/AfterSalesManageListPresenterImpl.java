/*
 * Backs the after-sales list screen. It fetches a page of after-sales orders and can change an
 * order's status from the list. Both calls hand the caller's map to a shared singleton model and
 * read the response body into a bean. They dispatch on the return code to
 * AfterSalesManageListView. A single disposable field is shared by the two requests, so each new
 * request cancels the one tracked before it. On failure the user sees the error message, and the
 * loading indicator is closed on failure or completion.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AfterSalesManageListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AfterSalesManageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.AfterSalesManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AfterSalesManageListPresenterImpl extends BasePresenter<AfterSalesManageListView, LifecycleProvider> {

    /**
     * Singleton list model, typed concretely because both of its request methods are used here.
     */
    private AfterSalesManageListModelImpl workListModel = AfterSalesManageListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    /**
     * The context is kept only for MyGson parsing; the lifecycle provider is passed to the model
     * with each request.
     */
    public AfterSalesManageListPresenterImpl(AfterSalesManageListView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    /**
     * 获取售后管理列表
     *
     * @param map
     */
    public void getAfterSalesManageList(HashMap<String,Object> map) {
        // The map is forwarded as the request parameters; this presenter adds no fields of its
        // own.
        workListModel.getAfterSalesManageList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // bean stays null when reading the body throws IOException, and that case ends as
                // the generic error toast instead of an exception.
                AfterSalesManageListBeans bean = null;
                try {
                    bean = MyGson.fromJson(mcontext, responseBody.string(),AfterSalesManageListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // On code 0 the whole list bean goes to the view; this method does no
                        // empty-list check. Codes 60 and 61 close the app, and other codes show
                        // the server message.
                        if (bean.getRetCode() == 0) {
                            getView().showAfterSalesManageList(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    // The failure message shown is the one carried by the error object; loading is
                    // closed in the same branch.
                    getView().showToast(th.message);
                    getView().closeLoading();
                }
                
            }

            @Override
            public void OnCompleted() {
                // Completion only clears the loading indicator, because the data was already shown
                // in OnSuccess.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The subscription is shared with updateAfterOrderStatus, so refreshing the list
                // cancels a pending status change, and the reverse.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


    /**
     * 售后单操作
     * @param map
     */
    public void updateAfterOrderStatus(HashMap<String,Object> map) {
        workListModel.updateAfterOrderStatus(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Only the return code and message of the update reply are used, which is why it
                // is parsed into an empty bean.
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mcontext, responseBody.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // The view is told about success without any data, so any refresh of
                            // the list is left to the view.
                            getView().updateAfterOrderStatusSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        }else if(bean.getRetCode() == 5 || bean.getRetCode() == 6 || bean.getRetCode() == 7){
                            getView().statusChange(bean.getRetMessage());
                        }else{
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    getView().showToast(th.message);
                    getView().closeLoading();
                }

            }

            @Override
            public void OnCompleted() {
                // The loading indicator is closed here on the success path, after OnSuccess has
                // run.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The earlier subscription is cancelled and the new one registered, so at most one
                // request from this presenter stays tracked.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

}
