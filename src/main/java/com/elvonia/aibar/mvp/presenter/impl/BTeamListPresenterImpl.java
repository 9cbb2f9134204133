/*
 * Fetches a BReplenisherListBean through the singleton BTeamListModelImpl and drives an
 * IBTeamListView, including its empty and error layouts. load passes the request map and lifecycle
 * provider to the model with an anonymous Observer. On success the body is read and logged, then
 * parsed in a separate guarded step, and the return code together with the list's emptiness
 * decides what the view shows. Failures switch the view to a different layout instead of showing a
 * message. The disposable field is shared across calls so each new subscription replaces the
 * previous one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BReplenisherListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BTeamListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IBTeamListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class BTeamListPresenterImpl extends BasePresenter<IBTeamListView, LifecycleProvider> implements DefaultPresenter {

    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    private Default1Model workListModel;
    /**
     * Current subscription; OnDisposable cancels the old value before storing a new one.
     */
    private Disposable disposable;

    public BTeamListPresenterImpl(IBTeamListView view, LifecycleProvider lifecycleProvider, Context context) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
        // The model is a singleton used through Default1Model, so every presenter instance shares
        // it.
        workListModel = BTeamListModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If the read throws an IOException, requestStrings keeps its initial value and is
                // still passed to the parser.
                String requestStrings = "";
                try {
                    requestStrings = responseBody.string();
                    LogUtils.d("responseBody:" + requestStrings);
                } catch (IOException e) {
                    e.printStackTrace();

                }
                BReplenisherListBean mbReplenisherListBean = null;
                // Parsing has its own catch-all block, so any parser exception leaves the bean
                // null and leads to the fixed toast below instead of escaping OnSuccess.
                try {
                    mbReplenisherListBean = MyGson.fromJson(mcontext, requestStrings, BReplenisherListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();

                }


                if (getView() != null) {
                    if (mbReplenisherListBean != null) {
                        if (mbReplenisherListBean.getRetCode() == 0) {
                            // A code-0 reply with an empty replenisher list shows layout 1 instead
                            // of calling showInfo.
                            if (!ToolUtil.isEmpty(mbReplenisherListBean.getReplenisherList())) {
                                getView().showInfo(mbReplenisherListBean);
                            } else {
                                getView().showlayout(1);
                            }
                        } else if (mbReplenisherListBean.getRetCode() == 60 || mbReplenisherListBean.getRetCode() == 61) {
                            getView().closeAPP(mbReplenisherListBean.getRetMessage());
                        } else if (mbReplenisherListBean.getRetCode() == 2) {
                            getView().showlayout(1);
                        }else {
                            getView().showToast(mbReplenisherListBean.getRetMessage());
                        }

                    } else {
                        // A null bean gets a fixed toast and no layout change.
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // Unlike the other paths, a failure shows layout 2 and does not display the error
                // message, then closes the loading indicator.
                if (getView() != null) {
                    getView().showlayout(2);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnSuccess never closes loading, so this is where it happens after a successful
                // reply.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable disposable) {
                // Cancels the subscription stored by the previous load, then stores and registers
                // the new one with RxApiManager.
                RxApiManager.getInstance().cancel(BTeamListPresenterImpl.this.disposable);
                BTeamListPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);

            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
