/*
 * Requests the already related commodity list and deletes related commodities through
 * RelationCommodityListModelImpl, then sends the outcome to a RelationCommoditySendView. Each
 * public method gives the model its parameter map, the lifecycle provider and an anonymous
 * Observer. When a response arrives, the ResponseBody text is parsed into a bean whose retCode
 * picks the view call: 0 means success, and anything else shows retMessage. A failed read leaves
 * the bean null and shows a fixed error text. List and delete requests are tracked in separate
 * Disposable fields, so each new call cancels only the previous call of its own kind.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommoditySendBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationCommodityListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RelationCommoditySendView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationCommodityListPresenterImpl extends BasePresenter<RelationCommoditySendView, LifecycleProvider> {

    private RelationCommodityListModelImpl workListModel;
    /**
     * Handed to every model call made by this presenter.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Needed only by MyGson.fromJson when a response is parsed.
     */
    private Context mContext;
    /**
     * One field per request. Each request cancels only its own previous call.
     */
    private Disposable disposable;
    private Disposable deleteDisposable;


    public RelationCommodityListPresenterImpl(RelationCommoditySendView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.workListModel = RelationCommodityListModelImpl.getInstance();
        this.mContext = context;
    }

    /**
     * The request runs asynchronously. The only outcome is a callback on the attached view, or
     * nothing if no view is attached.
     */
    public void getAlreadyRelationCommodityList(HashMap<String, Object> map) {
        workListModel.getAlreadyRelationCommodityList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                RelationCommoditySendBeans bean = null;
                try {
                    // The body can be read only once. An IOException here leaves bean null, which
                    // leads to the fallback message below.
                    bean = MyGson.fromJson(mContext, o.string(), RelationCommoditySendBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null view means the response is ignored entirely, including the error paths.
                if (getView() != null) {
                    if (bean != null) {
                        // For example, retCode 0 hands the whole RelationCommoditySendBeans to
                        // showGoodsList, while retCode 2 shows its retMessage.
                        if (bean.getRetCode() == 0) {
                            getView().showGoodsList(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else
                        getView().showErrorMsg("系统返回数据异常");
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
                if (getView() != null)
                    getView().closeLoading();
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
     * Uses the same parsing and dispatch as the list call, but with EmptyBean, so only retCode and
     * retMessage matter. Success is reported through deleteCommoditySuccess.
     */
    public void deleteRelationCommodity(HashMap<String, Object> map) {
        workListModel.deleteRelationCommodity(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                EmptyBean bean = null;
                // As in the list call, a read failure leaves bean null instead of aborting the
                // callback.
                try {
                    bean = MyGson.fromJson(mContext, o.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().deleteCommoditySuccess(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else
                        getView().showErrorMsg("系统返回数据异常");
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
                if (getView() != null)
                    getView().closeLoading();
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Only a delete that is still pending is cancelled here. A list request in flight
                // keeps running because it is stored in the other field.
                RxApiManager.getInstance().cancel(deleteDisposable);
                deleteDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
