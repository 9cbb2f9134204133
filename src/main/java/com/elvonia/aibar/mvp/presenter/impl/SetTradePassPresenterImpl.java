/*
 * Sends a request through the model from SetTradePassModelImpl.getInstance and parses the reply
 * into a SetTradePassBean for the ISetTradePassView screen. load passes the parameter map and
 * lifecycle provider to the model with an anonymous Observer. OnSuccess routes by return code to
 * showInfo, closeAPP or a toast. OnFail toasts the error and closes loading, and OnCompleted
 * closes loading.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SetTradePassBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SetTradePassModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SetTradePassPresenterImpl extends BasePresenter<ISetTradePassView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Default1Model workListModel = SetTradePassModelImpl.getInstance();
    private Disposable disposable;


    public SetTradePassPresenterImpl(ISetTradePassView view, LifecycleProvider lifecycleProvider, Context appContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = appContext;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s = "";
                // Parsing sits inside the same try as the read, so an IOException skips it and
                // leaves bean null for the retry toast.
                SetTradePassBean bean = null;
                try {
                    s = responseBody.string();

                    bean = MyGson.fromJson(mcontext, s, SetTradePassBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView() != null)
                    if (bean != null) {

                        // Only code 6 counts as success and calls showInfo without showing the
                        // server message. For example, code 3 is not success here and toasts
                        // retMessage. Codes 60 or 61 call closeAPP with the message.
                        if (bean.getRetCode() == 6) {

                            getView().showInfo();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {

                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {

                if (getView() != null) {
                    // Shows the wrapped failure text, then closes loading, since success paths
                    // leave that to OnCompleted.
                    getView().showToast(e.message);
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
                // Cancels the previous subscription via RxApiManager before storing and
                // registering the new one.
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
