/*
 * Drives the room-number list view with two requests, the list itself and the lay types. Each is
 * sent through the RoomManageListServicesModelImpl model with the lifecycle provider from
 * construction. Both observers parse the body with MyGson, forward the bean on return code 0 and
 * call closeAPP on 60 or 61. For other failures the list request uses showErrorMsg and the
 * lay-type request uses showToast, so the view gets list errors through a different callback.
 * OnFail and OnCompleted close the loading indicator in both.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.RoomNumberListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RoomManageListServicesModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RoomManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 房号管理presenter
 */
public class RoomManageListImpl extends BasePresenter<RoomManageListView, LifecycleProvider> {
    /**
     * Each request keeps its own field, so starting one cancels only a pending call of the same
     * request.
     */
    private Disposable disposable;
    /**
     * Separate from disposable, so the list and lay-type requests never cancel each other.
     */
    private Disposable layTypeDisposable;

    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    private RoomManageListServicesModelImpl workListModel = RoomManageListServicesModelImpl.getInstance();

    public RoomManageListImpl(RoomManageListView baseView, LifecycleProvider lifecycleProvider, Context context) {
        super(baseView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }


    /**
     * 获取房号管理列表
     */
    public void getRoomManageList(HashMap<String, Object> map) {
        // Example: calling getRoomManageList twice in quick succession hands the first call's
        // disposable to cancel and keeps only the second, while a pending getLayType is left alone
        // in layTypeDisposable.
        workListModel.getRoomManageList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                RoomNumberListBeans bean = null;
                try {
                    // If reading the body throws, bean stays null and the flow ends in
                    // showErrorMsg with the generic data-error text.
                    bean = MyGson.fromJson(mContext, responseBody.string(), RoomNumberListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // The whole RoomNumberListBeans object is passed to the view.
                            getView().showRoomManageList(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            // Other return codes, a missing bean and transport failures all go to
                            // showErrorMsg rather than a toast in this request.
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }


            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Shows the error and closes the loading indicator, since on success that is
                    // left to OnCompleted.
                    getView().showErrorMsg(throwable.message);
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
                // Cancels the previous list request before storing and registering this one; on
                // the first call the field is null when handed to cancel.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 获取鸡柜类型
     */
    public void getLayType(HashMap<String, Object> map) {
        // Matches getLayType in RoomManageInfoImpl except for the disposable field it uses.
        workListModel.getLayType(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                LayTypeBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), LayTypeBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // On code 0 the whole LayTypeBean goes to showLayType.
                            getView().showLayType(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            // Unlike the list request, failures here are shown as toasts.
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常");
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    getView().showToast(throwable.message);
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
                // Only an earlier lay-type request is cancelled here; a pending list request keeps
                // running.
                RxApiManager.getInstance().cancel(layTypeDisposable);
                layTypeDisposable = d;
                RxApiManager.getInstance().add(layTypeDisposable);
            }
        });
    }


}
