/*
 * Loads the store list and the commodity classification list through the Oth model and passes each
 * parsed result to a CommodityClassificationView. Both public methods hand the caller's parameter
 * map and the lifecycle provider to the model with an anonymous Observer. That observer parses the
 * body with MyGson and chooses between the list callback and showErrorMsg by retCode. The two
 * requests share one disposable field, so starting either one acts on the subscription the other
 * left there.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.ClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityClassificationOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityClassificationView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityClassificationOthPresenterImpl extends BasePresenter<CommodityClassificationView, LifecycleProvider> {
    /**
     * Set once from getInstance in the constructor and used by both list requests.
     */
    private CommodityClassificationOthModelImpl workListModel;

    /**
     * Passed into each model call alongside the parameter map.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Needed only for MyGson.fromJson when a response is parsed.
     */
    private Context mContext;
    /**
     * Latest subscription from either list request; null until the first OnDisposable runs.
     */
    private Disposable disposable;

    public CommodityClassificationOthPresenterImpl(CommodityClassificationView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = CommodityClassificationOthModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }

    /**
     * 查询门店列表
     */
    public void getStoreList(HashMap<String, Object> parmar) {
        // Parses into AgentStoreListBeans and, when retCode is 0, passes it to showStoreList.
        workListModel.getStoreList(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Remains null if reading the body throws IOException, which shows the fixed
                // parse-failure message.
                AgentStoreListBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), AgentStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Skips all view calls once the view is gone, so a late response does nothing.
                if (getView() != null) {
                    if (bean != null) {
                        // A retCode of 0 means success; any other value, such as 3, shows
                        // retMessage instead.
                        if (bean.getRetCode() == 0) {
                            getView().showStoreList(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Closes loading on failure as well, since OnCompleted is a separate handler.
                if (getView() != null) {
                    getView().showErrorMsg(throwable.message);
                    getView().closeLoading();
                }
            }


            @Override
            public void OnCompleted() {
                // The only place loading is closed after a successful response.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Passes the earlier subscription to RxApiManager's cancel before storing and
                // registering this one; a store list request therefore acts on a pending
                // classification list request, and the reverse.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 查询商品分类列表
     */
    public void getClassificationOth(HashMap<String, Object> parmar) {
        // Parses into ClassificationBeans and, when retCode is 0, passes it to
        // showClassificationList; the error handling matches the store list request.
        workListModel.getClassificationOth(parmar, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                ClassificationBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), ClassificationBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showClassificationList(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("数据解析失败");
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
                // Shares the disposable field with getStoreList, so loading the classification
                // list replaces the stored store list subscription.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
