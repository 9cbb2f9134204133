/*
 * Fetches a page of equipment numbers through the model from OutEquipListModelImpl.getInstance()
 * and shows it on IOutEquipListView. load sends the caller's map, and the model answers through an
 * anonymous Observer. OnSuccess logs the body and parses it as an OutEquipListBean, then picks one
 * of three outcomes: show the list, toast, or closeAPP. OnFail switches the view's layout instead
 * of showing the error text. The disposable field carries the latest subscription from one load to
 * the next, so each new request cancels the previous one in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.OutEquipListBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.OutEquipListModelImpl;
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

public class OutEquipListPresenterImpl extends BasePresenter<IOutEquipListView, LifecycleProvider> implements DefaultPresenter {

    private Default1Model workListModel;


    private LifecycleProvider mLifecycleProvider;

    /**
     * Context used only for MyGson parsing.
     */
    private Context mcontext;

    public OutEquipListPresenterImpl(IOutEquipListView baseview, LifecycleProvider lifecycleProvider, Context context) {
        super(baseview, lifecycleProvider);
        workListModel = OutEquipListModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    /**
     * Latest subscription, kept between calls to load so the next one can cancel it.
     */
    private Disposable disposable;

    @Override
    public void load(HashMap<String, Object> map) {

        // Results come back asynchronously, so each callback checks that the view still exists
        // before touching it.
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                String res = "";   
                try {
                    res = responseBody.string();
                    // The raw body is logged before parsing, which keeps the exact server text
                    // visible when parsing fails.
                    LogUtils.d("responseBody:" + res);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OutEquipListBean result = null;
                // Parsing is wrapped in its own try, so any exception leaves result null and falls
                // through to the generic error toast below.
                try {
                    result = MyGson.fromJson(mcontext, res, OutEquipListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getView() != null) {

                    if (result != null) {

                        // With code 0, a non-empty equipNumbers goes to showInfo together with
                        // getTotalSize, and an empty one shows a "no data" toast instead. Codes 60
                        // and 61 send the message to closeAPP, and every other code toasts the
                        // server message.
                        if (result.getRetCode() == 0) {
                            if (!ToolUtil.isEmpty(result.getEquipNumbers())) {
                                getView().showInfo(result.getEquipNumbers(), result.getTotalSize());
                            } else {
                                getView().showToast("暂无数据");
                            }
                        } else if (result.getRetCode() == 60 || result.getRetCode() == 61) {
                            getView().closeAPP(result.getRetMessage());
                        } else {
                            getView().showToast(result.getRetMessage());
                        }
                    } else {
                        // Covers both an unreadable body and a parse exception, because both end
                        // with result still null.
                        getView().showToast("系统返回数据异常!");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // A failure changes the layout with argument 2 rather than toasting e.message,
                    // then closes loading.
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
                // Passes the old subscription to RxApiManager.cancel before storing and
                // registering the new one. On the first load the field is still null.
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
