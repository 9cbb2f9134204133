/*
 * Drives a scan screen with three requests on the model from ScanModelImpl.getInstance(). load
 * fetches a store management list, saveCode saves a user permission, and qrCodePerm grants access
 * to a user whose QR code was scanned. Each method builds its own Observer that reads the body,
 * parses it with MyGson and calls a view method chosen by retCode, reporting problems through
 * showErrorMsg. All three share the single disposable field, so starting any request hands the
 * previous request's handle, whichever method began it, to RxApiManager.cancel. The class does not
 * implement DefaultPresenter, so callers reach these methods through this class itself.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ScanModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.ScanView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ScanPresenterImpl extends BasePresenter<ScanView, LifecycleProvider> {

    private ScanModelImpl workListModel;
    /**
     * Shared by load, saveCode and qrCodePerm; whichever request reports its handle last
     * overwrites it.
     */
    private Disposable disposable;
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public ScanPresenterImpl(ScanView view, LifecycleProvider lifecycle, Context mContext) {
        super(view, lifecycle);
        workListModel = ScanModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mContext = mContext;
    }

    /**
     * The reply is parsed as StoreManagementListBeans. retCode 0 goes to showStoreManagementList,
     * and any other code shows the server message through showErrorMsg.
     */
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                StoreManagementListBeans bean = null;
                try {
                    // An IOException while reading the body leaves bean null, which ends in the
                    // fixed retry message below.
                    String string = response.string();
                    bean = MyGson.fromJson(mContext, string, StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().showStoreManagementList(bean);
                        } else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Network or parse failures show the exception's message and close loading,
                    // since OnSuccess does not run here.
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
                // A new list request cancels whatever handle is stored, even one started by
                // saveCode or qrCodePerm, before storing its own.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 保存用户权限
     */
    public void saveCode(HashMap<String, Object> map) {
        // The reply is parsed as an EmptyBean, and only its retCode and retMessage are read.
        workListModel.saveCode(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean bean = null;
                try {
                    String string = response.string();
                    bean = MyGson.fromJson(mContext, string, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // Success for this request is retCode 3, not 0 as in load and qrCodePerm;
                        // a reply with retCode 0 here goes to saveCodeErr with its message.
                        if (bean.getRetCode() == 3) {
                            getView().saveCodeSuccess(bean.getRetMessage());
                        } else {
                            getView().saveCodeErr(bean.getRetMessage());
                        }
                    } else {
                        // A body that could not be read still reaches the user, through
                        // showErrorMsg rather than saveCodeErr.
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failure goes through the general showErrorMsg, not saveCodeErr, and closes
                    // loading.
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
                // Saving a permission cancels the stored handle of any earlier request from this
                // presenter, including an unfinished load.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 其他用户扫描新用户二维码给予授权
     */
    public void qrCodePerm(HashMap<String, Object> map) {
        // The model's qrCodePerm receives the map, and its reply is again parsed as an EmptyBean.
        workListModel.qrCodePerm(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody response) {
                EmptyBean bean = null;
                try {
                    String string = response.string();
                    bean = MyGson.fromJson(mContext, string, EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (getView() != null) {
                    if (bean != null) {
                        // Here retCode 0 means the grant went through and goes to permOK; every
                        // other code, including 3, goes to permErr with the server message.
                        if (bean.getRetCode() == 0) {
                            getView().permOK(bean.getRetMessage());
                        } else {
                            getView().permErr(bean.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常，请重试");
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // As in the other two methods, a failed request shows the exception's message
                    // and closes loading.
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
                // Same handle swap as in load and saveCode, so a grant request replaces the handle
                // of whatever request ran before it.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
