/*
 * Submits a hotel picture save request through HotelPictureOthModelImpl and reports the outcome to
 * a HotelPictureView. saveHotelPictureOth passes the request map to the model with an observer
 * that parses the reply into ChooseCommodityBeans. On code 0 it calls saveHotelPictureSuccess;
 * otherwise it shows the server message or a fixed message. Request failure shows the throwable's
 * message, and both failure and completion close loading. This class is not a DefaultPresenter and
 * has no separate 60/61 app-close branch.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotelPictureOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.HotelPictureView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HotelPictureOthPresenterImpl extends BasePresenter<HotelPictureView, LifecycleProvider> {
    /**
     * Held as the concrete model type because saveHotelPictureOth is called on it directly.
     */
    private HotelPictureOthModelImpl workListModel;
    /**
     * Latest subscription, swapped in OnDisposable so older requests are cancelled.
     */
    private Disposable disposable;
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public HotelPictureOthPresenterImpl(HotelPictureView baseView, LifecycleProvider lifecycleProvider, Context context) {
        super(baseView, lifecycleProvider);
        workListModel = HotelPictureOthModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    /**
     * The map goes to the model unchanged; this presenter adds no keys of its own.
     */
    public void saveHotelPictureOth(HashMap<String, Object> map) {
        workListModel.saveHotelPictureOth(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // Stays null if reading the body throws, which leads to the fixed error message
                // below.
                ChooseCommodityBeans commodityBeans = null;
                try {
                    String respone = responeBody.string();
                    commodityBeans = MyGson.fromJson(mContext, respone, ChooseCommodityBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityBeans != null) {
                        // Any nonzero code, including 60 and 61, is shown only as an error
                        // message.
                        if (commodityBeans.getRetCode() == 0) {
                            getView().saveHotelPictureSuccess();
                        } else {
                            getView().showErrorMsg(commodityBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure shows the throwable's message and closes loading itself.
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
                // Cancels the previous subscription, then stores and registers the new one, so one
                // request stays tracked.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
