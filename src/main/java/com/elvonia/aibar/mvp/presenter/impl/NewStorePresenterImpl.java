/*
 * Sends five store requests through the NewStoreModelImpl singleton: save, update, detail, hotel
 * types and delete. Each Observer reads the body, parses it with MyGson into the matching bean,
 * and on return code 0 calls the view's success method; any other code shows the server message.
 * No return code gets special handling beyond that zero check. Every view call is guarded by
 * getView() != null, and network failures show the throwable's message and close the loading
 * indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.StoreDetailBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NewStoreModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NewStoreView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for creating, editing, viewing and deleting a store, and for loading hotel types. The
 * hotel-type request keeps its own disposable field; the other four requests share the one field.
 */
public class NewStorePresenterImpl extends BasePresenter<NewStoreView, LifecycleProvider> {

    /**
     * Singleton model; all five requests go through it with the same lifecycle provider.
     */
    private NewStoreModelImpl workListModel = NewStoreModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    /**
     * Because it is a separate field, cancelling a store request never touches a hotel-type
     * lookup, and the reverse.
     */
    private Disposable hotelTypeDisposable;
    /**
     * Passed to MyGson.fromJson on every parse.
     */
    private Context mContext;

    public NewStorePresenterImpl(NewStoreView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mContext = context;
    }

    /**
     * The map goes unchanged to the model; a code 0 reply calls saveStoreSuccess.
     */
    public void saveStore(HashMap<String, Object> map) {
        workListModel.saveStore(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts null so that an IOException while reading leaves it null and reaches the
                // generic error message below.
                EmptyBean infoBean = null;
                try {
                    String responseData = responseBody.string();
                    infoBean = MyGson.fromJson(mContext, responseData, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With the view detached the parsed result is dropped without any call.
                if (getView() != null) {
                    if (infoBean != null) {
                        // Every non-zero code is treated alike and its server message goes to
                        // showErrorMsg.
                        if (infoBean.getRetCode() == 0) {
                            getView().saveStoreSuccess();
                        } else {
                            getView().showErrorMsg(infoBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
                // Example: if getStoreDetail starts while a saveStore is still tracked, the save's
                // disposable is passed to cancel when the detail request's disposable arrives.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Success reports through the same saveStoreSuccess as saveStore, so that callback does not
     * tell the view which of the two succeeded.
     */
    public void updateStore(HashMap<String, Object> map) {
        workListModel.updateStore(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean infoBean = null;
                try {
                    String responseData = responseBody.string();
                    infoBean = MyGson.fromJson(mContext, responseData, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (infoBean != null) {
                        if (infoBean.getRetCode() == 0) {
                            getView().saveStoreSuccess();
                        } else {
                            getView().showErrorMsg(infoBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
     * On code 0 the whole parsed StoreDetailBean is handed to showStoreDetail, not a single field
     * of it.
     */
    public void getStoreDetail(HashMap<String, Object> map) {
        workListModel.getStoreDetail(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                StoreDetailBean infoBean = null;
                try {
                    String responseData = responseBody.string();
                    infoBean = MyGson.fromJson(mContext, responseData, StoreDetailBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (infoBean != null) {
                        if (infoBean.getRetCode() == 0) {
                            getView().showStoreDetail(infoBean);
                        } else {
                            getView().showErrorMsg(infoBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
     * A non-zero code goes to getHotelTypeFailed, while a parse or read failure and a network
     * failure go to showErrorMsg.
     */
    public void getHotelType(HashMap<String, Object> map) {
        workListModel.getHotelType(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HotelTypeBeans infoBean = null;
                try {
                    String responseData = responseBody.string();
                    infoBean = MyGson.fromJson(mContext, responseData, HotelTypeBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (infoBean != null) {
                        if (infoBean.getRetCode() == 0) {
                            getView().getHotelTypeSuccess(infoBean);
                        } else {
                            getView().getHotelTypeFailed(infoBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
                // Uses its own field, so a newer hotel-type lookup replaces only an older lookup.
                RxApiManager.getInstance().cancel(hotelTypeDisposable);
                hotelTypeDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * The map goes unchanged to the model; a code 0 reply calls deleteStoreSuccess.
     */
    public void deleteStore(HashMap<String, Object> map) {
        workListModel.deleteStore(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean infoBean = null;
                try {
                    String responseData = responseBody.string();
                    infoBean = MyGson.fromJson(mContext, responseData, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (infoBean != null) {
                        if (infoBean.getRetCode() == 0) {
                            getView().deleteStoreSuccess();
                        } else {
                            getView().showErrorMsg(infoBean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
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
                // Shares the field with saveStore, updateStore and getStoreDetail, so a delete
                // passes whichever of those is still tracked to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
