/*
 * Runs four requests through the shared StockStoreListModelImpl for ChooseLowerLevelView: the
 * store list, the lower-level list, goodsOutStock and transferEquipment. Each public method passes
 * its params and the lifecycle provider to one model method with its own Observer. That Observer
 * reads the body, parses it into a bean with MyGson and picks a view call by retCode. All four
 * observers write the same disposable field, so starting any request hands whichever subscription
 * was stored last to RxApiManager.cancel, even one started by a different method. Failures show
 * the error message and close the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.StockStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ChooseLowerLevelView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class LowerLevelListPresenterImpl extends BasePresenter<ChooseLowerLevelView, LifecycleProvider> {
    /**
     * Typed as StockStoreListModelImpl; the four requests call its getStoreList,
     * getLowerLevelList, goodsOutStock and transferEquipment methods.
     */
    private StockStoreListModelImpl workListModel = StockStoreListModelImpl.getInstance();
    /**
     * Shared by all four observers; it holds whichever request most recently reported its
     * Disposable.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed to MyGson for every parse in this class.
     */
    private Context mContext;

    public LowerLevelListPresenterImpl(ChooseLowerLevelView view, LifecycleProvider lifecycle, Context context) {
        super(view, lifecycle);
        this.mLifecycleProvider = lifecycle;
        this.mContext = context;
    }

    /**
     * Accepts any Map, while transferEquipment requires a HashMap.
     */
    public void getLowerLevelStoreList(Map<String, Object> params) {
        workListModel.getStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                LowerLevelStoreListBeans bean = null;
                try {
                    // Reading and parsing sit in one try block, so an IOException from string()
                    // leaves bean null and produces the fixed error message below.
                    bean = MyGson.fromJson(mContext, responseBody.string(), LowerLevelStoreListBeans.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // A non-zero code here shows the server's retMessage through showErrorMsg.
                        // getLowerLevelList instead switches to an empty page for a non-zero code.
                        if (bean.getRetCode() == 0) {
                            getView().showLowerLevelStoreList(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responseThrowable.message);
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
            public void OnDisposable(Disposable disposabled) {
                // The field read here may hold a subscription from any of the four methods. A
                // store-list request can therefore pass an in-flight out-of-stock or transfer
                // subscription to cancel.
                RxApiManager.getInstance().cancel(LowerLevelListPresenterImpl.this.disposable);
                LowerLevelListPresenterImpl.this.disposable = disposabled;
                RxApiManager.getInstance().add(disposabled);
            }
        });
    }

    /**
     * Loads the lower-level list with the same read, parse and view-check steps as
     * getLowerLevelStoreList, but through the model's getLowerLevelList.
     */
    public void getLowerLevelList(Map<String, Object> params) {
        workListModel.getLowerLevelList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                LowerLevelListBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), LowerLevelListBeans.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // Example: retCode 0 calls showLowerLevelList. Any other code, say 2,
                        // calls showEmptyPage and ignores retMessage. Only a null bean leads to an
                        // error message.
                        if (bean.getRetCode() == 0) {
                            getView().showLowerLevelList(bean);
                        } else {
                            getView().showEmptyPage();
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    // Network or server failures show the message carried by the ResponeThrowable,
                    // then end the loading indicator.
                    getView().showErrorMsg(responseThrowable.message);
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
            public void OnDisposable(Disposable disposable) {
                // The previous subscription goes to cancel first, then this one is stored and
                // added to RxApiManager.
                RxApiManager.getInstance().cancel(LowerLevelListPresenterImpl.this.disposable);
                LowerLevelListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * Sends the out-of-stock action. The user always sees text taken from the response: a toast on
     * success, showErrorMsg on failure.
     */
    public void goodsOutStock(Map<String, Object> params) {
        workListModel.goodsOutStock(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // Success and failure both display retMessage; they differ only in
                            // whether it goes through showToast or showErrorMsg.
                            getView().showToast(bean.getRetMessage());
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responseThrowable.message);
                    // closeLoading is called here and again in OnCompleted, so either callback
                    // ends the indicator.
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
            public void OnDisposable(Disposable disposable) {
                // Replacing the shared field here means a later list request will pass this
                // action's subscription to cancel.
                RxApiManager.getInstance().cancel(LowerLevelListPresenterImpl.this.disposable);
                LowerLevelListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });


    }

    /**
     * Handled the same way as goodsOutStock but through the model's transferEquipment. It requires
     * a HashMap rather than any Map.
     */
    public void transferEquipment(HashMap<String, Object> params) {
        workListModel.transferEquipment(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // On retCode 0 the server's message is shown as a toast; there is no
                            // separate success callback on the view.
                            getView().showToast(bean.getRetMessage());
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responseThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responseThrowable.message);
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
            public void OnDisposable(Disposable disposable) {
                // The previous subscription is passed to cancel before this one replaces it and is
                // added to RxApiManager.
                RxApiManager.getInstance().cancel(LowerLevelListPresenterImpl.this.disposable);
                LowerLevelListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });


    }
}
