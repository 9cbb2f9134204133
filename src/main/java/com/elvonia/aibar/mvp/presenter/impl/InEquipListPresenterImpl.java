/*
 * Loads a paged list of equipment numbers through InEquipListModelImpl, exposed as Default1Model,
 * and drives an IOutEquipListView. load sends the map with the lifecycle provider and an anonymous
 * Observer. The Observer reads and logs the body, parses it into OutEquipListBean and then picks
 * one of several outcomes: show the list, toast, or close the app. Failures switch the view's
 * layout and close loading. The disposable field holds only the newest subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutEquipListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.InEquipListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class InEquipListPresenterImpl extends BasePresenter<IOutEquipListView, LifecycleProvider> implements DefaultPresenter {


    /**
     * Typed as the Default1Model interface although it is built from InEquipListModelImpl's
     * singleton.
     */
    private Default1Model workListModel;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Passed to MyGson.fromJson when parsing.
     */
    private Context mcontext;

    public InEquipListPresenterImpl(IOutEquipListView loadView, LifecycleProvider provider, Context mcontext) {
        super(loadView, provider);
        workListModel = InEquipListModelImpl.getInstance();
        mLifecycleProvider = provider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // Starts empty, so a failed read still passes a string to the parser rather than
                // null.
                String responseBody1 = "";
                try {
                    responseBody1 = responseBody.string();
                    // Logs the whole raw response before parsing.
                    LogUtils.d("responseBody:" + responseBody1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                OutEquipListBean data = null;
                // Any parsing exception, not only IOException, is caught here and leaves data
                // null.
                try {
                    data = MyGson.fromJson(mcontext, responseBody1, OutEquipListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (data != null) {
                        if (data.getRetCode() == 0) {
                            // A code of 0 with an empty or missing equipment list gives a "no
                            // data" toast instead of an empty list.
                            if (!ToolUtil.isEmpty(data.getEquipNums())) {
                                // Passes the total size along with the page so the view can tell
                                // whether more pages remain.
                                getView().showInfo(data.getEquipNums(), data.getTotalSize());
                            } else {
                                getView().showToast("暂无数据");
                            }
                        } else if (data.getRetCode() == 60 || data.getRetCode() == 61) {
                            getView().closeAPP(data.getRetMessage());
                        } else {
                            getView().showToast(data.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常!");
                    }

                }

            }


            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // On failure the view switches to layout 2 rather than showing the error text.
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
                // Cancels the earlier request before tracking the new one, so repeated loads keep
                // a single live subscription.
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
