/*
 * Fetches the bank list through the shared bank-list model and shows it on IBankListView. load
 * gives the model the request map, the lifecycle provider and an Observer whose OnSuccess logs,
 * parses and routes the BankBean by retCode. OnFail and OnCompleted close the loading indicator,
 * and OnDisposable swaps the tracked subscription in RxApiManager. A retCode of 0 alone is not
 * enough to show the list: the bank info must also be non-empty.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BankBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BankListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBankListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BankListPresenterImpl extends BasePresenter<IBankListView, LifecycleProvider> implements DefaultPresenter{

    /**
     * Singleton from BankListModelImpl; it runs the request and reports through the Observer
     * passed in load.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Used only as the context argument to MyGson.fromJson.
     */
    private Context mcontext;
    /**
     * Subscription from the latest load, replaced in OnDisposable.
     */
    private Disposable disposable;

    public BankListPresenterImpl(IBankListView iBankListView, LifecycleProvider lifecycleProvider, Context context){
        super(iBankListView, lifecycleProvider);
        workListModel = BankListModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Initialised so that a failed read still leaves a string for the parse below.
                String responseStr = "";

                try {
                    responseStr = responseBody.string();
                    // The raw body is logged before any parsing, so it appears in the log even
                    // when parsing yields null.
                    LogUtils.d("responseBody:" + responseStr);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Runs outside the try, so it executes even when reading the body threw.
                BankBean bankBean = MyGson.fromJson(mcontext, responseStr, BankBean.class);

                if (getView() != null) {
                    if (bankBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bankBean.getRetCode() == 0) {
                        // With retCode 0, the list is shown only when ToolUtil.isEmpty reports
                        // bankInfo as non-empty; otherwise the fixed no-data toast is shown and
                        // showList is skipped.
                        if (!ToolUtil.isEmpty(bankBean.getBankInfo())) {
                            getView().showList(bankBean.getBankInfo());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (bankBean.getRetCode() == 60 || bankBean.getRetCode() == 61) {
                        getView().closeAPP(bankBean.getRetMessage());
                    } else {
                        getView().showToast(bankBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The loading indicator is closed here on failure; the success path leaves that to
                // OnCompleted.
                if (getView() != null) {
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
            public void OnDisposable(Disposable d) {
                // The previous subscription is passed to cancel before the new one is stored and
                // added; on the first load the field is still null.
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
