/*
 * Handles the group-dining business-qualification screen: the save, update and info requests go to
 * BusinessQualificationOthModelImpl, each with its own anonymous Answer that parses the
 * ResponseBody and picks a view callback. retCode 0 means success and other codes show retMessage;
 * only the save also sends 60 and 61 to closeAPP. The shared Answer base closes loading, reports
 * failures and keeps a single tracked Disposable, so a new request of any kind replaces the stored
 * one.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessQualificationOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessQualificationView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 围餐经营资质: the cooperating-restaurant twin of BusinessQualificationPresenterImpl.
 */
public class BusinessQualificationOthPresenterImpl extends BasePresenter<BusinessQualificationView, LifecycleProvider> {
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest request; OnDisposable cancels the previous one before storing the
     * next.
     */
    private Disposable disposable;
    private BusinessQualificationOthModelImpl workListModel;

    public BusinessQualificationOthPresenterImpl(BusinessQualificationView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessQualificationOthModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * Save answers 60 and 61 with closeAPP, as the non-Oth save does.
     */
    public void saveBusinessQualificationOth(HashMap<String, Object> map) {
        // A new Answer per call, so each request has its own observer while all of them share the
        // Disposable field.
        workListModel.saveBusinessQualificationOth(map, mLifecycleProvider, new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Parsed before the view check, so the body is consumed even after the screen is
                // gone; a read failure gives null and the generic message.
                EmptyBean bean = parse(responseBody, EmptyBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().saveBusinessQualificationSuccess();
                    } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                        getView().closeAPP(bean.getRetMessage());
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        });
    }

    /**
     * Unlike the save, retCode 60 or 61 here lands in the last branch and shows retMessage.
     */
    public void updateBusinessQualificationOth(HashMap<String, Object> map) {
        workListModel.updateBusinessQualificationOth(map, mLifecycleProvider, new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = parse(responseBody, EmptyBean.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().updateBusinessQualificationSuccess();
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        });
    }

    /**
     * Loads the restaurant's stored info; the bean reaches showHotelRestaurantInfo only for
     * retCode 0, and 60 or 61 shows retMessage as in the update.
     */
    public void getHotelRestaurantInfoOth(HashMap<String, Object> map) {
        workListModel.getHotelRestaurantInfoOth(map, mLifecycleProvider, new Answer() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                HotelRestaurantInfoBeans bean = parse(responseBody, HotelRestaurantInfoBeans.class);
                if (getView() != null) {
                    if (bean == null) {
                        getView().showErrorMsg("系统返回数据异常");
                    } else if (bean.getRetCode() == 0) {
                        getView().showHotelRestaurantInfo(bean);
                    } else {
                        getView().showErrorMsg(bean.getRetMessage());
                    }
                }
            }
        });
    }

    /**
     * Reads the whole body as a string and converts it with MyGson; an IOException is logged and
     * returns null, e.g. a body cut off mid-read turns into the 系统返回数据异常 message in the caller.
     */
    private <T> T parse(ResponseBody body, Class<T> type) {
        try {
            return MyGson.fromJson(mContext, body.string(), type);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Failure shows the message; both ends close loading; one request is tracked at a time.
     */
    private abstract class Answer extends Observer<ResponseBody> {
        /**
         * Shows the error's message and closes loading together; when the view is gone the failure
         * is ignored.
         */
        @Override
        public void OnFail(ExceptionHandle.ResponeThrowable e) {
            if (getView() != null) {
                getView().showErrorMsg(e.message);
                getView().closeLoading();
            }
        }

        /**
         * The success handlers never close loading, so normal completion ends it here.
         */
        @Override
        public void OnCompleted() {
            if (getView() != null) {
                getView().closeLoading();
            }
        }

        @Override
        public void OnDisposable(Disposable d) {
            // Passes the previous request's disposable, null on the first call, to
            // RxApiManager.cancel, then tracks the new one both here and in the manager.
            RxApiManager.getInstance().cancel(disposable);
            disposable = d;
            RxApiManager.getInstance().add(d);
        }
    }
}
