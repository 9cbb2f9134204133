/*
 * Fetches a list and shows it in the view. load passes the query map and the lifecycle provider to
 * the model, and the anonymous Observer handles the outcome. On success it reads the response
 * body, parses it into a CommReturnListInfo and picks one view action from the retCode and the
 * list. OnFail and OnCompleted both close the loading indicator. Every callback first checks
 * getView() for null, so a response that arrives after the view is detached is dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommReturnListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DropWarehSPListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * <p>Title: DropWarehSPListPresenterImpl</p>
 */
public class DropWarehSPListPresenterImpl extends BasePresenter<IDropWarehListView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model instance taken from getInstance when the presenter is built; load sends every request
     * through it.
     */
    private Default1Model workListModel = DropWarehSPListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the most recent request; it stays null until OnDisposable runs for the first
     * time.
     */
    private Disposable disposable;
    private Context mcontext;

    public DropWarehSPListPresenterImpl(IDropWarehListView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // If reading the body throws, the IOException is only printed and parsing goes
                // ahead with this initial value.
                String parsData = "";
                try {
                    parsData = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Stays null when parsing throws, because the exception is only logged; the null
                // case is reported further down as a data error.
                CommReturnListInfo commReturnInfoCallBean = null;
                try {
                    commReturnInfoCallBean = MyGson.fromJson(mcontext, parsData, CommReturnListInfo.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

                if (getView() != null) {
                    if (commReturnInfoCallBean != null && commReturnInfoCallBean.getRetCode() == 0) {

                        // A retCode of 0 with an empty list is not treated as an error, but the
                        // view gets a fixed toast instead of an empty showList call.
                        if (!ToolUtil.isEmpty(commReturnInfoCallBean.getList())) {
                            getView().showList(commReturnInfoCallBean.getList());
                        } else {
                            getView().showToast("暂无数据");
                        }

                    } else {
                        if (commReturnInfoCallBean == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (commReturnInfoCallBean.getRetCode() == 60 || commReturnInfoCallBean.getRetCode() == 61) {
                            getView().closeAPP(commReturnInfoCallBean.getRetMessage());
                        } else {
                            getView().showToast(commReturnInfoCallBean.getRetMessage());
                        }

                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Closes the loading indicator on failure as well as in OnCompleted, so a
                    // failed request does not leave it showing.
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
                // The previous request's subscription is handed to RxApiManager.cancel before the
                // new one is stored and added, so the presenter tracks only one subscription at a
                // time.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


    @Override
    public void cancleLoad() {

    }
}
