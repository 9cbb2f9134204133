/*
 * Sends a request through the OutCommodityGoodsModelImpl model and reports the outcome to an
 * IEquipLocationView. load gives the model the parameter map, the lifecycle provider and an
 * anonymous Observer that reads the body and parses it into a SubmitCallBean in one step, without
 * logging it. The reply's retCode then selects subSuccess, closeAPP or a toast. The disposable
 * field carries the last subscription across calls so the next one cancels it first.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OutCommodityGoodsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipLocationView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class OutCommodityGoodsPresenterImpl extends BasePresenter<IEquipLocationView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel = OutCommodityGoodsModelImpl.getInstance();
    // instantiate model

    private LifecycleProvider mLifecycleProvider; // 管理生命周期

    /**
     * Subscription stored by the most recent OnDisposable.
     */
    private Disposable disposable;

    /**
     * Passed to MyGson.fromJson for parsing.
     */
    private Context mcontext;

    public OutCommodityGoodsPresenterImpl(IEquipLocationView view, LifecycleProvider useCaseHandler, Context context) {
        super(view, useCaseHandler);
        // Saved so each model call uses this lifecycle provider.
        mLifecycleProvider = useCaseHandler;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null if reading throws, since parsing happens inside the same try; that
                // case falls to the retry toast.
                SubmitCallBean listBean = null;
                try {
                    String strBody = responseBody.string();
                    listBean = MyGson.fromJson(mcontext, strBody, SubmitCallBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (listBean != null) {
                        // retCode 0 means success and calls subSuccess; 60 or 61 calls closeAPP;
                        // any other code toasts retMessage, for example retCode 3 shows its
                        // message.
                        if (listBean.getRetCode() == 0) {
                            getView().subSuccess(listBean);
                        } else {
                            if (listBean.getRetCode() == 60 || listBean.getRetCode() == 61) {
                                getView().closeAPP(listBean.getRetMessage());
                            } else {
                                getView().showToast(listBean.getRetMessage());
                            }
                        }
                    } else {
                        // Reached on a read failure or when parsing returns null.
                        getView().showToast("系统返回数据异常，请重试");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    getView().showToast(ex.message);
                    // Failure closes loading here; success relies on OnCompleted to close it.
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    getView().closeLoading();
                }
                // Writes a fixed debug line after completion, whether or not a view is attached.
                LogUtils.d("xxxxxx:" + "00000");
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancel the earlier subscription before storing and registering the new one, so
                // only the latest load is tracked.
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
