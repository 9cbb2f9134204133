/*
 * Sends a request through the model from SetTradeNewPassModelImpl.getInstance and parses the reply
 * into a SetTradePassBean for the ISetTradePassView screen. load hands the parameter map and
 * lifecycle provider to the model with an anonymous Observer. OnSuccess chooses among
 * showNewPassInfo, closeAPP and toasts by return code. OnFail toasts the error and closes loading,
 * and OnCompleted closes loading.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SetTradePassBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SetTradeNewPassModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ISetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SetTradeNewPassPresenterImpl extends BasePresenter<ISetTradePassView, LifecycleProvider>
        implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Default1Model workListModel = SetTradeNewPassModelImpl.getInstance();
    private Disposable disposable;


    public SetTradeNewPassPresenterImpl(ISetTradePassView view, LifecycleProvider lifecycleProvider, Context appContext) {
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
                // Declared outside the try because parsing happens inside it. If reading the body
                // throws IOException, parsing is skipped and bean stays null, which leads to the
                // fixed retry toast below.
                SetTradePassBean bean = null;
                try {
                    s = responseBody.string();

                    bean = MyGson.fromJson(mcontext, s, SetTradePassBean.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }


                if (getView() != null)
                    if (bean != null) {

                        // Only code 3 counts as success. The server message is toasted first and
                        // then showNewPassInfo runs, so both reach the user. Codes 60 or 61 call
                        // closeAPP with the message, and any other code only toasts it.
                        if (bean.getRetCode() == 3) {

                            getView().showToast(bean.getRetMessage());

                            getView().showNewPassInfo();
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

                // Without a view the failure is silently dropped; otherwise the error is toasted
                // and loading closed.
                if (getView() != null) {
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
                // Cancels the stored subscription through RxApiManager, then stores and registers
                // the new one in its place.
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
