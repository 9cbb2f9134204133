/*
 * Loads a list of equipment numbers for IOutEquipListView. It passes the caller's parameter map to
 * a shared model and reads the raw response body into an OutEquipListBean. The outcome is sent to
 * the view through the Observer callbacks: OnSuccess branches on the return code, OnFail and
 * OnCompleted close the loading indicator, and OnDisposable keeps the current subscription. Each
 * view call first checks getView() for null, so a callback that arrives after the view is detached
 * does nothing.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutEquipListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AddSearchEquipListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AddsearchEquipListPresenterImpl extends BasePresenter<IOutEquipListView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Shared singleton model, held through the Default1Model interface; this presenter only calls
     * its load method.
     */
    private Default1Model workListModel = AddSearchEquipListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    private Disposable disposable;

    /**
     * The lifecycle provider is kept here as well as in the base class because the model needs it
     * for each request; the context is needed later by MyGson when parsing.
     */
    public AddsearchEquipListPresenterImpl(IOutEquipListView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws, result keeps its initial value and parsing still
                // runs; a parse failure then leaves bean null, and the user sees the generic error
                // toast below.
                String result = "";
                try {
                    result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OutEquipListBean bean = null;
                // Any exception is caught here, not only IOException, so a malformed body ends up
                // as a null bean instead of failing the callback.
                try {
                    bean = MyGson.fromJson(mcontext, result, OutEquipListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // A return code of 0 means success. Codes 60 and 61 close the app with the
                        // server's message, and any other code is shown as a toast. For example,
                        // code 61 with message m leads to closeAPP(m).
                        if (bean.getRetCode() == 0) {
                            // A successful reply with an empty equipment list shows the "no data"
                            // toast instead of calling showInfo; a non-empty list is passed on
                            // together with the reported total size.
                            if (!ToolUtil.isEmpty(bean.getEquipNums())) {
                                getView().showInfo(bean.getEquipNums(), bean.getTotalSize());
                            } else {
                                getView().showToast("暂无数据");
                            }
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable th) {
                if (getView() != null) {
                    // A failed request shows no toast here; it switches the view to layout state 2
                    // and then closes the loading indicator.
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // On the success path the loading indicator is closed here, not in OnSuccess.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The subscription from an earlier load is cancelled before the new one is stored
                // and registered, so only the latest request stays tracked.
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
