/*
 * Fetches the robot list through the RobotListServicesModelImpl singleton and reports it to a
 * RobotListView. The raw body is parsed with MyGson. Whenever a bean results, its transfer
 * permission goes to showHB before retCode is examined. Code 0 shows the list, 60 or 61 call
 * closeAPP, and other codes call showErrorMsg.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RobotListServicesModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RobotListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RobotListImpl extends BasePresenter<RobotListView, LifecycleProvider> {
    private RobotListServicesModelImpl workListModel = RobotListServicesModelImpl.getInstance();
    /**
     * There is only one request here, so this holds the disposable of the latest getRobotList
     * call. A new call hands the previous one to RxApiManager.cancel.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    public RobotListImpl(RobotListView view, LifecycleProvider lifecycleProvider, Context mContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider=lifecycleProvider;
        this.mContext=mContext;
    }


    public void getRobotList(HashMap<String, Object> params) {
        this.workListModel.getRobotList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                RobotListBean robotListBean=null;
                try {
                    robotListBean = MyGson.fromJson(mContext, nordicBean.string(), RobotListBean.class);
                } catch (IOException e) {
                    // A read failure leaves robotListBean null, which shows the data-error message
                    // and skips showHB.
                    e.printStackTrace();

                }
                if (getView() != null) {
                    if(robotListBean!=null) {
                        // Called before the retCode check, so the view receives the transfer
                        // permission even when the response carries an error code such as 60.
                        getView().showHB(robotListBean.getTransferPerm());
                        if(robotListBean.getRetCode()==0){
                            getView().showRobotList(robotListBean);
                        }else {
                            if (robotListBean.getRetCode() == 60 || robotListBean.getRetCode() == 61) {
                                getView().closeAPP(robotListBean.getRetMessage());
                            } else {
                                getView().showErrorMsg(robotListBean.getRetMessage());
                            }
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // OnSuccess does not close loading, so completion is where the loading state
                    // ends after a response.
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
