/*
 * Loads the goods list through the model behind the DefaultPresenter contract and shows it on an
 * ICommodityListView. The body is read to a string, logged, then parsed into CommodityInfoBean in
 * a separate try. A non-empty pmsCommodityList is shown. Otherwise a toast explains an empty list,
 * an unparsed response or a server error, and codes 60 and 61 go to closeAPP. Failures toast the
 * throwable's message, and failure or completion closes loading.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ICommodityListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class CommodityListPresenterImpl extends BasePresenter<ICommodityListView, LifecycleProvider> implements DefaultPresenter {
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest subscription from OnDisposable; a new load replaces it.
     */
    private Disposable disposable;
    /**
     * Typed as the Default1Model interface; the constructor assigns the CommodityListModelImpl
     * singleton.
     */
    private Default1Model workListModel;
    private Context mcontext;

    public CommodityListPresenterImpl(ICommodityListView mView, LifecycleProvider mLifecycleProvider, Context mcontext) {
        super(mView, mLifecycleProvider);
        this.workListModel = CommodityListModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mcontext = mcontext;
    }

    /**
     * Entry point from DefaultPresenter; the caller's params go straight to the model.
     */
    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                CommodityInfoBean commodityInfoBean = null;
                // Holds the raw text so it can be logged before parsing; it stays empty if reading
                // the body throws.
                String responseBodys = "";
                try {
                    responseBodys = responseBody.string();
                    LogUtils.d("responseBody:" + responseBodys);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Any exception from parsing is logged and leaves the bean null, which leads
                    // to the fixed error toast below.
                    commodityInfoBean = MyGson.fromJson(mcontext, responseBodys, CommodityInfoBean.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    // Branches run in this order: success, missing bean, codes 60 or 61, then any
                    // other code. For example, retCode 0 with an empty list shows a no-data toast,
                    // retCode 61 calls closeAPP with retMessage, and retCode 5 toasts retMessage.
                    if (commodityInfoBean != null && commodityInfoBean.getRetCode() == 0) {
                        if (!ToolUtil.isEmpty(commodityInfoBean.getPmsCommodityList())) {
                            getView().showList(commodityInfoBean.getPmsCommodityList());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (null == commodityInfoBean) {
                        getView().showToast("系统返回数据异常");
                    } else if (commodityInfoBean.getRetCode() == 60 || commodityInfoBean.getRetCode() == 61) {
                        getView().closeAPP(commodityInfoBean.getRetMessage());

                    } else {
                        getView().showToast(commodityInfoBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    // Errors on this screen go to a toast, not showErrorMsg, and loading is closed
                    // here too.
                    getView().showToast(responeThrowable.message);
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
                // Passes the previous load's subscription to RxApiManager.cancel before tracking
                // the new one, so only the latest load stays registered.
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
