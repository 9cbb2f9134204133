/*
 * Loads worship-hotel information through the WorshipHotelListModelImpl model and drives an
 * IWorshipHotelListView. load gives the parameter map, the lifecycle provider and an Observer to
 * the model, which calls back into it. OnSuccess parses the body into a WorshipHotelInfoBean and
 * chooses among showInfo, an empty layout, closeAPP or a toast. OnFail switches to an error layout
 * and closes loading, and OnCompleted closes loading. OnDisposable keeps the newest request handle
 * in a field shared across loads.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.WorshipHotelInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.WorshipHotelListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IWorshipHotelListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class WorshipHotelListPresenterImpl extends BasePresenter<IWorshipHotelListView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model that performs the request; load gives it the parameters, the lifecycle provider and
     * the callbacks below.
     */
    private Default1Model workListModel = WorshipHotelListModelImpl.getInstance();
    /**
     * Newest request handle, replaced on each OnDisposable call.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;

    /**
     * Context passed to MyGson.fromJson when the body is parsed.
     */
    private Context mcontext;

    public WorshipHotelListPresenterImpl(IWorshipHotelListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> hashMap) {
        workListModel.load(hashMap, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                WorshipHotelInfoBean pageBean = null;
                String responseString="";
                try {
                    responseString = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Parsing runs outside the try, on whatever responseString holds after the read; a
                // null result goes to the fixed-message toast.
                pageBean = MyGson.fromJson(mcontext, responseString, WorshipHotelInfoBean.class);
                if (getView() != null) {
                    // retCode 0 alone does not mean there is content. When ToolUtil.isEmpty
                    // reports getWorshipHotel as empty, the view gets showlayout(1) instead of
                    // showInfo.
                    if (pageBean != null && pageBean.getRetCode() == 0) {
                        LogUtils.e("info====0");
                        if (!ToolUtil.isEmpty(pageBean.getWorshipHotel())) {
                            getView().showInfo(pageBean.getWorshipHotel());
                        } else {
                            getView().showlayout(1);
                        }
                    } else if (pageBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else if (pageBean.getRetCode() == 2) {
                        //加载空数据
                        getView().showlayout(1);
                    } else if (pageBean.getRetCode() == 60 || pageBean.getRetCode() == 61) {
                        getView().closeAPP(pageBean.getRetMessage());
                    } else {
                        getView().showToast(pageBean.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable error) {
                // A failed request shows layout 2 rather than a toast, unlike the non-zero retCode
                // branches. It also closes loading, because OnSuccess never does.
                if (getView() != null) {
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
                // Cancels the earlier handle through RxApiManager before storing and registering
                // the new one, so repeated loads keep only the latest handle here.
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
