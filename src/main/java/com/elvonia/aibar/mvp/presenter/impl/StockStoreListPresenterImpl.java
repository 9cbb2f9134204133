/*
 * Drives a MyStockView through three list requests on the StockStoreListModelImpl singleton.
 * getGoodsList parses into a PersonageCommodityBean and calls showGoodsList, while getStoreList
 * and getLowerLevelList both call the model's getStoreList, parse into StoreManagementListBeans
 * and call showStoreList. In each OnSuccess, retCode 0 shows the data, any other code shows
 * retMessage through showErrorMsg, and a null bean shows a fixed message. All three methods write
 * the same disposable field, so starting any request passes whichever request was stored last, of
 * any kind, to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.StockStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.MyStockView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class StockStoreListPresenterImpl extends BasePresenter<MyStockView,LifecycleProvider> {
    private StockStoreListModelImpl workListModel;
    private Context mContext;
    /**
     * All three request methods share this field, and it holds the Disposable from the most recent
     * OnDisposable of any of them.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public StockStoreListPresenterImpl(MyStockView myStockView, LifecycleProvider lifecycleProvider, Context context) {
        super(myStockView, lifecycleProvider);
        workListModel = StockStoreListModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }




    /**
     * Sends the goods-list request and shows the parsed PersonageCommodityBean through
     * showGoodsList when retCode is 0.
     */
    public void getGoodsList(HashMap<String, Object> params) {
        workListModel.getGoodsList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                PersonageCommodityBean commodityBean = null;
                try {
                    // Reading and parsing happen in one expression, so an IOException from
                    // string() skips parsing and leaves commodityBean null.
                    commodityBean = MyGson.fromJson(mContext, responseBody.string(), PersonageCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView()!=null) {
                    if(commodityBean!= null) {
                        // For example, retCode 0 calls showGoodsList, while retCode 2 shows that
                        // bean's retMessage through showErrorMsg. Codes 60 and 61 get no special
                        // handling here.
                        if(commodityBean.getRetCode() == 0){
                            getView().showGoodsList(commodityBean);
                        } else {
                            getView().showErrorMsg(commodityBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // OnSuccess never closes loading, so failure closes it after the error
                    // message.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Because the field is shared, calling getStoreList while this goods request is
                // still pending hands the goods request's Disposable to RxApiManager.cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Sends the store-list request and shows the parsed StoreManagementListBeans through
     * showStoreList when retCode is 0.
     */
    public void getStoreList(HashMap<String, Object> params) {
        workListModel.getStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                StoreManagementListBeans storeManagementListBeans = null;
                try {
                    // An IOException from string() skips parsing, so storeManagementListBeans
                    // stays null and the fixed error message is shown.
                    storeManagementListBeans = MyGson.fromJson(mContext, responseBody.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView()!=null) {
                    if(storeManagementListBeans!= null) {
                        // retCode 0 passes the whole bean to showStoreList, and any other value,
                        // such as 1, shows the bean's retMessage instead.
                        if(storeManagementListBeans.getRetCode() == 0){
                            getView().showStoreList(storeManagementListBeans);
                        } else {
                            getView().showErrorMsg(storeManagementListBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // A failure reports the error text from ExceptionHandle and closes loading,
                    // which OnSuccess leaves open.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous Disposable, which may come from any of the three methods, is
                // cancelled before this request's Disposable is stored and added.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Makes the same model call as getStoreList with the caller's params and renders through
     * showStoreList, so the two methods differ only in the params each caller supplies.
     */
    public void getLowerLevelList(HashMap<String, Object> params) {
        workListModel.getStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                StoreManagementListBeans storeManagementListBeans = null;
                try {
                    // A read failure leaves the bean null, and the null branch below then shows
                    // the fixed message.
                    storeManagementListBeans = MyGson.fromJson(mContext, responseBody.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView()!=null) {

                    if(storeManagementListBeans!= null) {
                        // The dispatch matches getStoreList: 0 shows the list, and any other code
                        // shows retMessage through showErrorMsg.
                        if(storeManagementListBeans.getRetCode() == 0){
                            getView().showStoreList(storeManagementListBeans);
                        } else {
                            getView().showErrorMsg(storeManagementListBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // Shows the failure text and closes loading, since no other callback on the
                    // failure path does.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // This writes the same shared field, so a pending goods or store request started
                // earlier is passed to RxApiManager.cancel here.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


}
