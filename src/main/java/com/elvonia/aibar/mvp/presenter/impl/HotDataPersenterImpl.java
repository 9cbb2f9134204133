/*
 * Loads hot-sale data through HotDataModelImpl and shows its per-commodity list in an
 * IHotDataView. The observer handed to the model reads the response and parses it into a
 * HotSaleInfo. It then picks a view call from the return code and whether the list has entries.
 * Failure toasts the throwable's message, and both failure and completion close loading.
 * OnDisposable keeps one registered subscription per presenter in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HotSaleInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotDataModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHotDataView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HotDataPersenterImpl extends BasePresenter<IHotDataView, LifecycleProvider> implements DefaultPresenter {
    private Default1Model workListModel;
    /**
     * Most recent subscription; swapped in OnDisposable so the older one is cancelled first.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;

    public HotDataPersenterImpl(IHotDataView baseView,LifecycleProvider lifecycleProvider, Context mcontext) {
        super(baseView,lifecycleProvider);
        workListModel= HotDataModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }



    /**
     *
     *param map 请求网络参数
     */
    @Override
    public void load(HashMap<String,Object> map) {
        workListModel.load(map,mLifecycleProvider,new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // Stays null if reading the body throws, which routes to the generic error toast
                // below.
                HotSaleInfo hotSaleInfo = null;
                try {
                    // Reading and parsing share one try block, so a read failure skips parsing
                    // entirely.
                    String respone = responeBody.string();
                    hotSaleInfo = MyGson.fromJson(mcontext,respone, HotSaleInfo.class);
                }catch (IOException e){
                    e.printStackTrace();
                }


                if (getView() != null) {
                    if (hotSaleInfo != null){
                        // Success needs both code 0 and a non-empty list. Code 0 with an empty
                        // list fails the 60/61 test as well, so it falls to the last branch and
                        // toasts the server message instead of showing data.
                        if (hotSaleInfo.getRetCode() == 0 &&
                                !ToolUtil.isEmpty(hotSaleInfo.getPerCommList())) {
                            getView().showSaleData(hotSaleInfo.getPerCommList());

                        } else if (hotSaleInfo.getRetCode() == 60 ||
                                hotSaleInfo.getRetCode() == 61) {
                            // Codes 60 and 61 ask the view to close the app, showing the server
                            // message.
                            getView().closeAPP(hotSaleInfo.getRetMessage());
                        } else {
                            getView().showToast(hotSaleInfo.getRetMessage());
                        }

                    }else {
                        // Reached when no bean was produced.
                        getView().showToast("系统返回数据异常，请重试");
                    }


                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure shows the throwable's message and closes loading, which OnCompleted
                    // would otherwise do.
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
                // Cancels the previous subscription, then stores and registers the new one.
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
