package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.GoodsProgrammeModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.GoodsProgrammeView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class GoodsProgrammePresenter extends BasePresenter<GoodsProgrammeView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel = GoodsProgrammeModel.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public GoodsProgrammePresenter(GoodsProgrammeView viewHandler, LifecycleProvider lifecycleProvider,Context mcontext) {
        super(viewHandler, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String json = "";
                try {
                    json = responseBody.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ConfirmGoodsBean confirmGoodsBean = MyGson.fromJson(mcontext, json, ConfirmGoodsBean.class);
                if (getView() != null) {
                    if(confirmGoodsBean!=null){
                        if (confirmGoodsBean.getRetCode()==0){
                            getView().showConfirmGoods(confirmGoodsBean);
                        }else if(confirmGoodsBean.getRetCode()==60||confirmGoodsBean.getRetCode()==61){
                            getView().closeAPP(confirmGoodsBean.getRetMessage());
                        }else{
                            getView().erroConfirmGoods(confirmGoodsBean);
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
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

    @Override
    public void cancleLoad() {

    }
}
