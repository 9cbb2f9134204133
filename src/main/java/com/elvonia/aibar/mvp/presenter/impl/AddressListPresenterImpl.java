/*
 * Loads the agent address list for an IAddressListView through the model from
 * AddressListModelImpl.getInstance() and parses the reply with MyGson into an AddressListBean.
 * Besides the usual retCode routing, outcomes map onto view layout states. A non-empty address
 * list goes to showInfo, while an empty list or retCode 2 selects layout 1, and a request failure
 * selects layout 2. Codes 60 and 61 go to closeAPP, and other non-zero codes or an unparsed reply
 * become toasts. Loading closes on failure and on completion.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AddressListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.AddressListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IAddressListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class AddressListPresenterImpl extends BasePresenter<IAddressListView, LifecycleProvider>
        implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    /**
     * 上下文 Contxt 对象
     */
    private Context mcontext;
    private Disposable disposable;
    private Default1Model workListModel;

    public AddressListPresenterImpl(IAddressListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        workListModel = AddressListModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;

    }


    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                String responseBody = "";
                try {
                    responseBody = t.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                AddressListBean items = MyGson.fromJson(mcontext, responseBody,
                        AddressListBean.class);

                if (getView() != null) {
                    if (items != null && items.getRetCode() == 0) {
                        // ToolUtil.isEmpty picks between showing rows and layout 1, so a retCode 0
                        // reply with an empty list looks the same as retCode 2.
                        if (!ToolUtil.isEmpty(items.getAgentAddresses())) {
                            getView().showInfo(items.getAgentAddresses());
                        } else {
                            getView().showlayout(1);
                        }
                    } else {
                        // items is rechecked because this branch also receives a null bean.
                        // Example: retCode 2 gives showlayout(1) with no toast, while retCode 7
                        // falls through to a toast of retMessage.
                        if (items != null && items.getRetCode() == 2) {
                            getView().showlayout(1);
                        } else if (items != null && (items.getRetCode() == 60 || items.getRetCode() == 61)) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            // Reached for a null bean or for any retCode other than 0, 2, 60 and
                            // 61.
                            if (items == null) {
                                getView().showToast("系统返回数据异常");
                            } else {
                                getView().showToast(items.getRetMessage());
                            }
                        }

                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure selects layout 2, not a toast, keeping it apart from the empty-list
                    // layout 1.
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
                // Cancels the previously tracked subscription, then stores and registers the new
                // one with RxApiManager.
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
