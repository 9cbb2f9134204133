/*
 * Runs three requests against the shared RelationStoreOrderListModelImpl for a
 * RelationStoreOrderListView: fetching the store list, confirming an order and saving a code. Each
 * public method sends the caller's map and the lifecycle provider to the model method of the same
 * name, together with an anonymous Observer. These Observers parse the body with MyGson, using
 * StoreManagementListBeans for the list and EmptyBean for the other two. They route the result to
 * a view callback and close loading on failure or completion. Each kind of request keeps its
 * Disposable in its own field, and only its OnDisposable swaps it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationStoreOrderListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RelationStoreOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationStoreOrderListPresenterImpl extends BasePresenter<RelationStoreOrderListView, LifecycleProvider> {
    /**
     * getStoreManagementList, confirmOrder and saveCode each keep their own Disposable. A new
     * request of one kind replaces the one stored before for that kind.
     */
    private Disposable disposable;
    /**
     * Holds the Disposable of the newest confirmOrder request.
     */
    private Disposable confirmDisposable;
    /**
     * Holds the Disposable of the newest saveCode request.
     */
    private Disposable saveCodeDisposable;
    private RelationStoreOrderListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * The provider and the context are kept for each of the three requests: the provider for the
     * model calls and the context for MyGson.
     */
    public RelationStoreOrderListPresenterImpl(RelationStoreOrderListView view, LifecycleProvider provider, Context mContext) {
        super(view, provider);
        workListModel = RelationStoreOrderListModelImpl.getInstance();
        this.mLifecycleProvider = provider;
        this.mContext = mContext;
    }

    /**
     * Requests the store list with the given parameters and shows it as StoreManagementListBeans.
     */
    public void getStoreManagementList(HashMap<String, Object> hashMap) {
        workListModel.getStoreManagementList(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                StoreManagementListBeans mBean = null;
                try {
                    // A failed body read leaves mBean null and shows the fixed data-error message
                    // before the null branch below closes loading.
                    mBean = MyGson.fromJson(mContext, o.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }


                // With a parsed bean, retCode 0 calls showStoreManagementList and any other code
                // shows retMessage; all of this is skipped while getView() is null.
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
                if (getView() != null) {
                    // A request failure shows the throwable's message and closes loading.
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
                // The previously stored list Disposable is passed to cancel before the new one
                // is kept and registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }




    /**
     * Confirms an order with the given parameters. A parsed reply with retCode 0 calls
     * confirmSuccess, and any other code shows retMessage.
     */
    public void confirmOrder(HashMap<String, Object> hashMap) {
        workListModel.confirmOrder(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                EmptyBean mBean = null;
                try {
                    // Here a read failure is only printed, unlike in the list request, so the view
                    // gets just closeLoading from the null branch.
                    mBean = MyGson.fromJson(mContext, o.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView() != null) {
                    if(mBean != null){
                        if (mBean.getRetCode() == 0) {
                            getView().confirmSuccess();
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
                    // On failure the message is shown and loading is closed.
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
                // The stored confirm Disposable is passed to cancel before the new one takes its
                // place, so a list or saveCode request stays untouched.
                RxApiManager.getInstance().cancel(confirmDisposable);
                confirmDisposable = d;
                RxApiManager.getInstance().add(confirmDisposable);
            }
        });
    }


    /**
     * Saves a code with the given parameters and reports the result through saveCodeSuccess or
     * saveCodeErr, both given the reply's retMessage.
     */
    public void saveCode(HashMap<String, Object> hashMap) {
        workListModel.saveCode(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                EmptyBean mBean = null;
                try {
                    // An IOException is only printed, so mBean stays null and just closeLoading
                    // runs below.
                    mBean = MyGson.fromJson(mContext, o.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView() != null) {
                    if(mBean != null){
                        // Success is tied to retCode 3 here, not 0. A reply of 3 passes retMessage
                        // to saveCodeSuccess, while 0 or any other code passes it to saveCodeErr.
                        if (mBean.getRetCode() == 3) {
                            getView().saveCodeSuccess(mBean.getRetMessage());
                        }else {
                            getView().saveCodeErr(mBean.getRetMessage());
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
                    // Failures go through showErrorMsg instead of saveCodeErr, and loading is
                    // closed.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();

                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Completion closes loading once the view is still present.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // This replaces the saveCode Disposable, so starting saveCode hands any stored
                // earlier saveCode request to cancel.
                RxApiManager.getInstance().cancel(saveCodeDisposable);
                saveCodeDisposable = d;
                RxApiManager.getInstance().add(saveCodeDisposable);
            }
        });
    }
}
