/*
 * Drives the replenisher add screen: load submits the form and getReplenisherStores fetches the
 * stores the view can choose from. Both go through the ReplenisherAddModelImpl instance and read
 * the ResponseBody in OnSuccess. They share one decision order: retCode 0 succeeds, a null bean
 * shows a fixed toast, 60 or 61 calls closeAPP, and any other code shows retMessage. A single
 * disposable field is shared, so starting either request cancels whichever one started last, and
 * loading closes only in OnFail and OnCompleted.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenisherStoresBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ReplenisherAddModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IReplenisherAddView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ReplenisherAddPresenterImpl extends BasePresenter<IReplenisherAddView, LifecycleProvider>  {


    /**
     * Concrete model type, needed because getReplenisherStores is called on it as well as load.
     */
    private ReplenisherAddModelImpl workListModel;
    /**
     * Last request's subscription from either method; overwritten in OnDisposable.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public ReplenisherAddPresenterImpl(IReplenisherAddView addReplenisherView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(addReplenisherView, lifecycleProvider);
        this.workListModel = ReplenisherAddModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    /**
     * Submits the add request; the result arrives as a SubmitCallBean passed to callSuccess.
     */
    public void load(HashMap<String, Object> parameters) {
        workListModel.load(parameters, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Starts as an empty string, so the parse below still receives a value if reading
                // the body throws.
                String strRespon = "";
                try {
                    strRespon = responseBody.string();
                    // Logs the raw response text before it is parsed.
                    LogUtils.d("responseBody:" + strRespon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing sits outside the try, so it runs even after an IOException; any null
                // result is caught by the null branch below.
                SubmitCallBean submitCallBean = MyGson.fromJson(mcontext, strRespon, SubmitCallBean.class);
                if (getView() != null) {
                    // Success is checked first with a null guard; the later branches can then
                    // safely call getRetCode. For example, retCode 60 skips success and null, then
                    // calls closeAPP with retMessage.
                    if (submitCallBean != null && submitCallBean.getRetCode() == 0) {
                        getView().callSuccess(submitCallBean);
                    } else if (submitCallBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (submitCallBean.getRetCode() == 60 || submitCallBean.getRetCode() == 61) {
                        getView().closeAPP(submitCallBean.getRetMessage());
                    } else {
                        getView().showToast(submitCallBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failed request shows its message and closes loading, since OnSuccess never
                    // does.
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
                // Cancels the previous disposable before replacing and registering the new one
                // with RxApiManager; the field is null before the first request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


    /**
     * Fetches the store list; parsing runs inside the try, so an IOException leaves the bean null
     * and the fixed toast is shown.
     */
    public void getReplenisherStores(HashMap<String, Object> parameters) {
        workListModel.getReplenisherStores(parameters, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                ReplenisherStoresBean replenisherStoresBean = null;
                try {
                    replenisherStoresBean = MyGson.fromJson(mcontext, responseBody.string(), ReplenisherStoresBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Uses the same order as load: 0 shows the stores, null shows the fixed toast,
                    // 60 or 61 closes the app, and any other code shows retMessage.
                    if (replenisherStoresBean != null && replenisherStoresBean.getRetCode() == 0) {
                        getView().showReplenisherStores(replenisherStoresBean);
                    } else if (replenisherStoresBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (replenisherStoresBean.getRetCode() == 60 || replenisherStoresBean.getRetCode() == 61) {
                        getView().closeAPP(replenisherStoresBean.getRetMessage());
                    } else {
                        getView().showToast(replenisherStoresBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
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
                // Because this shares the disposable with load, calling one method while the other
                // is in flight cancels the earlier request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


}
