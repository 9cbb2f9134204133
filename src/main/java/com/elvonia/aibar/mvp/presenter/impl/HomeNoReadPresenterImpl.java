package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HomeNoReadNumberBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomeNoReadModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.HomeNoReadView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HomeNoReadPresenterImpl extends BasePresenter<HomeNoReadView , LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel = HomeNoReadModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public HomeNoReadPresenterImpl(HomeNoReadView viewHandler, LifecycleProvider lifecycleProvider, Context context) {
        super(viewHandler, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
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
                HomeNoReadNumberBean homeNoReadNumberBean = MyGson.fromJson(mcontext, json, HomeNoReadNumberBean.class);
                if (getView() != null) {
                    if(homeNoReadNumberBean!=null&&homeNoReadNumberBean.getRetCode()==0){
                        getView().callSuccess(homeNoReadNumberBean);
                    }else{
                        if(homeNoReadNumberBean==null){
                            getView().showToast("系统返回数据异常");
                        }else if(homeNoReadNumberBean.getRetCode()==60||homeNoReadNumberBean.getRetCode()==61){
                            getView().closeAPP(homeNoReadNumberBean.getRetMessage());
                        }else{
                            getView().showToast(homeNoReadNumberBean.getRetMessage());
                        }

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
