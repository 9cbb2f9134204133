/*
 * Sends a caller's parameter map through the shared BillDetailTypeModelImpl instance, turns the
 * raw ResponseBody into a CheckSelectBean and routes it to a BillDetailListView. load gives the
 * model an anonymous Observer. Its OnSuccess parses the body and picks a view call, OnFail and
 * OnCompleted close the loading state, and OnDisposable tracks the live subscription. The
 * disposable field is the only state that changes between calls: each new subscription cancels the
 * previous one through RxApiManager before replacing it. Every view call is guarded by getView(),
 * so a result that arrives while it returns null is dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CheckSelectBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BillDetailTypeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.BillDetailListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BillDetailTypePresenterImpl extends BasePresenter<BillDetailListView,LifecycleProvider> implements DefaultPresenter {
    /**
     * Comes from getInstance(), so the model object is shared with any other code that uses that
     * instance.
     */
    private Default1Model workListModel;
    /**
     * Holds the most recent subscription reported through OnDisposable and is null until the first
     * load.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    /**
     * The lifecycle provider goes to BasePresenter and is also kept here, so load can pass it to
     * the model.
     */
    public BillDetailTypePresenterImpl(BillDetailListView view, LifecycleProvider lifecycleProvider,Context context) {
        super(view, lifecycleProvider);
        workListModel = BillDetailTypeModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        // The map is handed to the model unchanged, and results come back only through the
        // Observer callbacks below.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays null when reading the body throws IOException, which sends the flow to the
                // fixed parse-error toast.
                CheckSelectBean answerBean = null;
                try {
                    String result = responseBody.string();
                    answerBean = MyGson.fromJson(mcontext,result,CheckSelectBean.class);
                    LogUtils.d("responseBody:" + result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    // Branch order matters. A retCode of 0 with non-empty query conditions calls
                    // getBillCondition, and 0 with empty conditions shows one fixed toast. A null
                    // bean shows a different fixed toast, and 60 or 61 call closeAPP with the
                    // server message. For example, retCode 61 reaches closeAPP while retCode 5
                    // falls to the last branch.
                    if (answerBean != null && answerBean.getRetCode() == 0) {
                        if (!ToolUtil.isEmpty(answerBean.getQryBillCond())) {
                            getView().getBillCondition(answerBean);
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (answerBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (answerBean.getRetCode() == 60 || answerBean.getRetCode() == 61) {
                        getView().closeAPP(answerBean.getRetMessage());
                    } else {
                        // Any other non-zero retCode shows the server's own retMessage.
                        getView().showToast(answerBean.getRetMessage());
                    }
                }
            }
            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // The failure path closes the loading state itself, the same way OnCompleted
                    // does.
                    getView().showToast(throwable.message);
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
            public void OnDisposable(Disposable disposable) {
                // The previous subscription is cancelled before the new one is stored and
                // registered. A second load issued while the first is still running therefore
                // leaves only the newer subscription tracked.
                RxApiManager.getInstance().cancel(BillDetailTypePresenterImpl.this.disposable);
                BillDetailTypePresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }

}
