/*
 * Loads and updates robot info through the RobotInfoServicesModelImpl singleton and relays results
 * to a RobotListinfoView. Both requests parse the raw body with MyGson and treat retCode 0 as
 * success. Codes 60 and 61 call closeAPP with the server message, and any other code is shown as a
 * toast. Unlike the robot-choose presenter, errors here go through showToast rather than
 * showErrorMsg. The two requests share one disposable field, so starting one replaces the other's.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RobotListinfoBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RobotInfoServicesModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RobotListinfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RobotInfoImpl extends BasePresenter<RobotListinfoView, LifecycleProvider> {
    private RobotInfoServicesModelImpl workListModel = RobotInfoServicesModelImpl.getInstance();
    /**
     * Written by both OnDisposable callbacks, so it tracks whichever of the two requests started
     * last.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    public RobotInfoImpl(RobotListinfoView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        this.mContext=mContext;
        this.mLifecycleProvider=lifecycleProvider;

    }

    /**
     * Fetches robot info. On retCode 0 the whole parsed bean goes to showRobotListInfo.
     */
    public void getRobotInfo(HashMap<String, Object> params) {
        this.workListModel.getRobotInfo(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                RobotListinfoBean robotListinfoBean=null;
                try {
                    robotListinfoBean = MyGson.fromJson(mContext, nordicBean.string(), RobotListinfoBean.class);
                } catch (IOException e) {
                    // A read failure leaves robotListinfoBean null, which leads to the data-error
                    // toast below.
                    e.printStackTrace();

                }
                if (getView() != null) {
                    if(robotListinfoBean!=null) {
                        if(robotListinfoBean.getRetCode()==0){
                            getView().showRobotListInfo(robotListinfoBean);
                        }else {
                            // Only the exact codes 60 and 61 go to closeAPP. For example, retCode
                            // 61 closes the app with retMessage, while retCode 5 only shows
                            // retMessage as a toast.
                            if (robotListinfoBean.getRetCode() == 60 || robotListinfoBean.getRetCode() == 61) {
                                getView().closeAPP(robotListinfoBean.getRetMessage());
                            } else {
                                getView().showToast(robotListinfoBean.getRetMessage());
                            }
                        }
                    }else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Loading is closed on failure here and on completion below, but not in
                    // OnSuccess.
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
                // Passes the previous disposable to RxApiManager.cancel before storing and
                // registering the new one. The field is null before the first request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * Saves robot info. The response carries nothing beyond code and message, so success just
     * calls updateSuccess with no payload.
     */
    public void updateRobotInfo(HashMap<String, Object> params) {
        this.workListModel.updateRobotInfo(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                EmptyBean emptyBean=null;
                try {
                     emptyBean = MyGson.fromJson(mContext, nordicBean.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();

                }

                if (getView() != null) {
                    if(emptyBean!=null) {
                        if(emptyBean.getRetCode()==0){
                            getView().updateSuccess();
                        }else {
                            // Same routing as getRobotInfo: codes 60 and 61 close the app, and
                            // other non-zero codes are toasted.
                            if (emptyBean.getRetCode() == 60 || emptyBean.getRetCode() == 61) {
                                getView().closeAPP(emptyBean.getRetMessage());
                            } else {
                                getView().showToast(emptyBean.getRetMessage());
                            }
                        }
                    }else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }


}
