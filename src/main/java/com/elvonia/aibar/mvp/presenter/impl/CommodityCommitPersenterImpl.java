/*
 * Loads replenishment commodity data for an IHomeCommodityView through the DefaultPresenter
 * contract. load passes params and the lifecycle provider to the model from
 * CommodityCommitModelImpl.getInstance(), and the Observer parses the body into
 * ReplenishmentCommodityBean. Unlike the other presenters here, it splits non-zero codes two ways
 * and reports problems through showToast.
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
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityCommitPersenterImpl extends
        BasePresenter<IHomeCommodityView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Typed as the Default1Model interface rather than the concrete model class.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mcontext;

    public CommodityCommitPersenterImpl(IHomeCommodityView iView, LifecycleProvider lifecycleProvider,
                                        Context context) {
        super(iView, lifecycleProvider);
        this.workListModel = CommodityCommitModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * 请求数据
     */
    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            /**
             * 请求成功
             */

            @Override
            public void OnSuccess(ResponseBody data) {
                // Null if reading the body throws; then showToast gets the generic retry message.
                ReplenishmentCommodityBean beansInfo = null;
                try {
                    String dataInfo = data.string();
                    beansInfo = MyGson.fromJson(mcontext, dataInfo, ReplenishmentCommodityBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (beansInfo != null) {
                        // Example: retCode 0 calls resultSuccess; 60 or 61 calls closeAPP with
                        // retMessage; any other value, such as 5, still hands the whole bean to
                        // showSuccess, so the view receives the code inside the bean.
                        if (beansInfo.getRetCode() == 0) {
                            //获取成功
                            getView().resultSuccess(beansInfo);
                        } else if (beansInfo.getRetCode() == 60 || beansInfo.getRetCode() == 61){
                            getView().closeAPP(beansInfo.getRetMessage());
                        } else {
                            getView().showSuccess(beansInfo);
                        }

                    } else {
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            /**
             * 请求失败异常
             */

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Network or handling failures show the exception message as a toast and then
                    // close loading.
                    getView().showToast(responeThrowable.message);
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
                LogUtils.d("xxxxxx:00000");
            }

            /**
             * 正在请求
             */

            @Override
            public void OnDisposable(Disposable d) {
                // Keeps only the latest request tracked: the prior disposable goes to
                // RxApiManager.cancel, and the new one is stored and added.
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
