/*
 * Loads the related shop owner list and replaces a shop owner through
 * RelationShopownerListModelImpl, sending the outcomes to a RelationShopownerListView. Each method
 * gives the model a parameter map, the lifecycle provider and an Observer that parses the
 * ResponseBody into RelationShopownerListBeans and treats retCode 0 as success. Both requests
 * store their Disposable in one shared field, so a new request of either kind cancels the last one
 * stored.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RelationShopownerListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RelationShopownerListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RelationShopownerListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RelationShopownerListPresenterImpl extends BasePresenter<RelationShopownerListView, LifecycleProvider> {
    private RelationShopownerListModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    /**
     * Shared by getRelationShopownerList and replaceShowner, so only one of the two is tracked at
     * a time.
     */
    private Disposable disposable;


    public RelationShopownerListPresenterImpl(RelationShopownerListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        this.mLifecycleProvider = provider;
        this.workListModel = RelationShopownerListModelImpl.getInstance();
        this.mContext = context;
    }

    /**
     * The list is fetched through the model's load method. The map is passed through unchanged.
     */
    public void getRelationShopownerList(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                RelationShopownerListBeans bean = null;
                try {
                    // An IOException while reading the body leaves bean null, which leads to the
                    // fixed error text.
                    bean = MyGson.fromJson(mContext, o.string(), RelationShopownerListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Nothing is shown when no view is attached.
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showRelationShopowners(bean);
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
     * Parses the reply as RelationShopownerListBeans but reads only retCode and retMessage. On
     * success, replaceShownerSuccess is called without data.
     */
    public void replaceShowner(HashMap<String, Object> map) {
        workListModel.replaceShopowner(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {
                RelationShopownerListBeans bean = null;
                try {
                    bean = MyGson.fromJson(mContext, o.string(), RelationShopownerListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Null and non-zero retCode share one else branch. The ternary picks
                    // retMessage when a bean exists and the fixed text when it is null, for
                    // example retCode 3 shows retMessage.
                    if (bean != null && bean.getRetCode() == 0) {
                        getView().replaceShownerSuccess();
                    } else
                        getView().showErrorMsg(bean != null ? bean.getRetMessage() : "系统返回数据异常");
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
                // Cancels whatever was stored last, including a list request that is still
                // pending, before this replace request takes the field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
