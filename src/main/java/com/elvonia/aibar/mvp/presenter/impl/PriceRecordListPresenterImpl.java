/*
 * Loads one page of price records through a model object and turns the parsed response into either
 * a list for the view or a toast. The anonymous Observer passed to the model reads the body as
 * text, parses it into PriceRecordListInfo, then branches on the result. Code 0 with records shows
 * them with the total page count, and code 0 without records shows a no-data toast. A missing
 * result shows a fixed data-error toast, codes 60 or 61 close the app, and other codes toast the
 * server message. OnFail toasts the failure message and closes the loading indicator.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.PriceRecordListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.PriceRecordListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IPriceRecordListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class PriceRecordListPresenterImpl extends BasePresenter<IPriceRecordListView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Taken from PriceRecordListModelImpl.getInstance instead of being built per presenter.
     */
    private Default1Model workListModel = PriceRecordListModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    public PriceRecordListPresenterImpl(IPriceRecordListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    public void load(HashMap<String, Object> maps) {
        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // Left empty if reading the body fails; parsing then runs on the empty string.
                String json = "";
                try {
                    json = result.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                PriceRecordListInfo infoiList = null;
                // Parsing is wrapped so any exception is only logged and leaves infoiList null,
                // which the branch below turns into the data-error toast.
                try {
                    infoiList = MyGson.fromJson(mcontext,json, PriceRecordListInfo.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                if (getView() != null) {
                    if (infoiList != null && infoiList.getRetCode() == 0) {
                        // ToolUtil.isEmpty decides between the list and the no-data toast; a code
                        // of 0 alone does not show the list.
                        if (!ToolUtil.isEmpty(infoiList.getPcprList())) {
                            getView().showListRecord(infoiList.getPcprList(), infoiList.getTotalPageSize());
                        } else {
                            getView().showToast("暂无数据");
                        }
                    } else if (infoiList == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // Only reached with a non-null bean whose code is not 0, so 60 or 61 close
                        // the app and every other code toasts getRetMessage.
                        if (infoiList.getRetCode() == 60 || infoiList.getRetCode() == 61) {
                            getView().closeAPP(infoiList.getRetMessage());
                        } else {
                            getView().showToast(infoiList.getRetMessage());
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    // The failure's own message is shown before the loading indicator is closed.
                    getView().showToast((ex.message));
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
                // Replaces the stored subscription: the previous one goes to RxApiManager.cancel,
                // then the new one is kept and registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    public void cancleLoad() {

    }

}
