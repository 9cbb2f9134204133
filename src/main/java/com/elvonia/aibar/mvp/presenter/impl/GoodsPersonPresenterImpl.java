package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.GoodPersonBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.GoodsPersonModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IGoodsPersonView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class GoodsPersonPresenterImpl extends BasePresenter<IGoodsPersonView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model workListModel = GoodsPersonModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public GoodsPersonPresenterImpl(IGoodsPersonView viewHandler, LifecycleProvider lifecycleProvider, Context context) {
        super(viewHandler, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                GoodPersonBean goodPersonBean = null;
                String json = "";
                try {
                    json = responseBody.string();
                    LogUtils.d("responseBody:" + json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    goodPersonBean = MyGson.fromJson(mcontext, json, GoodPersonBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (goodPersonBean!=null){
                     if (goodPersonBean.getRetCode()==0){
                         if (!ToolUtil.isEmpty(goodPersonBean.getActivated())){
                             getView().showInfo(goodPersonBean);
                         }else{
                             getView().showToast("暂无商户数据");
                         }
                     }else if(goodPersonBean.getRetCode()==60||goodPersonBean.getRetCode()==61){
                         getView().closeAPP(goodPersonBean.getRetMessage());
                     }else{
                         getView().showToast(goodPersonBean.getRetMessage());
                     }
                        }else{
                        getView().showToast("系统返回数据异常!");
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
