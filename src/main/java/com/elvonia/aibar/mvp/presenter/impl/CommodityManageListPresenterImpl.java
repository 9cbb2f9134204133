/*
 * Drives a commodity management screen by sending six kinds of request through the model singleton
 * and turning each raw response into a call on CommodityManageListView. Every public method passes
 * the caller's parameter map and the lifecycle provider to the matching model method, together
 * with an anonymous Observer. On success the body is read as a string and parsed with MyGson. A
 * retCode of 0 leads to a success callback on the view, any other code to an error callback, and
 * an unread or unparsed body to an error callback with null. All six observers share one
 * Disposable field, so a subscription from any method replaces the one stored before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommodityListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityManageListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Apart from the shared disposable field it keeps no per-request state, so requests of different
 * kinds can start from one instance but are tracked as a single subscription.
 */
public class CommodityManageListPresenterImpl extends BasePresenter<CommodityManageListView, LifecycleProvider> {
    /**
     * Passed into every MyGson.fromJson call when a response body is parsed.
     */
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Shared singleton model; this presenter only forwards maps and observers to it and never
     * reads the request parameters itself.
     */
    private CommodityManageListModelImpl workListModel = CommodityManageListModelImpl.getInstance();
    /**
     * Most recent subscription handed over through any OnDisposable callback; null until the first
     * request subscribes.
     */
    private Disposable disposable;

    /**
     * The provider is stored both in the base class and in a field because every model call below
     * takes it as an argument.
     */
    public CommodityManageListPresenterImpl(CommodityManageListView mvpView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(mvpView, mLifecycleProvider);
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Loads the commodity list; the map is forwarded unchanged to the model.
     */
    public void getCommondityManageCommondityList(HashMap<String, Object> map) {
        workListModel.getCommondityManageCommondityList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                // Stays null when reading the body throws IOException, which then takes the
                // showErrorMsg(null) branch below.
                CommodityManageCommodityListBeans mData = null;
                try {
                    // OkHttp's string() reads the whole body, so a response body can be consumed
                    // only once.
                    mData = MyGson.fromJson(mContext, data.string(), CommodityManageCommodityListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing happens even when the view is gone; only the view calls are skipped when
                // getView() returns null.
                if (getView() != null) {
                    if (mData != null) {
                        // Example: a body parsed to retCode 3 shows its retMessage as an error
                        // instead of the list; only 0 counts as success.
                        if (mData.getRetCode() == 0) {
                            getView().showCommondityManageCommondityList(mData);
                        } else {
                            getView().showErrorMsg(mData.getRetMessage());
                        }
                    } else {
                        // mData is null here when reading threw IOException or MyGson returned
                        // null, so there is no server message to show.
                        getView().showErrorMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                // The failure path closes the loading indicator itself, while the success path
                // leaves that to OnCompleted.
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess never closes loading, so for a successful response the indicator stays
                // until this callback runs.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Passes the previously stored subscription, which may come from a different
                // method of this presenter, to RxApiManager's cancel before remembering and
                // registering the new one; on the first request the stored value is still null.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Loads the stores; unlike the other methods, every failure here, network errors included,
     * goes to showNoStoreMsg rather than showErrorMsg.
     */
    public void getCommondityManageStoreList(HashMap<String, Object> map) {
        workListModel.getCommondityManageStoreList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                AgentStoreListBeans mData = null;
                try {
                    mData = MyGson.fromJson(mContext, data.string(), AgentStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mData != null) {
                        if (mData.getRetCode() == 0) {
                            getView().showCommondityManageStoreList(mData);
                        } else {
                            // A non-zero retCode, for example 1, is reported as a no-store message
                            // carrying the server's text.
                            getView().showNoStoreMsg(mData.getRetMessage());
                        }
                    } else {
                        getView().showNoStoreMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showNoStoreMsg(error.message);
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
                // Same replacement as in the other observers: a store request can displace the
                // stored handle of a commodity request started just before it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    //上架商品
    public void upShelf(HashMap<String, Object> map) {
        // EmptyBean is parsed only for retCode and retMessage, so success passes no data to the
        // view.
        workListModel.upShelf(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                EmptyBean mData = null;
                try {
                    mData = MyGson.fromJson(mContext, data.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mData != null) {
                        if (mData.getRetCode() == 0) {
                            getView().upShelfSuccess();
                        } else {
                            getView().showErrorMsg(mData.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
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

    //上下架单品
    public void onOffShelfComm(HashMap<String, Object> map) {
        // The method takes nothing but the map, so any choice of on or off must travel inside it.
        workListModel.onOffShelfComm(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                EmptyBean mData = null;
                try {
                    mData = MyGson.fromJson(mContext, data.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mData != null) {
                        if (mData.getRetCode() == 0) {
                            getView().onOffShelfCommSuccess();
                        } else {
                            getView().showErrorMsg(mData.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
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

    //批量上下架单品
    public void onOffShelfAllComm(HashMap<String, Object> map) {
        // Batch form of the toggle above with identical result handling; only the success
        // callback, onOffShelfAllCommSuccess, differs.
        workListModel.onOffShelfAllComm(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                EmptyBean mData = null;
                try {
                    mData = MyGson.fromJson(mContext, data.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mData != null) {
                        if (mData.getRetCode() == 0) {
                            getView().onOffShelfAllCommSuccess();
                        } else {
                            getView().showErrorMsg(mData.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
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

    //查询商品规格
    public void getCommoditySpecifitionsList(HashMap<String, Object> map) {
        // Parses specifications into CommodityClassificationBeans, the same bean type the view
        // receives for both success and rejection.
        workListModel.getCommoditySpecifitionsList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody data) {
                CommodityClassificationBeans mData = null;
                try {
                    mData = MyGson.fromJson(mContext, data.string(), CommodityClassificationBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (mData != null) {
                        if (mData.getRetCode() == 0) {
                            getView().showCommoditySpecifications(mData);
                        } else {
                            // On a non-zero retCode the whole bean, not just retMessage, goes to
                            // the view, so the view can read any fields the server filled in.
                            getView().showCommoditySpecificationsErr(mData);
                        }
                    } else {
                        // An unreadable body falls back to the generic error message rather than
                        // the specifications error callback.
                        getView().showErrorMsg(null);
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                if (getView() != null) {
                    getView().showErrorMsg(error.message);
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
