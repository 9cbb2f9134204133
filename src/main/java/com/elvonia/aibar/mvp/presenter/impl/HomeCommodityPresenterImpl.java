package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomeCommodityModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HomeCommodityPresenterImpl extends BasePresenter<IHomeCommodityView, LifecycleProvider> {

    private Disposable disposable;
    private HomeCommodityModelImpl workListModel = HomeCommodityModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;

    public HomeCommodityPresenterImpl(IHomeCommodityView viewHandler, LifecycleProvider lifecycleProvider, Context context) {
        super(viewHandler, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }
    private Context mcontext;
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HomeCommodityBean commodityBeanset = null;
                try {
                    String json = responseBody.string();
                    commodityBeanset = MyGson.fromJson(mcontext, json, HomeCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityBeanset != null) {
                        if (commodityBeanset.getRetCode() == 0) {
                            getView().showCommodity(commodityBeanset);
                        } else if(commodityBeanset.getRetCode()==60||commodityBeanset.getRetCode()==61){
                            getView().closeAPP(commodityBeanset.getRetMessage());
                        }else {
                            getView().showDialog(commodityBeanset.getRetCode(),commodityBeanset.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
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

            }
        });
    }

    //保存设备电池电量
    public void saveEquipBatteryValue(HashMap<String, Object> map){
        workListModel.saveEquipBatteryValue(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    EmptyBean bean = MyGson.fromJson(mcontext,json, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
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
            }
        });
    }


}
