/*
 * Loads the outbound order list and drives an IOutOrderListView from the result. load passes the
 * map and lifecycle provider to a Default1Model. Its callback reads the body, parses it into
 * OutOrderListInfoBean, then chooses by return code: it shows the orders, switches to a layout,
 * closes the app screen, or shows a toast. A single Disposable field keeps the latest subscription
 * and is replaced on each load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutOrderListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderOutListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 出货订单页面接口
 */

public class OrderOutListPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * The Default1Model instance here comes from OrderOutListModelImpl.getInstance.
     */
    private Default1Model workListModel = OrderOutListModelImpl.getInstance();

    private Context mcontext;

    public OrderOutListPresenterImpl(IOutOrderListView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }


    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                OutOrderListInfoBean beanResult = null;
                // Kept empty if the read fails, so the parse below still runs; the read error is
                // only printed.
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing has its own catch for any exception. A malformed body is printed, leaves
                // beanResult null, and ends in the fixed error toast.
                try {
                    beanResult = MyGson.fromJson(mcontext, responseStr, OutOrderListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            // A successful reply whose agentCommOrders list ToolUtil.isEmpty
                            // reports as empty falls back to showlayout(1). That is the same call
                            // that return code 2 makes.
                            if (!ToolUtil.isEmpty(beanResult.getAgentCommOrders())) {
                                getView().showInfo(beanResult.getAgentCommOrders());
                            } else {
                                getView().showlayout(1);
                            }
                        } else if (beanResult.getRetCode() == 2) {
                            getView().showlayout(1);
                        } else if (beanResult.getRetCode() == 60 || beanResult.getRetCode() == 61) {
                            getView().closeAPP(beanResult.getRetMessage());
                        } else {
                            getView().showToast(beanResult.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }


            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Failure switches to layout 2 instead of showing a toast, so the message from
                // ExceptionHandle is not displayed.
                if (getView() != null) {
                    getView().showlayout(2);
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
                // The old load is cancelled before its field is overwritten; the new subscription
                // is then stored and registered with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Empty: an older load is cancelled only when the next load subscribes.
     */
    @Override
    public void cancleLoad() {
    }
}
