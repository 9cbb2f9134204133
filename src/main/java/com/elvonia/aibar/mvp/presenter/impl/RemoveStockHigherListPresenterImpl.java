/*
 * Loads a list through ReceiveStoreListModelImpl's getOutReceiveStoreList and submits stock
 * removals through the same shared model, showing results on a RemoveStockHigherListView.
 * getHigherList and removeStock each pass the caller's map and the lifecycle provider to the
 * model, together with an anonymous Observer. Those Observers parse the body with MyGson, choose a
 * success callback or retMessage by retCode 0, and close loading on failure or completion. Each
 * request kind stores its Disposable in a separate field, which its OnDisposable swaps in
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReceiveStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RemoveStockHigherListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RemoveStockHigherListPresenterImpl extends BasePresenter<RemoveStockHigherListView, LifecycleProvider> {
    /**
     * Holds the Disposable of the newest getHigherList request.
     */
    private Disposable disposable;
    /**
     * Holds the Disposable of the newest removeStock request.
     */
    private Disposable removeDisposable;
    private ReceiveStoreListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * The model is the getInstance() object of ReceiveStoreListModelImpl. The provider and the
     * context are kept for the model calls and for MyGson.
     */
    public RemoveStockHigherListPresenterImpl(RemoveStockHigherListView view, LifecycleProvider provider, Context mContext) {
        super(view, provider);
        workListModel = ReceiveStoreListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = mContext;
    }

    /**
     * Fetches the list with the given parameters and parses the reply as ReceiveStoreListBeans.
     */
    public void getHigherList(HashMap<String, Object> hashMap) {
        workListModel.getOutReceiveStoreList(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                ReceiveStoreListBeans mBean = null;
                try {
                    // A failure to read the body is only printed, so mBean stays null and the view
                    // just gets closeLoading.
                    mBean = MyGson.fromJson(mContext, o.string(), ReceiveStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // A parsed bean with retCode 0 goes to showHigherList, and any other code shows
                // its retMessage; nothing reaches the view while getView() is null.
                if (getView() != null) {
                    if(mBean != null){
                        if (mBean.getRetCode() == 0) {
                            getView().showHigherList(mBean);
                        }else {
                            getView().showErrorMsg(mBean.getRetMessage());
                        }
                    }else {
                        // no parsed response, so there is no message to show
                        getView().closeLoading();
                    }

                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // On failure the throwable's message is shown and loading is closed.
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
                // Only getHigherList uses this field. Each new Disposable pushes the
                // stored one to cancel before taking its place in RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }



    /**
     * Removes stock using the given parameters. A parsed EmptyBean with retCode 0 calls
     * removeStockSuccess, and any other code shows retMessage.
     */
    public void removeStock(HashMap<String, Object> hashMap) {
        workListModel.removeStock(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                EmptyBean mBean = null;
                try {
                    // A read failure is printed and leaves mBean null, which leads only to
                    // closeLoading below.
                    mBean = MyGson.fromJson(mContext, o.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView() != null) {
                    if(mBean != null){
                        if (mBean.getRetCode() == 0) {
                            getView().removeStockSuccess();
                        }else {
                            getView().showErrorMsg(mBean.getRetMessage());
                        }
                    }else {
                        // no parsed response, so there is no message to show
                        getView().closeLoading();
                    }



                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failed removal shows the message and closes loading.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();

                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Completion closes loading while the view is still present.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Removal keeps its own field, so a list request still loading is left running.
                RxApiManager.getInstance().cancel(removeDisposable);
                removeDisposable = d;
                RxApiManager.getInstance().add(removeDisposable);
            }
        });
    }




}
