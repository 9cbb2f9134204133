/*
 * Loads a paged list of EquipCrklsListInfo entries for an IEquipCrklsView. load() sends the
 * request map through the model from EquipCrklsModelImpl.getInstance(), and the anonymous Observer
 * converts the ResponseBody into view calls. OnSuccess reads the body, parses it inside its own
 * try block, and routes by retCode. A non-empty list goes to showCrcList with the total page
 * count, and other outcomes become toasts, the empty layout or closeAPP. OnFail toasts the error,
 * and both OnFail and OnCompleted close loading. OnDisposable cancels the previous subscription
 * through RxApiManager before storing and registering the new one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipCrklsListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipCrklsModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IEquipCrklsView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class  EquipCrklsPresenterImpl extends BasePresenter<IEquipCrklsView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Handed to the model with each load request.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;
    /**
     * Latest subscription; null until the first OnDisposable call.
     */
    private Disposable disposable;

    public EquipCrklsPresenterImpl(IEquipCrklsView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Field initializer that runs after the super constructor, once per presenter.
     */
    private Default1Model workListModel = EquipCrklsModelImpl.getInstance();

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Unlike the sibling presenters, the body text is not logged here. A read failure
                // leaves this initial value for the parser.
                String text = "";
                try {
                    text = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                EquipCrklsListInfo bean = null;
                // Any exception thrown while parsing is logged and leaves bean null. That
                // case then shows the generic error toast instead of propagating.
                try {
                    bean = MyGson.fromJson(mcontext, text, EquipCrklsListInfo.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    // Branch order lets bean == null be tested second, so getRetCode is never
                    // called on null in the later branches.
                    if (bean != null && bean.getRetCode() == 0) {

                        // On retCode 0 an empty result gives a toast, while retCode 2 shows layout
                        // state 1 instead. Example: code 0 with three items calls showCrcList with
                        // those items and totalPageSize.
                        if (!ToolUtil.isEmpty(bean.getList())) {
                            getView().showCrcList(bean.getList(), bean.getTotalPageSize());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (bean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (bean.getRetCode() == 2) {
                        getView().showlayout(1);//暂无数据

                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showToast(bean.getRetMessage());
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure text comes from the ResponeThrowable's message field.
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess does not close loading, so it is closed on completion.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Swap the tracked subscription: cancel the old one, store the new one, then
                // register it with RxApiManager.
                RxApiManager.getInstance().cancel(EquipCrklsPresenterImpl.this.disposable);
                EquipCrklsPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
