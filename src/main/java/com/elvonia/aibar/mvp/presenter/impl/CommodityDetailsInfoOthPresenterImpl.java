/*
 * Backs a commodity-details screen with three requests on CommodityDetailsInfoOthModelImpl: fetch
 * details, delete and update. Each method passes the param map and lifecycle provider to the
 * model's matching method, and its Observer reads the ResponseBody into a bean through MyGson.
 * Fetching parses CommodityDetailsBeans and shows them on retCode 0. Delete and update parse
 * EmptyBean and call their success method only on code 0. When a view is attached, every non-zero
 * code, parse failure or network failure is reported through showErrorMsg, and all three requests
 * share one disposable field.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityDetailsBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityDetailsInfoOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityDetailsInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityDetailsInfoOthPresenterImpl extends
        BasePresenter<CommodityDetailsInfoView, LifecycleProvider>{
    /**
     * Model from getInstance(); all three request methods call into it.
     */
    private CommodityDetailsInfoOthModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Holds the Disposable of whichever request last reported one; because fetch, delete and
     * update share it, starting any of them passes the previous one to RxApiManager.cancel.
     */
    private Disposable disposable;
    private Context mContext;

    public CommodityDetailsInfoOthPresenterImpl(CommodityDetailsInfoView iView, LifecycleProvider lifecycleProvider, Context mContext) {
        super(iView, lifecycleProvider);
        this.workListModel = CommodityDetailsInfoOthModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }
    /**
     * 请求商品详情
     */
    public void getCommondityDetailsOth(HashMap<String,Object> params){
        // Parses CommodityDetailsBeans; retCode 0 shows the details, and any other code shows
        // retMessage.
        workListModel.getCommondityDetailsOth(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                // Left null when reading the body throws, which leads to the generic retry
                // message.
                CommodityDetailsBeans beansInfo = null;
                try {
                    // string() reads the body once in full; it cannot be read again after this.
                    String dataInfo = data.string();
                    beansInfo = MyGson.fromJson(mContext,dataInfo,CommodityDetailsBeans.class);
                }catch (IOException e){
                    e.printStackTrace();
                }

                if(getView()!=null){
                    if(beansInfo !=null){
                        if(beansInfo.getRetCode()==0){
                            //获取成功
                            getView().showCommondityDetails(beansInfo);
                        }else{
                            getView().showErrorMsg(beansInfo.getRetMessage());
                        }

                    }else{
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            /**
             * 请求失败异常
             */

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Shows the handled exception's message, then closes loading.
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            /**
             * 请求结束
             */

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            /**
             * 正在请求
             */

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the previously tracked request's disposable, then stores and registers
                // this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * 请求删除商品
     */
    public void deleteCommondityOth(HashMap<String,Object> params){
        // Delete returns no data: only retCode is read from EmptyBean.
        workListModel.deleteCommondityOth(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                EmptyBean beansInfo = null;
                try {
                    String dataInfo = data.string();
                    beansInfo = MyGson.fromJson(mContext,dataInfo,EmptyBean.class);
                }catch (IOException e){
                    e.printStackTrace();
                }

                if(getView()!=null){
                    if(beansInfo !=null){
                        // Example: retCode 0 calls deleteCommonditySuccess; retCode 2 sends the
                        // server's retMessage to showErrorMsg.
                        if(beansInfo.getRetCode()==0){
                            //获取成功
                            getView().deleteCommonditySuccess();
                        }else{
                            getView().showErrorMsg(beansInfo.getRetMessage());
                        }

                    }else{
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            /**
             * 请求失败异常
             */

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            /**
             * 请求结束
             */

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            /**
             * 正在请求
             */

            @Override
            public void OnDisposable(Disposable d) {
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * 请求修改商品
     */
    public void updateCommondityOth(HashMap<String,Object> params){
        // Update follows the delete flow, differing only in the model call and in calling
        // updateCommonditySuccess on code 0.
        workListModel.updateCommondityOth(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                EmptyBean beansInfo = null;
                try {
                    String dataInfo = data.string();
                    beansInfo = MyGson.fromJson(mContext,dataInfo,EmptyBean.class);
                }catch (IOException e){
                    e.printStackTrace();
                }

                if(getView()!=null){
                    if(beansInfo !=null){
                        if(beansInfo.getRetCode()==0){
                            //获取成功
                            getView().updateCommonditySuccess();
                        }else{
                            getView().showErrorMsg(beansInfo.getRetMessage());
                        }

                    }else{
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }
            }

            /**
             * 请求失败异常
             */

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            /**
             * 请求结束
             */

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // Loading closes on completion; OnSuccess itself never closes it.
                    getView().closeLoading();
                }
            }

            /**
             * 正在请求
             */

            @Override
            public void OnDisposable(Disposable d) {
                // Replaces the tracked disposable; a delete or fetch still held in the field is
                // passed to RxApiManager.cancel first.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
