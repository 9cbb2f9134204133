/*
 * Sends the add-platform request through the model from AddPlatformModel.getInstance() and reports
 * the parsed PlatformSchemeBean to an AddPlatformView. retCode 0 goes to showAddPlatform, 60 or 61
 * to closeAPP, and any other code to erroAddPlatform with the whole bean, not a toast. On failure
 * only the loading indicator is closed. The latest subscription is tracked through the disposable
 * field and RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PlatformSchemeBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AddPlatformModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.AddPlatformView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 绑定交易渠道
 */
public class AddPlatformPresenter extends BasePresenter<AddPlatformView, LifecycleProvider> implements DefaultPresenter {


    private LifecycleProvider mLifecycleProvider;
    /** 上下文 Contxt 对象 */
    private Context mcontext;
    private Disposable disposable;
    private Default1Model workListModel ;

    public AddPlatformPresenter(AddPlatformView view, LifecycleProvider lifecycleProvider, Context contextt) {
        super(view, lifecycleProvider);
        workListModel = AddPlatformModel.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = contextt;

    }

    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";
                try {
                    responseBody = t.string();
                    LogUtils.d("responseBody:"+responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If reading the body threw, the empty string from above is what gets parsed.
                PlatformSchemeBean items = MyGson.fromJson(mcontext,responseBody,PlatformSchemeBean.class);

                if (getView() != null) {
                    if (items != null && items.getRetCode() == 0) {

                        getView().showAddPlatform(items);

                    } else {
                        // A null bean triggers no view call in this branch.
                        if (items==null){}
                        else if (items.getRetCode() == 60 || items.getRetCode() == 61 ) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            // Example: retCode 3 passes the full bean to erroAddPlatform, so the
                            // view receives every field, not just retMessage.
                            getView().erroAddPlatform(items);
                        }
                    }


                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Failure closes loading without showing e.message to the user.
                if (getView() != null) {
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
                // Cancels the previously tracked subscription through RxApiManager, then stores
                // and registers the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    public void cancleLoad() {
    }
}
