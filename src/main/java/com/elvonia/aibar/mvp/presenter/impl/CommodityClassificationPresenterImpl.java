/*
 * Drives a commodity-classification screen: each public method passes its param map and the
 * lifecycle provider to the model from CommodityClassificationModelImpl.getInstance(), and an
 * anonymous Observer turns the raw ResponseBody into a bean for the view. getStoreList,
 * getClassification and setTop parse into AgentStoreListBeans, ClassificationBeans and EmptyBean
 * respectively. In each, retCode 0 counts as success and any other code passes retMessage to an
 * error view method. All three requests share the single disposable field, so whichever request
 * reported its Disposable last is the one tracked. Every callback checks getView() for null first,
 * so a response that arrives with no view attached is dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.ClassificationBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityClassificationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityClassificationView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityClassificationPresenterImpl extends
        BasePresenter<CommodityClassificationView, LifecycleProvider>{
    /**
     * Model taken from CommodityClassificationModelImpl.getInstance(); every request in this
     * presenter goes through it.
     */
    private CommodityClassificationModelImpl workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest Disposable reported by any of the three requests; OnDisposable hands the old value to
     * RxApiManager.cancel before replacing it.
     */
    private Disposable disposable;
    /**
     * Passed to MyGson.fromJson on every parse.
     */
    private Context mContext;

    public CommodityClassificationPresenterImpl(CommodityClassificationView iView, LifecycleProvider lifecycleProvider, Context mContext) {
        super(iView, lifecycleProvider);
        this.workListModel = CommodityClassificationModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = mContext;
    }
    /**
     * 请求门店列表
     */
    public void getStoreList(HashMap<String,Object> params){
        // params are passed through as given, so the caller builds the whole request.
        workListModel.getStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                // Stays null if reading the body throws; a null bean, from that or from MyGson,
                // falls to the generic retry message below rather than being dereferenced.
                AgentStoreListBeans agentStoreListBeans = null;
                try {
                    // ResponseBody.string() consumes the whole body and can be read only once, so
                    // it is read exactly once here and parsed from the string.
                    String dataInfo = data.string();
                    agentStoreListBeans = MyGson.fromJson(mContext,dataInfo,AgentStoreListBeans.class);
                }catch (IOException e){
                    e.printStackTrace();
                }

                if(getView()!=null){
                    if(agentStoreListBeans !=null){
                        // Example: retCode 0 shows the store list; retCode 3 passes the server's
                        // retMessage to showNoStore, the same view method used for network
                        // failures.
                        if(agentStoreListBeans.getRetCode()==0){
                            //获取成功
                            getView().showStoreList(agentStoreListBeans);
                        }else{
                            getView().showNoStore(agentStoreListBeans.getRetMessage());
                        }

                    }else{
                        getView().showNoStore("系统返回数据异常，请重试");
                    }
                }
            }

            /**
             * 请求失败异常
             */

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Failure routes to showNoStore with the handled exception's message, then
                    // closes the loading indicator.
                    getView().showNoStore(responeThrowable.message);
                    getView().closeLoading();
                }
            }

            /**
             * 请求结束
             */

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // The success path clears loading here, not in OnSuccess.
                    getView().closeLoading();
                }
            }

            /**
             * 正在请求
             */

            @Override
            public void OnDisposable(Disposable d) {
                // Hands the disposable left by this presenter's previous request to
                // RxApiManager.cancel, then records and registers the new one so it can be
                // cancelled later.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
    /**
     * 请求分类列表
     */
    public void getClassification(HashMap<String,Object> params){
        // Same flow as getStoreList, but parses ClassificationBeans and reports every problem
        // through showErrorMsg instead of showNoStore.
        workListModel.getClassification(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                ClassificationBeans beansInfo = null;
                try {
                    String dataInfo = data.string();
                    beansInfo = MyGson.fromJson(mContext,dataInfo,ClassificationBeans.class);
                }catch (IOException e){
                    e.printStackTrace();
                }

                if(getView()!=null){
                    if(beansInfo !=null){
                        if(beansInfo.getRetCode()==0){
                            //获取成功
                            getView().showClassificationList(beansInfo);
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
     * 请求置顶
     */
    public void setTop(HashMap<String,Object> params){
        // setTop carries no payload back: EmptyBean is checked only for retCode, and 0 triggers
        // setTopSuccess.
        workListModel.setTop(params, mLifecycleProvider, new Observer<ResponseBody>() {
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
                            getView().setTopSuccess();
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
                // Shares the disposable field with the other two requests, so a setTop call
                // replaces a tracked store-list or classification request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
