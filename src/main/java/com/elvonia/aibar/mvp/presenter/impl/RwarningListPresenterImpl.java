/*
 * Drives IRwarningListView with two requests to RwarningListModelImpl. load fetches agent info as
 * RWAgentInfoBean, and getRwarningStoreList fetches the store list as RwarningStoreListBeans. Both
 * callbacks read the body, parse it with MyGson, and branch the same way. retCode 0 shows data, a
 * null bean shows a fixed toast, and retCode 2 switches to layout state 1. Codes 60 and 61 close
 * the app, any other code shows retMessage, and transport failure switches to layout state 2. Both
 * requests share the single disposable field, so starting either one passes the other's stored
 * subscription to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RWAgentInfoBean;
import com.elvonia.aibar.entity.RwarningStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RwarningListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IRwarningListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RwarningListPresenterImpl extends BasePresenter<IRwarningListView, LifecycleProvider>  {

    /**
     * Typed as the concrete RwarningListModelImpl rather than Default1Model because
     * getRwarningStoreList is called on it as well as load. This class also does not implement
     * DefaultPresenter.
     */
    private RwarningListModelImpl workListModel = RwarningListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    public RwarningListPresenterImpl(IRwarningListView mView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseInfo = "";
                try {
                    responseInfo = responseBody.string();

                    LogUtils.d("responseBody:" + responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Parsing runs even if the read above threw, in which case responseInfo still
                // holds its initial value.
                RWAgentInfoBean bean = MyGson.fromJson(mcontext, responseInfo, RWAgentInfoBean.class);
                if (getView() != null) {
                    // Only retCode 0 with a non-null bean reaches showListInfo; every other case
                    // falls to the nested checks below.
                    if (bean != null && bean.getRetCode() == 0) {

                        getView().showListInfo(bean);

                    } else {
                        // The null check comes first so that the retCode reads below never run on
                        // a null bean.
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");

                        } else {
                            // retCode 2 does not toast; it asks the view for layout state 1. For
                            // example, a response with retCode 2 and any message shows state 1 and
                            // no text.
                            if (bean.getRetCode() == 2) {

                                getView().showlayout(1);
                            } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61){
                                getView().closeAPP(bean.getRetMessage());
                            } else{
                                getView().showToast(bean.getRetMessage());
                            }

                        }

                    }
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
                // The shared disposable field is swapped here. Because getRwarningStoreList's
                // callback writes the same field, a store-list request started after load passes
                // load's subscription to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Network or conversion failures set layout state 2 (retCode 2 uses 1) and
                    // then close loading.
                    getView().showlayout(2);
                    getView().closeLoading();
                }

            }

        });
    }

    /**
     * Same flow as load, but against the model's store-list call, with its result parsed as
     * RwarningStoreListBeans and shown with showRwarningStoreList.
     */
    public void getRwarningStoreList(HashMap<String, Object> params) {

        workListModel.getRwarningStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseInfo = "";
                try {
                    responseInfo = responseBody.string();

                    LogUtils.d("responseBody:" + responseInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RwarningStoreListBeans bean = MyGson.fromJson(mcontext, responseInfo, RwarningStoreListBeans.class);
                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().showRwarningStoreList(bean);


                    } else {
                        if (bean == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // The branch order matches load: retCode 2 gives layout state 1, 60 or
                            // 61 closes the app, and anything else toasts retMessage.
                            if (bean.getRetCode() == 2) {
                                getView().showlayout(1);
                            } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61){
                                getView().closeAPP(bean.getRetMessage());
                            } else{
                                getView().showToast(bean.getRetMessage());
                            }

                        }

                    }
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
                // Cancels whatever subscription either request stored last, then records and
                // registers this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Failure handling is identical to load's: layout state 2, then loading is
                    // closed.
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

        });

    }
}
