/*
 * Sends a query through the CheckQryModelImpl singleton and turns the raw response body into calls
 * on an ICheckDataView. The body is parsed into a CheckSelectBean and then sorted by retCode: 0
 * with a non-empty bill condition goes to getBillCondition, and 0 with an empty one gets a toast.
 * 60 or 61 goes to closeAPP, and any other code shows the server's message. The one network
 * subscription is stored in a field and registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CheckSelectBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CheckQryModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICheckDataView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CheckQryPresenterImpl extends BasePresenter<ICheckDataView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Holds the latest subscription; OnDisposable overwrites it, so a second load hands the first
     * one's subscription to RxApiManager.cancel.
     */
    private Disposable disposable;
    private Default1Model workListModel = CheckQryModelImpl.getInstance();

    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public CheckQryPresenterImpl(ICheckDataView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Passes the caller's parameter map unchanged to the model, together with the lifecycle
     * provider; every outcome comes back through the anonymous Observer.
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String s;
                CheckSelectBean bean=null;
                try {
                    // The body can be read only once. If reading fails, bean stays null and
                    // the user sees the generic data-error toast.
                    s = responseBody.string();
                    bean = MyGson.fromJson(mcontext, s,  CheckSelectBean.class);
                    LogUtils.d("responseBody:" + s);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Each callback first checks getView() for null, so a result that arrives while no
                // view is attached has no effect.
                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0) {
                        // A retCode of 0 is not enough on its own: if ToolUtil.isEmpty finds the
                        // bill condition empty, the no-data toast is shown instead of the view
                        // callback.
                        if (!ToolUtil.isEmpty(bean.getQryBillCond())) {
                            getView().getBillCondition(bean);
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        // Only codes 60 and 61 reach closeAPP with the server's message. Any other
                        // nonzero code, for example 5, just shows that message as a toast.
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showToast(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            // Swaps the stored subscription: the previous one, still null on the first call, goes
            // to RxApiManager.cancel before the new one is stored and passed to add.
            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
