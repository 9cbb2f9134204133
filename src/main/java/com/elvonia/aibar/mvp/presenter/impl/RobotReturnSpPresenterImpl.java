/*
 * Loads robot return details and posts agree or refuse decisions through the
 * RobotReturnSpModelImpl singleton, reporting to a RobotReturnSpDetailView. In both requests the
 * parsing and the view updates sit inside the try block, so the view is touched only if reading
 * the body did not throw first. Code 0 is success, 60 and 61 call closeAPP, and other codes show
 * retMessage as a toast. The list request catches only IOException, while the agree/refuse request
 * catches any Exception and shows the data-error toast.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RobotReturnSpBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RobotReturnSpModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RobotReturnSpDetailView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Presenter for robot return details and for the agree/refuse action. Each request keeps its own
 * disposable field.
 */
public class RobotReturnSpPresenterImpl extends BasePresenter<RobotReturnSpDetailView, LifecycleProvider> {
    private RobotReturnSpModelImpl workListModel = RobotReturnSpModelImpl.getInstance();
    private Disposable disposable;
    /**
     * Written only by robotAgreeRefuse's OnDisposable.
     */
    private Disposable agreeRefuseDisposable;
    private LifecycleProvider mLifecycleProvider;
    private Context mcontext;

    public RobotReturnSpPresenterImpl(RobotReturnSpDetailView view, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider=lifecycleProvider;
        this.mcontext=mcontext;
    }

    public void getRobotReturnList(HashMap<String, Object> params) {
        this.workListModel.getRobotReturnList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                RobotReturnSpBean robotReturnSpBean=null;
                try {
                    // If string() throws IOException, the view block is skipped and the catch only
                    // prints the stack trace, so no message is shown for that case.
                    robotReturnSpBean = MyGson.fromJson(mcontext, nordicBean.string(), RobotReturnSpBean.class);
                    if (getView() != null) {
                        // The null check and the success code are combined. A null
                        // robotReturnSpBean shows the data-error toast.
                        if(robotReturnSpBean!=null&&robotReturnSpBean.getRetCode()==0){
                            getView().showRobotReturnList(robotReturnSpBean);
                        }else if (robotReturnSpBean == null) {
                            getView().showToast("系统返回数据异常");
                        }else {
                            // Reached only with a non-null bean and a non-zero code. For example,
                            // retCode 60 calls closeAPP, and retCode 3 shows retMessage as a
                            // toast.
                            if (robotReturnSpBean.getRetCode() == 60 || robotReturnSpBean.getRetCode() == 61) {
                                getView().closeAPP(robotReturnSpBean.getRetMessage());
                            } else {
                                getView().showToast(robotReturnSpBean.getRetMessage());
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure closes loading here, and completion closes it in OnCompleted.
                    // OnSuccess leaves it open.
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
                // Hands the earlier list request's disposable to RxApiManager.cancel, then stores
                // and registers the new one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 同意拒绝
     */
    public void robotAgreeRefuse(HashMap<String, Object> params) {
        // The catch covers Exception, so anything thrown while parsing or while calling the view
        // is logged through LogUtils and shown as a toast rather than propagated.
        this.workListModel.robotAgreeRefuse(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                EmptyBean emptyBean=null;
                try {
                  emptyBean = MyGson.fromJson(mcontext, nordicBean.string(), EmptyBean.class);
                        if (getView() != null) {
                            // No null check precedes this. A null emptyBean throws here and lands
                            // in the catch below, which shows the data-error toast.
                            if(emptyBean.getRetCode()==0){
                               // On success the view receives the server's retMessage rather than
                               // a fixed text.
                               getView().agreeRefuseSuccess(emptyBean.getRetMessage());
                            }else {
                                if (emptyBean.getRetCode() == 60 || emptyBean.getRetCode() == 61) {
                                    getView().closeAPP(emptyBean.getRetMessage());
                                } else {
                                    getView().showToast(emptyBean.getRetMessage());
                                }
                            }
                        }
                } catch (Exception e) {
                   // Logs the exception text before the toast, for example a NullPointerException
                   // from a null bean.
                   LogUtils.e(e.toString());
                   if (getView() != null) {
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
                // Replaces only the previous agree/refuse request's disposable, leaving any list
                // request's disposable in its own field.
                RxApiManager.getInstance().cancel(agreeRefuseDisposable);
                agreeRefuseDisposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
