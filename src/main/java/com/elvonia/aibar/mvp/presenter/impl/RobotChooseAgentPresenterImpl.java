/*
 * Sends four kinds of request through the shared RobotChooseAgentModelImpl: the store list, the
 * lower-level list, goods out of stock and the robot transfer. The results go to a
 * RobotChooseAgentView. Each call passes the caller's params map and the lifecycle provider to the
 * model, along with an Observer. That Observer reads the raw ResponseBody, parses it with MyGson
 * into a bean and routes on retCode. Loading is closed in OnFail and OnCompleted, never in
 * OnSuccess. All four requests write to a single disposable field, so whichever request started
 * last is the one the presenter holds.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RobotChooseAgentModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RobotChooseAgentView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RobotChooseAgentPresenterImpl extends BasePresenter<RobotChooseAgentView, LifecycleProvider> {
    /**
     * The model is a singleton fetched once per presenter, and every request below goes through
     * it.
     */
    private RobotChooseAgentModelImpl workListModel = RobotChooseAgentModelImpl.getInstance();
    /**
     * Holds the disposable of the most recently started request of any of the four kinds, because
     * each OnDisposable in this class writes to this same field.
     */
    private Disposable disposable;
    /**
     * A separate copy of the provider given to super, passed to every model call.
     */
    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    public RobotChooseAgentPresenterImpl(RobotChooseAgentView view, LifecycleProvider lifecycleProvider,Context mContext) {
        super(view, lifecycleProvider);
        this.mLifecycleProvider=lifecycleProvider;
        this.mContext=mContext;
    }

    /**
     * 请求门店列表数据
     */
    public void getLowerLevelStoreList(HashMap<String, Object> params) {
        // Fetches the store list. A retCode of 0 hands the whole parsed bean to
        // showLowerLevelStoreList, and any other code shows the server's retMessage as an error.
        this.workListModel.getStoreList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                LowerLevelStoreListBeans customerBeans = null;
                try {
                    // string() reads the whole body. An IOException leaves customerBeans null, and
                    // the flow then falls through to the data-error message below.
                    customerBeans = MyGson.fromJson(mContext, nordicBean.string(), LowerLevelStoreListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The view can be detached by the time the response arrives, so every view call is
                // guarded by this check.
                if (getView() != null) {
                    if(customerBeans!=null){
                        if(customerBeans.getRetCode()==0){
                            getView().showLowerLevelStoreList(customerBeans);
                        }else{
                            getView().showErrorMsg(customerBeans.getRetMessage());
                        }
                    }else {
                        // Reached when reading the body failed or parsing produced null.
                        getView().showErrorMsg("系统返回数据异常");
                    }

                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Network or conversion failures reported by the model show their message and
                    // also close loading, since OnSuccess never does.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView() != null) {
                    // OnSuccess does not close loading, so the loading state ends here after a
                    // response.
                    getView().closeLoading();

                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Hands the earlier request's disposable to RxApiManager.cancel, then stores and
                // registers the new one. On the very first request the field is still null.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 请求人员列表数据
     */
    public void getLowerLevelList(HashMap<String, Object> params) {
        // Same flow as the store list, except that a non-zero retCode shows the empty page rather
        // than the server message.
        this.workListModel.getLowerLevelList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                LowerLevelListBeans customerBeans = null;
                try {
                    customerBeans = MyGson.fromJson(mContext, nordicBean.string(), LowerLevelListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if(customerBeans!=null){
                        if(customerBeans.getRetCode()==0){
                            getView().showLowerLevelList(customerBeans);
                        }else{
                            // For example, retCode 2 reaches here and the view shows its empty
                            // page with no message.
                            getView().showEmptyPage();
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

    /**
     * Posts the out-of-stock action. Only the bean's code and message are read: retCode 0 shows
     * retMessage as a toast, and any other code shows it as an error.
     */
    public void goodsOutStock(HashMap<String, Object> params) {
        this.workListModel.goodsOutStock(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                EmptyBean customerBeans = null;
                try {
                    customerBeans = MyGson.fromJson(mContext, nordicBean.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if(customerBeans!=null){
                        if(customerBeans.getRetCode()==0){
                            getView().showToast(customerBeans.getRetMessage());
                        }else{
                            getView().showErrorMsg(customerBeans.getRetMessage());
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

    /**
     * Handled exactly like goodsOutStock. Because it shares the disposable field, starting a
     * transfer also replaces the disposable of any list request still in flight.
     */
    public void transferRobot(HashMap<String, Object> params) {
        this.workListModel.transferRobot(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody nordicBean) {
                EmptyBean customerBeans = null;
                try {
                    customerBeans = MyGson.fromJson(mContext, nordicBean.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if(customerBeans!=null){
                        if(customerBeans.getRetCode()==0){
                            getView().showToast(customerBeans.getRetMessage());
                        }else{
                            getView().showErrorMsg(customerBeans.getRetMessage());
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
