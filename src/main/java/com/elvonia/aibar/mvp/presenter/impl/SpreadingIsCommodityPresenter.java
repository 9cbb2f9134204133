/*
 * Runs a query through SpreadingIsCommodityModel and reports the result to a
 * SpreadingIsCommodityView. load sends the params and lifecycle provider to the model. The
 * Observer parses the body into a ReplenishmentCommodityBean and routes it by integer return code,
 * sending ordinary non-success codes back to the view as data rather than as a toast. Failure and
 * completion close the loading state, and the newest Disposable replaces the stored one through
 * RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.SpreadingIsCommodityModel;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.SpreadingIsCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class SpreadingIsCommodityPresenter extends BasePresenter<SpreadingIsCommodityView,LifecycleProvider>
        implements DefaultPresenter {
    private Default1Model workListModel;
    private Context mcontext;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public SpreadingIsCommodityPresenter(SpreadingIsCommodityView SpreadingIsCommodityView, LifecycleProvider lifecycleProvider, Context context) {
        super(SpreadingIsCommodityView, lifecycleProvider);
        // The model comes from the singleton getInstance and is typed as Default1Model, so load is
        // the only entry point used.
        workListModel= SpreadingIsCommodityModel.getInstance();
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
                    // An IOException while reading leaves the bean null, which later shows the
                    // retry toast.
                    String str = responseBody.string();
                    replenishmentCommodityBean = MyGson.fromJson(mcontext,str, ReplenishmentCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView()!=null) {
                    if (replenishmentCommodityBean != null) {
                        if (replenishmentCommodityBean.getRetCode() == 0) {
                            // For example, retCode 0 calls showSpreadingIsCommodity, 60 or 61
                            // calls closeAPP with retMessage, and another code such as 3 passes
                            // the whole bean to nullSpreadingIsCommodity so the view can read the
                            // code and message itself.
                            getView().showSpreadingIsCommodity(replenishmentCommodityBean);
                        }else  {
                            if(replenishmentCommodityBean.getRetCode()==60|| replenishmentCommodityBean.getRetCode()==61){
                                getView().closeAPP(replenishmentCommodityBean.getRetMessage());
                            }else
                                getView().nullSpreadingIsCommodity(replenishmentCommodityBean);
                        }

                    }else getView().showToast("系统返回数据异常，请重试");

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // Both the toast and closeLoading run only while a view is attached, because
                    // OnSuccess does not close loading.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }
            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The stored Disposable is passed to RxApiManager.cancel before the new one takes
                // its place and is added.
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
