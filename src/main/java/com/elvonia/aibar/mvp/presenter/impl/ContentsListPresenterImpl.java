/*
 * Loads a contents list through the model from ContentsListModelImpl.getInstance() and switches
 * the view between content, alternative layouts and messages. load reads and logs the body, then
 * parses it into ContentsListInfoBean. A retCode of 0 with non-empty contents calls showInfo,
 * while empty contents or retCode 2 call showlayout(1). Codes 60 or 61 call closeAPP, other codes
 * show a toast, and a null bean shows a fixed message. A failed request calls showlayout(2)
 * instead of showing a toast.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ContentsListInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ContentsListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IContentsListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ContentsListPresenterImpl extends BasePresenter<IContentsListView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel = ContentsListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    private Context mcontext;

    public ContentsListPresenterImpl(IContentsListView iView, LifecycleProvider lifecycleProvider, Context context) {
        super(iView, lifecycleProvider);
        mLifecycleProvider = lifecycleProvider;
        mcontext = context;
    }

    @Override
    public void load(final HashMap<String, Object> request) {
        workListModel.load(request, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String responseData = "";
                try {
                    responseData = responseBody.string();
                    LogUtils.d("responseBody:" + responseData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ContentsListInfoBean bean = null;
                // Parsing has its own catch for Exception, so any exception thrown while parsing
                // leaves bean null. It then ends in the fixed toast instead of propagating out of
                // OnSuccess.
                try {
                    bean = MyGson.fromJson(mcontext, responseData, ContentsListInfoBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // retCode 0 with contents that ToolUtil.isEmpty reports as empty, and
                            // retCode 2, both end in showlayout(1), so the view receives the same
                            // call for both cases.
                            if (!ToolUtil.isEmpty(bean.getContents())) {
                                getView().showInfo(bean.getContents());
                            } else {
                                getView().showlayout(1);
                            }
                        } else {
                            if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                                getView().closeAPP(bean.getRetMessage());
                            } else {
                                if (bean.getRetCode() == 2) {
                                    getView().showlayout(1);
                                } else {
                                    getView().showToast(bean.getRetMessage());
                                }

                            }
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A network failure switches to layout 2 and shows no toast, which keeps it
                    // apart from layout 1, the layout used for empty results.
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
                //将订阅者集合存起来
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
