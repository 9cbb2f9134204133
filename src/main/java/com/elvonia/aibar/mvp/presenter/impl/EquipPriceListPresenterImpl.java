/*
 * Fetches equipment price lists and hands them to an IEquipPriceListView. Each public method
 * passes a request map to the shared EquipPriceListModelImpl, along with the lifecycle provider
 * and an anonymous Observer. That Observer reads the response body as text and parses it with
 * MyGson into EquipPriceListInfo. It then picks one outcome: the list with its total page count, a
 * no-data toast, a data-error toast when parsing yields nothing, closeAPP for return codes 60 and
 * 61, or a toast of the server's message. Both methods write the same disposable field, so each
 * new subscription replaces whichever one was stored before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipPriceListInfo;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipPriceListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IEquipPriceListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipPriceListPresenterImpl extends BasePresenter<IEquipPriceListView, LifecycleProvider> {

    /**
     * Context passed to MyGson.fromJson on every parse in both Observers.
     */
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds the latest subscription from either request method; OnDisposable passes the old value
     * to RxApiManager.cancel before overwriting it.
     */
    private Disposable disposable;
    /**
     * Instance returned by getInstance(); both load and getRobotPriceList send their requests
     * through it.
     */
    private EquipPriceListModelImpl workListModel = EquipPriceListModelImpl.getInstance();

    public EquipPriceListPresenterImpl(IEquipPriceListView view, LifecycleProvider provider,
                                       Context context) {
        super(view, provider);
        // The provider goes to the base class and is also kept here, because this copy is what
        // each model call receives.
        mLifecycleProvider = provider;
        mcontext = context;
    }


    /**
     * Forwards req unchanged to the model's load; all results come back through the Observer
     * below, whose callbacks check getView() before touching the view.
     */
    public void load(HashMap<String,Object> req) {
        workListModel.load(req, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EquipPriceListInfo bean = null;
                String result = "";
                try {
                    // string() reads the entire body as text; if it throws IOException, result
                    // stays empty and parsing is still attempted on it.
                    result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // Any exception from parsing is logged and leaves bean null, so the bean ==
                    // null branch below shows the data-error toast.
                    bean = MyGson.fromJson(mcontext, result, EquipPriceListInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    // The order of branches matters: the first test checks bean != null, and the
                    // next handles null, so the retCode checks after it always see a non-null
                    // bean. For example, retCode 61 fails the first test, passes the null check,
                    // and calls closeAPP with retMessage.
                    if (bean != null && bean.getRetCode() == 0){
                        // A successful reply whose equipment list is empty shows the no-data toast
                        // instead of an empty list.
                        if (!ToolUtil.isEmpty(bean.getPmsPersonageEquipment())) {
                            getView().showList(bean.getPmsPersonageEquipment(), bean.getTotalPageSize());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    }else if(bean == null){
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Shows the error's message and closes the loading indicator; OnCompleted also
                // calls closeLoading, so it can be reached on either path.
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                // On the first request the field is still null when it is passed to cancel;
                // afterwards, the previous subscription is cancelled before the new one is stored
                // and added to RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 查询机器人租赁机器人单价列表
     */
    public void getRobotPriceList(HashMap<String,Object> req) {
        // Same parsing and branching as load; only the model call differs. It shares the
        // disposable field, so starting it while a load is in flight passes that load's
        // subscription to RxApiManager.cancel.
        workListModel.getRobotPriceList(req, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EquipPriceListInfo bean = null;
                String result = "";
                try {
                    result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    bean = MyGson.fromJson(mcontext, result, EquipPriceListInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0){
                        if (!ToolUtil.isEmpty(bean.getPmsPersonageEquipment())) {
                            getView().showList(bean.getPmsPersonageEquipment(), bean.getTotalPageSize());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    }else if(bean == null){
                        getView().showToast("系统返回数据异常");
                    }else if(bean.getRetCode()==60||bean.getRetCode()==61){
                        getView().closeAPP(bean.getRetMessage());
                    }else {
                        getView().showToast(bean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
