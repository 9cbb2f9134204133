/*
 * Fetches hotel and restaurant info through the shared HotelRestaurantOthModelImpl instance and
 * turns the raw response into view updates. getHotelRestaurantInfoOth passes the caller's
 * parameter map and the lifecycle provider to the model together with an anonymous Observer. The
 * Observer parses the body into HotelRestaurantInfoBeans, then shows either the bean or an error
 * message. The loading indicator is closed only in OnFail or OnCompleted, never in OnSuccess.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotelRestaurantOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.HotelRestaurantView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class HotelRestaurantOthPresenterImpl extends BasePresenter<HotelRestaurantView, LifecycleProvider> {
    private HotelRestaurantOthModelImpl workListModel;
    /**
     * Subscription of the latest request; OnDisposable swaps it, so only one request is tracked at
     * a time.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Handed to MyGson.fromJson on every parse.
     */
    private Context mContext;

    public HotelRestaurantOthPresenterImpl(HotelRestaurantView loadView, LifecycleProvider provider, Context context) {
        super(loadView, provider);
        workListModel = HotelRestaurantOthModelImpl.getInstance();
        mLifecycleProvider = provider;
        mContext = context;
    }

    public void getHotelRestaurantInfoOth(Map<String, Object> map) {
        workListModel.getHotelRestaurantInfoOth(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HotelRestaurantInfoBeans hotelRestaurantInfoBeans = null;
                try {
                    // An IOException while reading the body leaves the bean null, which leads to
                    // the fixed error message below.
                    hotelRestaurantInfoBeans = MyGson.fromJson(mContext, responseBody.string(), HotelRestaurantInfoBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The view may be detached when the response arrives; the result is then dropped.
                if (getView() != null) {
                    if (hotelRestaurantInfoBeans != null) {
                        // A return code of 0 means success; any other code shows the server's
                        // retMessage instead.
                        if (hotelRestaurantInfoBeans.getRetCode() == 0) {
                            getView().showHotelRestaurantInfo(hotelRestaurantInfoBeans);
                        } else {
                            getView().showErrorMsg(hotelRestaurantInfoBeans.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure gets no OnCompleted call here, so loading is closed directly.
                    getView().showErrorMsg(e.message);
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
                // The previous subscription is cancelled before the new one is stored, so a repeat
                // call abandons the earlier request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
