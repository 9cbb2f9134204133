package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HomeInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomeInfoModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHomePageView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class HomeInfoPresenterImpl extends BasePresenter<IHomePageView, LifecycleProvider> implements DefaultPresenter {
    private Disposable disposable;
    private Default1Model defaultModel = HomeInfoModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    public HomeInfoPresenterImpl(IHomePageView viewHandler, LifecycleProvider lifecycleProvider, Context context) {
        super(viewHandler, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        this.mcontext=context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        defaultModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HomeInfoBean homeInfo = null;
                try {
                    String json=responseBody.string();
                    homeInfo = MyGson.fromJson(mcontext, json, HomeInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage()+"======"+e.toString());
                }
                if (getView() != null) {
                    if (homeInfo != null) {
                        if (homeInfo.getRetCode() == 0) {
                            getView().getHomePageInfo(homeInfo);
                        } else if(homeInfo.getRetCode()==60||homeInfo.getRetCode()==61){
                            getView().closeAPP(homeInfo.getRetMessage());
                        }else{
                            getView().showToast(homeInfo.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    if (getView() != null) {
                        getView().showToast(e.message);
                        getView().closeLoading();
                    }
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
