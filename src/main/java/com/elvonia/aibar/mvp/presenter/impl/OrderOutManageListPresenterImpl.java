/*
 * Loads the outbound management list and drives an IOutOrderListView with its agentCommDelivers
 * entries. load passes the map and lifecycle provider to a Default1Model. The callback reads and
 * parses the body into OutOrderListInfoBean and branches on the return code. It shows the entries,
 * switches layout, calls closeAPP, or shows a toast. One Disposable field holds the current
 * subscription, replaced on every load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutOrderListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderOutManageListModelImpl;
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
 * 出货管理列表
 */

public class OrderOutManageListPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * The Default1Model instance here comes from OrderOutManageListModelImpl.getInstance.
     */
    private Default1Model workListModel = OrderOutManageListModelImpl.getInstance();

    private Context mcontext;

    public OrderOutManageListPresenterImpl(IOutOrderListView baseView, LifecycleProvider lifecycle, Context context) {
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
                // Stays empty when the read fails, and parsing still runs on it; the IOException
                // is only printed.
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any exception from parsing is caught and printed, which leaves beanResult null
                // and leads to the fixed error toast.
                try {
                    beanResult = MyGson.fromJson(mcontext, responseStr, OutOrderListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (beanResult != null) {
                        if (beanResult.getRetCode() == 0) {
                            // Reads agentCommDelivers rather than agentCommOrders. When
                            // ToolUtil.isEmpty reports that list as empty, the view gets
                            // showlayout(1), as it does for return code 2.
                            if (!ToolUtil.isEmpty(beanResult.getAgentCommDelivers())) {
                                getView().showInfo(beanResult.getAgentCommDelivers());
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
                // On failure the view switches to layout 2 and closes loading, and the error
                // message itself is not shown.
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
                // The previous subscription is cancelled before the new one replaces it in the
                // field and is registered with RxApiManager.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }


        });
    }

    /**
     * Empty: no cancellation happens here, only the replacement in OnDisposable when a new load
     * starts.
     */
    @Override
    public void cancleLoad() {
    }
}
