/*
 * Sends a request through CommodityCommitModelImpl and maps the reply onto a SpreadingGoodsView.
 * load passes the params and lifecycle provider to the model. The Observer reads the body, parses
 * it into a ReplenishmentCommodityBean and dispatches on its integer return code. Loading is
 * closed on failure and on completion. Each new request's Disposable replaces the stored one after
 * the older one is passed to RxApiManager.cancel.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityCommitModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SpreadingGoodsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SpreadingGoodsPresenter extends BasePresenter<SpreadingGoodsView,LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public SpreadingGoodsPresenter(SpreadingGoodsView SpreadingGoodsView, LifecycleProvider lifecycleProvider, Context context) {
        super(SpreadingGoodsView, lifecycleProvider);
        // The model is held through the Default1Model interface, and only its load method is used
        // here.
        workListModel= CommodityCommitModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }
    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                //ResponseBody --》 String--》 Object
                ReplenishmentCommodityBean replenishmentCommodityBean = null;
                try {
                    // An IOException while reading leaves the bean null, and a null parse result
                    // falls into the same branch, which shows the retry toast.
                    String str = responseBody.string();
                    replenishmentCommodityBean = MyGson.fromJson(mcontext,str, ReplenishmentCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView()!=null) {
                    if (replenishmentCommodityBean != null) {
                        // For example, retCode 0 passes the whole bean to resultSuccess, 60 or 61
                        // calls closeAPP with the server message, and another code such as 7 shows
                        // that message as a toast.
                        if (replenishmentCommodityBean.getRetCode() == 0) {
                            getView().resultSuccess(replenishmentCommodityBean);
                        }else {
                            if(replenishmentCommodityBean.getRetCode()==60|| replenishmentCommodityBean.getRetCode()==61){
                                getView().closeAPP(replenishmentCommodityBean.getRetMessage());
                            }else
                                getView().showToast(replenishmentCommodityBean.getRetMessage());

                        }

                    }else getView().showToast("系统返回数据异常，请重试");

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // Because OnSuccess does not close loading, the failure path has to close it
                    // here along with the error toast.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {

                if (getView()!=null) {
                    getView().closeLoading();
                }
               // Writes a fixed debug marker after loading is closed on completion.
               LogUtils.d("xxxxxx:00000");
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The older Disposable is cancelled through RxApiManager first, then the new one
                // is recorded and registered, so only the newest load stays tracked by this
                // presenter.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }



    @Override
    public void cancleLoad() {


    }


}
