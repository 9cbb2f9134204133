/*
 * Loads hotel and restaurant info through the shared HotelRestaurantModelImpl instance and reports
 * the outcome to a HotelRestaurantView. getHotelRestaurantInfo hands the parameter map, the
 * lifecycle provider and an anonymous Observer to the model. OnSuccess parses the body into
 * HotelRestaurantInfoBeans and shows the bean or a message, while OnFail and OnCompleted close the
 * loading indicator. The disposable field keeps only the newest subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotelRestaurantModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.HotelRestaurantView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HotelRestaurantPresenterImpl extends BasePresenter<HotelRestaurantView, LifecycleProvider> {
    private HotelRestaurantModelImpl workListModel;
    /**
     * Replaced in OnDisposable after the old value has been cancelled.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context required by MyGson.fromJson.
     */
    private Context mContext;

    public HotelRestaurantPresenterImpl(HotelRestaurantView loadView, LifecycleProvider provider, Context context) {
        super(loadView, provider);
        workListModel = HotelRestaurantModelImpl.getInstance();
        mLifecycleProvider = provider;
        mContext = context;
    }

    public void getHotelRestaurantInfo(HashMap<String, Object> map) {
        workListModel.getHotelRestaurantInfo(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HotelRestaurantInfoBeans hotelRestaurantInfoBeans = null;
                try {
                    // The body can be read only once; a read error keeps the bean null.
                    hotelRestaurantInfoBeans = MyGson.fromJson(mContext, responseBody.string(), HotelRestaurantInfoBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A null view means the screen is gone, so nothing is shown.
                if (getView() != null) {
                    if (hotelRestaurantInfoBeans != null) {
                        // Only code 0 shows data; for example, a code of 1 shows retMessage.
                        if (hotelRestaurantInfoBeans.getRetCode() == 0) {
                            getView().showHotelRestaurantInfo(hotelRestaurantInfoBeans);
                        } else {
                            getView().showErrorMsg(hotelRestaurantInfoBeans.getRetMessage());
                        }
                    }else {
                        // Reached when reading or parsing produced no bean.
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the handled exception's message, then closes loading, because
                    // success-style completion will not follow.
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
                // Cancelling first keeps RxApiManager from holding two live requests from this
                // presenter.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
