/*
 * Sends a request through the SignModelImpl singleton and turns the raw response into calls on a
 * SignView. load passes the params and lifecycle provider to the model with an anonymous Observer.
 * OnSuccess reads the body as text, parses it with MyGson into a SignBean and picks a view method
 * from the bean's string return code. OnFail and OnCompleted close the loading state, and
 * OnDisposable keeps the newest request's Disposable in a field and registers it with
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SignBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SignModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SignView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SignPresenterImpl extends BasePresenter<SignView,LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public SignPresenterImpl(SignView SignView, LifecycleProvider lifecycleProvider, Context context) {
        super(SignView, lifecycleProvider);
        // The model comes from getInstance rather than being built here, while the context and
        // lifecycle provider belong to this presenter.
        workListModel= SignModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }
    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws IOException, str stays empty and is still handed to
                // MyGson, so the branches below must handle a null bean.
                String str = "";
                try {
                    str = responseBody.string();
                    LogUtils.d("responseBody:"+str);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SignBean businessBean = MyGson.fromJson(mcontext,str, SignBean.class);
                if (getView()!=null) {

                    // The return code is compared as text. For example, "0" calls showAddPlatform,
                    // "60" or "61" calls closeAPP with retMessage, and any other code such as "5"
                    // shows retMessage as a toast.
                    if (businessBean != null && businessBean.getRetCode().equals("0")) {
                        getView().showAddPlatform(businessBean);
                    } else if (businessBean == null) {
                        // A null bean means parsing gave nothing back, so the user sees a fixed
                        // error toast instead of a server message.
                        getView().showToast("系统返回数据异常");
                    } else {
                        if (businessBean.getRetCode().equals("60") || businessBean.getRetCode().equals("61")) {
                            getView().closeAPP(businessBean.getRetMessage());
                        } else {
                            getView().showToast(businessBean.getRetMessage());
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // OnSuccess never closes loading, so a failure has to clear it here as well as
                    // show the error text.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous Disposable goes to RxApiManager.cancel before the new one is stored
                // and added, so the field names only this presenter's latest request. On the first
                // call the field is still null.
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
