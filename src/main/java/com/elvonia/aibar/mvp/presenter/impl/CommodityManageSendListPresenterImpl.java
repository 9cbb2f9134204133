/*
 * Sends commodity-management requests through a shared model singleton and turns each response
 * into a call on the attached view. Every public method passes its parameter map and the lifecycle
 * provider to the model, then, in its observer, reads the body as a string, parses it with MyGson
 * into a bean and branches on retCode. A read or parse failure leaves the bean null, and a fixed
 * retry message is shown instead. Failures show the throwable's message and close the loading
 * indicator, completion also closes it, and every callback first checks that a view is still
 * attached. Each new subscription is registered with RxApiManager after the previously tracked one
 * is cancelled.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommoditySendListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityManageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityManageSendListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for the commodity send list screen. Each request parses the body into its bean and
 * shows it on the view when retCode is 0; any other code shows the server's retMessage. All
 * requests but the commodity list share one disposable slot, so starting one of them cancels
 * whichever request of this presenter started last.
 */
public class CommodityManageSendListPresenterImpl extends BasePresenter<CommodityManageSendListView, LifecycleProvider> {

    /**
     * Singleton model fetched once per presenter; all six request methods delegate their network
     * call to it.
     */
    private CommodityManageListModelImpl workListModel = CommodityManageListModelImpl.getInstance();
    /**
     * Holds only the latest request's disposable. Every OnDisposable callback replaces it.
     */
    private Disposable disposable;
    /**
     * Holds the disposable of the most recent commodity list request only.
     */
    private Disposable commodityListDisposable;
    /**
     * Stored here as well as in the superclass so that every model call can receive it alongside
     * the request map.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed to MyGson.fromJson on every parse and kept for the presenter's lifetime.
     */
    private Context mContext;

    /**
     * The view and provider go to BasePresenter; the provider and context are also stored here for
     * the model calls and for JSON parsing.
     */
    public CommodityManageSendListPresenterImpl(CommodityManageSendListView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }


    /**
     * Requests the commodity list. The map goes to the model unchanged, so all query parameters
     * come from the caller, and on retCode 0 the whole parsed bean is handed to the view.
     */
    public void getCommondityManageCommondityList(HashMap<String, Object> map) {
        workListModel.getCommondityManageCommondityList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                // Starts as null so that an IOException from value.string() falls through to the
                // fixed retry message below.
                CommodityManageCommoditySendListBeans commodityManageCommoditySendListBeans = null;
                try {
                    // value.string() consumes the OkHttp body, so each response can be read only
                    // once.
                    commodityManageCommoditySendListBeans = MyGson.fromJson(mContext, value.string(), CommodityManageCommoditySendListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The view may have detached before the response arrives; in that case the parsed
                // result is dropped without any message.
                if (getView() != null) {
                    if (commodityManageCommoditySendListBeans != null) {
                        if (commodityManageCommoditySendListBeans.getRetCode() == 0) {
                            getView().showCommondityManageCommondityList(commodityManageCommoditySendListBeans);
                        } else {
                            getView().showErrorMsg(commodityManageCommoditySendListBeans.getRetMessage());
                        }

                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            // On failure the message carried by the wrapped throwable is shown, and the loading
            // indicator is closed in the same step.
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            // The success branches never close loading themselves; this callback closes it once
            // the stream completes.
            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // This cancels only the previous commodity list request, so a pending store
                // list still arrives.
                RxApiManager.getInstance().cancel(commodityListDisposable);
                // Kept in its own slot so that the next commodity list request cancels exactly
                // this one.
                commodityListDisposable = d;
                // Also written to the shared slot. For example, if list request A is pending and a
                // store list B starts, B cancels A through this slot; a later list request C then
                // cancels A again through commodityListDisposable, and C ends up in both slots.
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

    /**
     * 仓库列表
     */
    public void getCommondityManageStoreList(HashMap<String, Object> map) {
        // Requests the store list. Every problem, whether a non-zero retCode, a null bean or a
        // failed request, is reported through showNoStoreMsg rather than showErrorMsg.
        workListModel.getCommondityManageStoreList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                AgentStoreListBeans agentStoreListBeans = null;
                try {
                    agentStoreListBeans = MyGson.fromJson(mContext, value.string(), AgentStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (agentStoreListBeans != null) {
                        if (agentStoreListBeans.getRetCode() == 0) {
                            getView().showCommondityManageStoreList(agentStoreListBeans);
                        } else {
                            getView().showNoStoreMsg(agentStoreListBeans.getRetMessage());
                        }
                    } else {
                        getView().showNoStoreMsg("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showNoStoreMsg(responeThrowable.message);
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
                // Example: with a commodity list pending, calling this cancels that list, because
                // the list's OnDisposable also stored its disposable here.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Sends an up-shelf request. The body is parsed into EmptyBean, so only retCode and retMessage
     * are used, and only retCode 0 reaches upShelfSuccess.
     */
    public void upShelf(HashMap<String, Object> map) {
        workListModel.upShelf(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                EmptyBean emptyBean = null;
                try {
                    emptyBean = MyGson.fromJson(mContext, value.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (emptyBean != null) {
                        if (emptyBean.getRetCode() == 0) {
                            getView().upShelfSuccess();
                        } else {
                            getView().showErrorMsg(emptyBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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
                // A shelf action started while a store list or specification request is pending
                // cancels that request, and the reverse also holds.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 上架，下架接口
     */
    public void onOffShelfComm(HashMap<String, Object> map) {
        // Follows the same EmptyBean handling as upShelf and differs only in the model call it
        // makes and in reporting success through onOffShelfCommSuccess.
        workListModel.onOffShelfComm(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                EmptyBean emptyBean = null;
                try {
                    emptyBean = MyGson.fromJson(mContext, value.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (emptyBean != null) {
                        if (emptyBean.getRetCode() == 0) {
                            getView().onOffShelfCommSuccess();
                        } else {
                            getView().showErrorMsg(emptyBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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

    /**
     * 上架，下架接口
     */
    public void onOffShelfAllComm(HashMap<String, Object> map) {
        // Same flow as onOffShelfComm, but it goes through the model's onOffShelfAllComm call and
        // reports onOffShelfAllCommSuccess, so the view can tell the two results apart.
        workListModel.onOffShelfAllComm(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                EmptyBean emptyBean = null;
                try {
                    emptyBean = MyGson.fromJson(mContext, value.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (emptyBean != null) {
                        if (emptyBean.getRetCode() == 0) {
                            getView().onOffShelfAllCommSuccess();
                        } else {
                            getView().showErrorMsg(emptyBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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

    // 商品规格列表
    public void getCommoditySpecifitionsList(HashMap<String, Object> map) {
        // Requests the specification list. A non-zero retCode passes the whole bean to
        // showCommoditySpecificationsErr instead of only its retMessage, while a null bean still
        // uses showErrorMsg.
        workListModel.getCommoditySpecifitionsList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody value) {
                CommodityClassificationBeans commodityClassificationBeans = null;
                try {
                    commodityClassificationBeans = MyGson.fromJson(mContext, value.string(), CommodityClassificationBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityClassificationBeans != null) {
                        if (commodityClassificationBeans.getRetCode() == 0) {
                            getView().showCommoditySpecifications(commodityClassificationBeans);
                        } else {
                            getView().showCommoditySpecificationsErr(commodityClassificationBeans);
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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
                // Because this shares the slot, starting a specification load while a shelf change
                // is pending cancels the shelf change.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
