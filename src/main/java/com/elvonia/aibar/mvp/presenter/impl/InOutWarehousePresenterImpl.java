/*
 * Fetches warehouse in/out records and the available in/out types through the shared
 * InOutWarehouseModelImpl instance and reports to an InOutWarehouseView. getInOutWarehouseList and
 * getInOutWarehouseType each pass the map, the lifecycle provider and an anonymous Observer to the
 * model. The list request reports errors through showErrorMsg, and the type request reports them
 * through showInOutWarehouseTypeFail, so the view can treat them apart. Both store their
 * subscription in one disposable field, so starting one cancels whichever request was tracked
 * last.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.InOutWarehouseListBeans;
import com.elvonia.aibar.entity.InOutWarehouseTypeBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.InOutWarehouseModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.InOutWarehouseView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class InOutWarehousePresenterImpl extends BasePresenter<InOutWarehouseView, LifecycleProvider> {
    private InOutWarehouseModelImpl workListModel;
    /**
     * Single slot shared by both requests; each OnDisposable cancels the stored value before
     * overwriting it.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson.
     */
    private Context mContext;

    public InOutWarehousePresenterImpl(InOutWarehouseView loadView, LifecycleProvider provider, Context context) {
        super(loadView, provider);
        workListModel = InOutWarehouseModelImpl.getInstance();
        mLifecycleProvider = provider;
        mContext = context;
    }

    public void getInOutWarehouseList(HashMap<String, Object> map) {
        workListModel.getInOutWarehouseList(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                InOutWarehouseListBeans inOutWarehouseListBeans = null;
                try {
                    // A read error leaves the bean null, producing the fixed error message below.
                    inOutWarehouseListBeans = MyGson.fromJson(mContext, responseBody.string(), InOutWarehouseListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Results are dropped if the view has detached meanwhile.
                if (getView() != null) {
                    if (inOutWarehouseListBeans != null) {
                        // Code 0 shows the records; any other code shows the server's retMessage.
                        if (inOutWarehouseListBeans.getRetCode() == 0) {
                            getView().showInOutWarehouse(inOutWarehouseListBeans);
                        } else {
                            getView().showErrorMsg(inOutWarehouseListBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the handled exception's message and closes loading, since OnCompleted
                    // does not follow a failure.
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
                // Cancels whatever was tracked, including a pending type request, before tracking
                // this list request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    public void getInOutWarehouseType(HashMap<String, Object> map) {
        // Errors from this request go to showInOutWarehouseTypeFail rather than showErrorMsg.
        workListModel.getInOutWarehouseType(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                InOutWarehouseTypeBean inOutWarehouseTypeBean = null;
                try {
                    // A read failure keeps the bean null and leads to the type-failure callback
                    // with the fixed message.
                    inOutWarehouseTypeBean = MyGson.fromJson(mContext, responseBody.string(), InOutWarehouseTypeBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (inOutWarehouseTypeBean != null) {
                        // Code 0 shows the types; any other code reports retMessage as a type
                        // failure.
                        if (inOutWarehouseTypeBean.getRetCode() == 0) {
                            getView().showInOutWarehouseType(inOutWarehouseTypeBean);
                        } else {
                            getView().showInOutWarehouseTypeFail(inOutWarehouseTypeBean.getRetMessage());
                        }
                    } else {
                        getView().showInOutWarehouseTypeFail("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Network or handled errors also go to the type-failure callback, followed by
                    // closing loading.
                    getView().showInOutWarehouseTypeFail(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Closes loading after a successful response, because OnSuccess never closes
                    // it.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Calling this while a list request is pending cancels that list request, since
                // both share this field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
