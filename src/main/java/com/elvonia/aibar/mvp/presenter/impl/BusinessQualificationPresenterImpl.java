/*
 * Sends business-qualification save and update requests and a hotel/restaurant info query through
 * the model from BusinessQualificationModelImpl.getInstance(), then turns each reply into calls on
 * a BusinessQualificationView. Each request method gives the model the caller's map, the lifecycle
 * provider and an anonymous Observer. OnSuccess reads the whole body as JSON, parses it into a
 * bean and branches on its retCode. OnFail and OnCompleted show errors and close the loading
 * indicator. All three methods share one disposable field, so each request's OnDisposable takes
 * over from whichever request this presenter started before it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.BusinessQualificationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.BusinessQualificationView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Description：经营资质
 * <p>
 */

public class BusinessQualificationPresenterImpl extends BasePresenter<BusinessQualificationView,LifecycleProvider> {
    /**
     * Read only inside OnSuccess, where MyGson.fromJson is given it for parsing each reply.
     */
    private Context mContext;
    /**
     * Kept apart from the copy handed to super so every model call below can pass it along with
     * the request map.
     */
    private LifecycleProvider mLifecycleProvider;
    /**
     * Handle of the latest request from any of the three methods; it starts null and is swapped in
     * each OnDisposable.
     */
    private Disposable disposable;

    /**
     * Set once in the constructor; every request method goes through this one model reference.
     */
    private BusinessQualificationModelImpl workListModel;

    /**
     * The fields set here must be in place before any request method runs, because the callbacks
     * read mContext and the model calls use mLifecycleProvider.
     */
    public BusinessQualificationPresenterImpl(BusinessQualificationView baseView, LifecycleProvider mLifecycleProvider, Context mContext) {
        super(baseView, mLifecycleProvider);
        workListModel = BusinessQualificationModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mContext = mContext;
    }

    /**
     * OnSuccess never closes the loading indicator; that is left to OnCompleted, or to OnFail when
     * the request fails.
     */
    public void saveBusinessQualification(HashMap<String, Object> map){
        workListModel.saveBusinessQualification(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    // string() reads the entire body at once; if it throws IOException, bean stays
                    // null and the fixed error message below is shown instead.
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A reply that arrives while getView() returns null is dropped without touching
                // the view.
                if (getView() != null) {
                    if (bean != null){
                        // Three outcomes by retCode: 0 calls the success callback, 60 or 61 call
                        // closeAPP with the server message, and anything else shows that message
                        // as an error; e.g. retCode 61 calls closeAPP, retCode 5 calls
                        // showErrorMsg.
                        if(bean.getRetCode() == 0){
                            getView().saveBusinessQualificationSuccess();
                        }else if (bean.getRetCode() == 60 || bean.getRetCode() == 61){
                            getView().closeAPP(bean.getRetMessage());
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                // On failure the loading indicator is closed here, together with the error text
                // taken from the throwable.
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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
            public void OnDisposable(Disposable disposable) {
                // The stored handle belongs to the previous request of this presenter, whichever
                // method started it, and is passed to cancel before the new one replaces it; on
                // the very first request it is still null.
                RxApiManager.getInstance().cancel(BusinessQualificationPresenterImpl.this.disposable);
                BusinessQualificationPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * Same flow as saveBusinessQualification, but the success callback differs, and any nonzero
     * retCode, 60 and 61 included, goes to showErrorMsg rather than closeAPP.
     */
    public void updateBusinessQualification(HashMap<String, Object> map){
        workListModel.updateBusinessQualification(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                EmptyBean bean = null;
                try {
                    String jsonStr = responseBody.string();
                    bean = MyGson.fromJson(mContext, jsonStr, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null){
                        // Only 0 counts as success; e.g. retCode 60 takes the else branch and
                        // shows the server message.
                        if(bean.getRetCode() == 0){
                            getView().updateBusinessQualificationSuccess();
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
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
            public void OnDisposable(Disposable disposable) {
                // Shares the disposable field with the save and info methods, so starting an
                // update passes the handle of any earlier request from this presenter to cancel.
                RxApiManager.getInstance().cancel(BusinessQualificationPresenterImpl.this.disposable);
                BusinessQualificationPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * Queries info with the given map; on retCode 0 the whole parsed bean, not just a flag, goes
     * to showHotelRestaurantInfo.
     */
    public void getHotelRestaurantInfo(HashMap<String, Object> map) {
        workListModel.getHotelRestaurantInfo(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                HotelRestaurantInfoBeans bean = null;
                try {
                    String jsonStr = responseBody.string();
                    // Parsed into HotelRestaurantInfoBeans instead of EmptyBean because the view
                    // receives the data fields, not just the status.
                    bean = MyGson.fromJson(mContext, jsonStr, HotelRestaurantInfoBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null){
                        // Nonzero codes, including 60 and 61, are shown as plain errors here; no
                        // closeAPP branch exists for this query.
                        if(bean.getRetCode() == 0){
                            getView().showHotelRestaurantInfo(bean);
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (getView() != null) {
                    getView().showErrorMsg(responeThrowable.message);
                    // Closes loading after the error is shown, so a failed query does not leave
                    // the indicator open.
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
            public void OnDisposable(Disposable disposable) {
                // Uses the same shared field as the save and update methods; the info query's
                // handle replaces theirs.
                RxApiManager.getInstance().cancel(BusinessQualificationPresenterImpl.this.disposable);
                BusinessQualificationPresenterImpl.this.disposable = disposable;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
