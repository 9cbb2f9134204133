/*
 * Submits a hotel picture save request through HotelPictureModelImpl and reports the outcome to a
 * HotelPictureView. saveHotelPicture forwards the map to the model with an observer that parses
 * the reply into ChooseCommodityBeans. It signals saveHotelPictureSuccess on code 0 and shows an
 * error message in every other case. Both failure and completion close loading. OnDisposable keeps
 * only the newest subscription registered with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HotelPictureModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.HotelPictureView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class HotelPicturePresenterImpl extends BasePresenter<HotelPictureView, LifecycleProvider> {
    /**
     * Concrete model singleton, needed because saveHotelPicture is defined on it rather than on a
     * shared model interface.
     */
    private HotelPictureModelImpl workListModel;
    /**
     * Latest subscription, replaced in OnDisposable after the older one is cancelled.
     */
    private Disposable disposable;
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public HotelPicturePresenterImpl(HotelPictureView baseView,LifecycleProvider lifecycleProvider, Context context) {
        super(baseView,lifecycleProvider);
        workListModel= HotelPictureModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    /**
     * The request map is passed through untouched; the view builds all parameters.
     */
    public void saveHotelPicture(HashMap<String,Object> map) {
        workListModel.saveHotelPicture(map,mLifecycleProvider,new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responeBody) {
                // Stays null when reading the body throws, so the fixed error message is shown
                // instead.
                ChooseCommodityBeans commodityBeans = null;
                try {
                    String respone = responeBody.string();
                    commodityBeans = MyGson.fromJson(mContext,respone,ChooseCommodityBeans.class);
                }catch (IOException e){
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (commodityBeans!= null){
                        // Only code 0 counts as saved. Every other code, 60 and 61 included, shows
                        // the server message.
                        if (commodityBeans.getRetCode() == 0){
                            getView().saveHotelPictureSuccess();
                        }else {
                            getView().showErrorMsg(commodityBeans.getRetMessage());
                        }
                    }else {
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
                // Cancels the previous subscription, then stores and registers the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
