/*
 * Fetches equipment price record lists and shows them in an IEquipPriceRecordListView. load and
 * getRobotPriceRecordList each send a request map through the shared
 * EquipPriceRecordListModelImpl, with the lifecycle provider and an anonymous Observer. That
 * Observer turns the body into EquipPriceRecordListInfo via MyGson and chooses one result: the
 * record list with its total page count, a no-data toast, a data-error toast when no bean is
 * produced, closeAPP for return codes 60 and 61, or the server's message. A single disposable
 * field is shared by both methods, so whichever request starts last holds it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipPriceRecordListInfo;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipPriceRecordListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IEquipPriceRecordListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipPriceRecordListPresenterImpl extends BasePresenter<IEquipPriceRecordListView, LifecycleProvider> {

    /**
     * Context needed by MyGson.fromJson when parsing each response.
     */
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * The most recent subscription; each OnDisposable cancels the stored one through RxApiManager
     * and then replaces it.
     */
    private Disposable disposable;
    /**
     * Shared model from getInstance(); both request methods go through it.
     */
    private EquipPriceRecordListModelImpl workListModel = EquipPriceRecordListModelImpl.getInstance();

    public EquipPriceRecordListPresenterImpl(IEquipPriceRecordListView view, LifecycleProvider provider,
                                             Context context) {
        super(view, provider);
        // The provider is stored here as well as in the base class, because the model calls take
        // this field.
        mLifecycleProvider = provider;
        mcontext = context;
    }


    /**
     * Sends req as is to the model's load; the view is updated only from the Observer callbacks,
     * and each one checks getView() first.
     */
    public void load(HashMap<String,Object> req) {
        workListModel.load(req, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EquipPriceRecordListInfo bean = null;
                String result = "";
                try {
                    // The whole body is read as text; after an IOException, result remains empty
                    // and is still handed to the parser.
                    result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // A parse exception is logged and bean stays null, which leads to the
                    // data-error toast below.
                    bean = MyGson.fromJson(mcontext, result, EquipPriceRecordListInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    // The null test comes before the retCode tests, so those later branches never
                    // read a null bean. For example, retCode 0 with records calls showListRecord,
                    // and retCode 60 calls closeAPP with retMessage.
                    if (bean != null && bean.getRetCode() == 0){
                        // When the call succeeds but the record list is empty, the no-data toast
                        // is shown instead of the list.
                        if (!ToolUtil.isEmpty(bean.getRecordList())) {
                            // The total page count from the same bean is passed along with the
                            // records.
                            getView().showListRecord(bean.getRecordList(), bean.getTotalPageSize());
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
                // The failure message is shown and loading is closed here; OnCompleted closes
                // loading too.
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
                // Passes the previously stored subscription (null on the first request) to cancel,
                // then stores the new one and adds it to RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    /**
     * 查询机器人租赁机器人单价流水记录
     */
    public void getRobotPriceRecordList(HashMap<String,Object> req) {
        // Handles the response exactly like load, with the same branches; only the model call
        // differs. It writes the same disposable field, so starting it hands any in-flight load
        // subscription to RxApiManager.cancel.
        workListModel.getRobotPriceRecordList(req, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EquipPriceRecordListInfo bean = null;
                String result = "";
                try {
                    result = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    bean = MyGson.fromJson(mcontext, result, EquipPriceRecordListInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    if (bean != null && bean.getRetCode() == 0){
                        if (!ToolUtil.isEmpty(bean.getRecordList())) {
                            getView().showListRecord(bean.getRecordList(), bean.getTotalPageSize());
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
