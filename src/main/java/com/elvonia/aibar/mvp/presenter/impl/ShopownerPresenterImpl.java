/*
 * Loads a list through the model from ShopownerModelImpl.getInstance and parses it into a
 * RelationShopownerListBeans for the ShopownerView screen. load passes the parameter map and
 * lifecycle provider to the model with an anonymous Observer. OnSuccess shows the list or an error
 * message. OnFail reports the error and closes loading, and OnCompleted closes loading. Errors all
 * go through showErrorMsg rather than toasts.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RelationShopownerListBeans;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ShopownerModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ShopownerView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ShopownerPresenterImpl extends BasePresenter<ShopownerView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;
    private Default1Model workListModel = ShopownerModelImpl.getInstance();
    private Disposable disposable;


    public ShopownerPresenterImpl(ShopownerView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading the body throws, because parsing is inside the same try.
                // That sends control to the fixed error message.
                RelationShopownerListBeans bean = null;
                try {
                    String msg = responseBody.string();
                    bean  = MyGson.fromJson(mContext, msg, RelationShopownerListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Only code 0 shows the list. Every other code, including 60 and 61, goes to
                // showErrorMsg with the server's retMessage, since no closeAPP branch exists here.
                // A null bean shows the fixed message.
                if (getView() != null)
                    if (bean != null ) {
                        if (bean.getRetCode() == 0) {
                            getView().showShopowner(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                if (getView() != null) {
                    // The failure text goes through showErrorMsg like success-path errors, then
                    // loading is closed.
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
                // Cancels the stored subscription through RxApiManager, then stores and registers
                // the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


    @Override
    public void cancleLoad() {

    }
}
