/*
 * Drives the goods-warehousing screen: each of the three request methods hands a request map to
 * the model from CommodityWarehousingListModelImpl.getInstance() and receives the raw ResponseBody
 * through an anonymous Observer. Each OnSuccess reads the body, parses it with MyGson into that
 * method's bean type and routes the result to the view. A retCode of 0 goes to the matching
 * success callback, any other code shows the server's retMessage, and a null bean shows a fixed
 * fallback message. Every new Disposable is registered with RxApiManager after the one previously
 * stored in the same field has been passed to cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityWarehousingCommidityListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityWarehousingListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityWarehousingView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityWarehousingListPresenterImpl extends BasePresenter<CommodityWarehousingView, LifecycleProvider> {
    /**
     * Fetched once at construction via getInstance; each request method passes this model the
     * stored LifecycleProvider together with an Observer built inline.
     */
    private CommodityWarehousingListModelImpl workListModel = CommodityWarehousingListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * The store list and warehousing requests share this field. Whichever of them subscribes last
     * replaces the Disposable stored here, and the earlier one is handed to RxApiManager.cancel.
     */
    private Disposable disposable;
    /**
     * Disposable of the latest goods list request. A new goods list request cancels the previous one.
     */
    private Disposable goodsDisposable;

    /**
     * The lifecycle provider goes to BasePresenter and is also kept in mLifecycleProvider, which
     * the request methods forward to the model; the context is used only as the first argument of
     * MyGson.fromJson.
     */
    public CommodityWarehousingListPresenterImpl(CommodityWarehousingView iHomeView, LifecycleProvider lifecycleProvider, Context context) {
        super(iHomeView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }


    /**
     * Requests the goods list; this code forwards the request map as is, so the caller must fill
     * in every parameter the server expects.
     */
    public void getCommodityWarehousing(HashMap<String, Object> request) {
        workListModel.getCommodityWarehousing(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                CommodityWarehousingCommidityListBeans mTSystemParaBean = null;
                // If reading the body throws IOException, the exception is only printed and the
                // bean stays null, so the view gets the fallback message. Exceptions from MyGson
                // itself are not caught here.
                try {
                    mTSystemParaBean = MyGson.fromJson(mContext, responseBody.string(), CommodityWarehousingCommidityListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A result that arrives after the view has detached is dropped; every view call in
                // this class is guarded by a getView() check.
                if (getView() != null) {
                    if (mTSystemParaBean != null) {
                        // Only retCode 0 counts as success: for example, a retCode of 3 shows
                        // getRetMessage() and showGoodsList is never called.
                        if (mTSystemParaBean.getRetCode() == 0) {
                            getView().showGoodsList(mTSystemParaBean);
                        } else {
                            getView().showErrorMsg(mTSystemParaBean.getRetMessage());
                        }
                    } else {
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


            // Before the new Disposable is recorded, the previous goods list request goes to
            // cancel; requests from other methods are left running. On the first call the field is
            // still null.
            @Override
            public void OnDisposable(Disposable d) {
                //将订阅者集合存起来
                RxApiManager.getInstance().cancel(goodsDisposable);
                goodsDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });


    }


    public void getStoreList(HashMap<String, Object> request) {
        workListModel.getStoreList(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                AgentStoreListBeans mTSystemParaBean = null;
                try {
                    mTSystemParaBean = MyGson.fromJson(mContext, responseBody.string(), AgentStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mTSystemParaBean != null) {
                        // Same rule as the goods list: only retCode 0 reaches showStoreList, and
                        // every other code shows the server message.
                        if (mTSystemParaBean.getRetCode() == 0) {
                            getView().showStoreList(mTSystemParaBean);
                        } else {
                            getView().showErrorMsg(mTSystemParaBean.getRetMessage());
                        }
                    } else {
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
                //将订阅者集合存起来
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });


    }

    /**
     * Submits the warehousing request. The response has no payload to show, so it is parsed into
     * EmptyBean only to read retCode and retMessage. Success is reported by
     * commodityWarehouseSuccess, which takes no argument.
     */
    public void commodityWarehouse(HashMap<String, Object> request) {
        workListModel.commodityWarehouse(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean mTSystemParaBean = null;
                try {
                    mTSystemParaBean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mTSystemParaBean != null) {
                        if (mTSystemParaBean.getRetCode() == 0) {
                            getView().commodityWarehouseSuccess();
                        } else {
                            getView().showErrorMsg(mTSystemParaBean.getRetMessage());
                        }
                    } else {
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
                //将订阅者集合存起来
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });


    }

}
