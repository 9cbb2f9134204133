/*
 * Fetches one address's details for an IEditAddressView through the model from
 * AddressDetailModelImpl.getInstance(). The reply body is read as text, parsed with MyGson into an
 * AddressDetailBean, and routed by retCode: 0 goes to addressInfo, 60 or 61 to closeAPP, and
 * anything else to a toast. Failure shows the error message and closes loading, and completion
 * closes loading too. Each new subscription replaces the tracked one in the disposable field and
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AddressDetailBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AddressDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEditAddressView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AddressDetailPresenterImpl  extends BasePresenter<IEditAddressView, LifecycleProvider>
        implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    /**
     * 上下文 Contxt 对象
     */
    private Context mcontext;
    private Disposable disposable;
    private Default1Model workListModel;

    public AddressDetailPresenterImpl(IEditAddressView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = AddressDetailModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;

    }

    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";
                try {
                    // If string() throws, responseBody stays empty and that empty text is what
                    // gets parsed below.
                    responseBody = t.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                AddressDetailBean items = MyGson.fromJson(mcontext, responseBody,
                        AddressDetailBean.class);

                // All view calls are skipped when getView() returns null.
                if (getView() != null) {
                    // Example: retCode 0 passes the bean to addressInfo, 61 hands retMessage to
                    // closeAPP, 4 toasts retMessage, and an unparsed reply gives the fixed error
                    // toast.
                    if (items != null && items.getRetCode() == 0) {

                        getView().addressInfo(items);

                    } else {
                        if (items == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (items.getRetCode() == 60 || items.getRetCode() == 61) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            getView().showToast(items.getRetMessage());
                        }
                    }


                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure path both informs the user and closes loading, since the success
                    // branches above never close it themselves.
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
                // The previous subscription goes to RxApiManager.cancel before the new one is
                // stored and registered, so at most one load is tracked per presenter.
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
