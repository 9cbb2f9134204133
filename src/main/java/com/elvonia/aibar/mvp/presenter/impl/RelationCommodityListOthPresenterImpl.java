/*
 * Loads the already related commodity list and deletes related commodities through
 * RelationCommodityListOthModelImpl, then reports the results to a RelationCommodityView. Each
 * public method passes the model a request map, the lifecycle provider and an anonymous Observer,
 * and the model answers through OnDisposable, OnSuccess, OnFail and OnCompleted. In OnSuccess the
 * raw ResponseBody is parsed with MyGson; a retCode of 0 counts as success, and any other code
 * shows the server's retMessage. The list request and the delete request each keep their own
 * Disposable, so a new call cancels only the earlier call of the same kind.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationCommodityListOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RelationCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationCommodityListOthPresenterImpl extends BasePresenter<RelationCommodityView, LifecycleProvider> {

    private RelationCommodityListOthModelImpl workListModel;
    /**
     * Stored so that it can be passed into every model call made by this presenter.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used here only as the argument MyGson.fromJson needs when it parses a response.
     */
    private Context mContext;
    /**
     * One field per request. Each request cancels only its own previous call.
     */
    private Disposable disposable;
    private Disposable deleteDisposable;


    public RelationCommodityListOthPresenterImpl(RelationCommodityView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.workListModel = RelationCommodityListOthModelImpl.getInstance();
        this.mContext = context;
    }

    /**
     * The map goes to the model unchanged as the request parameters. The result comes back later
     * through the Observer, not as a return value.
     */
    public void getAlreadyRelationCommodityListOth(HashMap<String, Object> map) {
        workListModel.getAlreadyRelationCommodityListOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                RelationCommodityBeans bean = null;
                try {
                    // ResponseBody.string() reads the whole body in one go. If it throws
                    // IOException, bean stays null and the view gets the fixed fallback error text
                    // further down.
                    bean = MyGson.fromJson(mContext, o.string(), RelationCommodityBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every view call is skipped when getView() returns null, so a response that
                // arrives with no view attached is dropped.
                if (getView() != null) {
                    if (bean != null) {
                        // For example, retCode 0 passes the bean to showGoodsList, while retCode 1
                        // shows the bean's retMessage instead.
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

            // The previously stored disposable goes to RxApiManager.cancel before being replaced.
            // It is null on the first call.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Follows the same flow as the list fetch, but parses into EmptyBean, whose retCode alone
     * decides between deleteCommoditySuccess and an error message.
     */
    public void deleteRelationCommodityOth(HashMap<String, Object> map) {
        workListModel.deleteRelationCommodityOth(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                EmptyBean bean = null;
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
                // Tracked apart from the list fetch. If a second delete starts before the first
                // finishes, d1 is cancelled and d2 is stored, and a running list fetch is left
                // alone.
                RxApiManager.getInstance().cancel(deleteDisposable);
                deleteDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
