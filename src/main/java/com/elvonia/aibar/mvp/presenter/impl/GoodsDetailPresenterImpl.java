/*
 * Runs two requests, a detail load and a commodity delete, through the model from
 * GoodsDetailModelImpl.getInstance() and reports to a GoodsDetailView. Each method passes its map
 * and the lifecycle provider to the matching model call, with its own anonymous Observer. Both
 * observers report failures through showErrorMsg and dismiss loading in OnFail and OnCompleted.
 * Both also write the same disposable field, so the two requests share one tracked subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BillDetailListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreManagementListBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.GoodsDetailModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.GoodsDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class GoodsDetailPresenterImpl extends BasePresenter<GoodsDetailView, LifecycleProvider> {

    /**
     * Typed as the concrete GoodsDetailModelImpl, which gives access to both load and
     * deleteCommodity.
     */
    private GoodsDetailModelImpl workListModel;
    /**
     * Shared by load and deleteCommodity: whichever request subscribes later cancels the
     * subscription tracked from the other.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context passed to MyGson.fromJson.
     */
    private Context mContext;

    public GoodsDetailPresenterImpl(GoodsDetailView vi, LifecycleProvider lifecyc, Context context) {
        super(vi, lifecyc);
        this.mLifecycleProvider =lifecyc;
        this.mContext = context;
        workListModel = GoodsDetailModelImpl.getInstance();
    }

    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                try {
                    StoreManagementListBean resposeBen = MyGson.fromJson(mContext, responseBody.string(), BillDetailListBeans.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // This view reports errors through showErrorMsg rather than a toast method;
                // loading is dismissed here as well.
                if (getView()!=null){
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels whatever subscription this presenter tracked last, even one from
                // deleteCommodity, then records and registers the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Sends the delete request through the model and reports the result: retCode 0 calls
     * deleteSuccess with retMessage, and any other code, 60 and 61 included, goes to showErrorMsg.
     */
    public void deleteCommodity(HashMap<String, Object> map) {
        workListModel.deleteCommodity(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading the body throws, which leads to the data-error message
                // below.
                EmptyBean response=null;
                try {
                    response = MyGson.fromJson(mContext,responseBody.string(),EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 当数据不为空时获取数据并显示
                if (getView()!=null) {
                    if (response != null) {
                        // For example, retCode 0 passes the server's message to deleteSuccess,
                        // while retCode 9 shows that message through showErrorMsg.
                        if (response.getRetCode()==0){
                            getView().deleteSuccess(response.getRetMessage());
                        }else {
                            getView().showErrorMsg(response.getRetMessage());
                        }
                    } else{
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Shows the handled exception's message and dismisses loading, because OnSuccess
                // leaves loading open.
                if (getView()!=null){
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Shares the field with load's observer, so starting a delete cancels a load this
                // presenter still tracks.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }



}
