/*
 * Loads outbound order details and hands the parsed OrderOutStoreBeans to an IOutOrderListView.
 * load passes the map and lifecycle provider to the model. Its callback reads and logs the body,
 * parses it, and routes the result by return code. One Disposable field holds the current
 * subscription and is replaced on each load.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OrderOutConfirmModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 出货订单页面接口
 */

public class OrderOutConfirmPresenterImpl extends BasePresenter<IOutOrderListView, LifecycleProvider> implements DefaultPresenter {

    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Declared as the Default1Model interface; the instance comes from
     * OrderOutConfirmModelImpl.getInstance.
     */
    private Default1Model workListModel = OrderOutConfirmModelImpl.getInstance();

    private Context mcontext;

    public OrderOutConfirmPresenterImpl(IOutOrderListView baseView, LifecycleProvider lifecycle, Context context) {
        super(baseView, lifecycle);
        mLifecycleProvider = lifecycle;
        mcontext = context;
    }

    /**
     * 订单列表详情
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                OrderOutStoreBeans beanResult = null;
                // Starts out empty so that parsing still has a string if the read fails; the
                // IOException is only printed.
                String responseStr = "";
                try {
                    responseStr = responseBody.string();
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing sits outside the try, so an exception thrown by MyGson.fromJson is not
                // caught in this method.
                beanResult = MyGson.fromJson(mcontext, responseStr, OrderOutStoreBeans.class);
                if (getView() != null) {
                    if (beanResult != null) {
                        // Codes 60 and 61 call closeAPP with retMessage. Every other code, zero or
                        // not, sends the whole bean to showAllMes, which receives retCode along
                        // with the data.
                        if (beanResult.getRetCode() == 60 || beanResult.getRetCode() == 61) {
                            getView().closeAPP(beanResult.getRetMessage());
                        } else {
                            getView().showAllMes(beanResult);
                        }
                    } else {
                        getView().showToast("系统返回数据异常");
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
                // The previous load is cancelled before the field is replaced, and the new
                // subscription is then registered. Repeated loads therefore keep only the latest
                // one in this field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Empty: nothing is cancelled here. An older load is cancelled only when a newer one
     * subscribes.
     */
    @Override
    public void cancleLoad() {
    }
}
