/*
 * Loads equipment and robot lists plus query conditions for IEquipCKYKListView through the model
 * from EquiCKYKListModelImpl.getInstance(). getRobotList, load and load1 each pass the caller's
 * map and lifecycle provider to the model method of the same name and parse the reply with MyGson
 * into RobotListBean, EquipListBean or QryConditionBean. Empty results lead to showlayout(1),
 * while a failed equipment-list request leads to showlayout(2). getRobotList and load share one
 * disposable field and load1 tracks its own, so starting a list request never hands the pending
 * conditions request to cancel, and the reverse.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipListBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquiCKYKListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IEquipCKYKListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * The type EquiCKYKList presenter.
 */
public class EquiCKYKListPresenterImpl extends BasePresenter<IEquipCKYKListView, LifecycleProvider> {
    private EquiCKYKListModelImpl workListModel = EquiCKYKListModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;
    /**
     * Handle used only by load1, kept apart from disposable so condition requests and list
     * requests are cancelled independently.
     */
    private Disposable conditionDisposable;

    /**
     * 设备
     *
     * @param iView
     * @param maView
     * @param context
     */
    public EquiCKYKListPresenterImpl(IEquipCKYKListView iView, LifecycleProvider maView, Context context) {
        super(iView, maView);
        mLifecycleProvider = maView;
        mcontext = context;
    }

    /**
     * Fetches the robot list; a successful reply with robots goes to showRobotList with the whole
     * bean, not just the list.
     */
    public void getRobotList(HashMap<String, Object> map) {
        workListModel.getRobotList(map, mLifecycleProvider,
                new Observer<ResponseBody>() {
                    @Override
                    public void OnSuccess(ResponseBody responseBody) {
                        RobotListBean info = null;
                        try {
                            String content = responseBody.string();
                            info = MyGson.fromJson(mcontext, content, RobotListBean.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (getView() != null) {
                            if (info != null) {
                                if (info.getRetCode() == 0) {
                                    // When ToolUtil.isEmpty reports the robot list empty, the view
                                    // switches to layout 1 instead of receiving an empty list.
                                    if (!ToolUtil.isEmpty(info.getPrList())) {
                                        getView().showRobotList(info);
                                    } else {
                                        getView().showlayout(1);
                                    }
                                } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                    getView().closeAPP(info.getRetMessage());
                                } else {
                                    getView().showToast(info.getRetMessage());
                                }
                            } else {
                                // Shown when the body could not be read or parsing returned null.
                                getView().showToast("系统返回数据异常");
                            }
                        }
                    }

                    @Override
                    public void OnFail(ExceptionHandle.ResponeThrowable error) {
                        if (getView() != null) {
                            // Shows the throwable's own message field as a toast, unlike load,
                            // which switches to layout 2 without a toast.
                            getView().showToast(error.message);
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
                        // getRobotList and load share this field. Starting either one of
                        // them passes the previous request's disposable to cancel.
                        RxApiManager.getInstance().cancel(disposable);
                        disposable = d;
                        RxApiManager.getInstance().add(d);
                    }
                });
    }

    /**
     * Fetches one page of equipment; the view receives the list and total page size, layout 1 for
     * no data, or layout 2 on transport failure.
     */
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider,
            new Observer<ResponseBody>() {
                @Override
                public void OnSuccess(ResponseBody responseBody) {
                    // Starts as an empty string because parsing happens outside the try, so the
                    // parse below still runs with this value when reading the body failed.
                    String content = "";
                    try {
                        content = responseBody.string();
                        LogUtils.d("responseBody:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    EquipListBean info = MyGson.fromJson(mcontext, content, EquipListBean.class);

                    if (getView() != null) {
                        if (info != null) {
                            // showHB gets the transfer permission before the return code is
                            // checked, so it is updated even for error replies such as 60 or 61.
                            getView().showHB(info.getTransferPerm());

                            if (info.getRetCode() == 0) {
                                if (!ToolUtil.isEmpty(info.getPmsEquipmentList())) {
                                    // The total page size travels with the list so the view
                                    // receives both from the same reply.
                                    getView().showList(info.getPmsEquipmentList(), info.getTotalPageSize());
                                } else {
                                    getView().showlayout(1);
                                }
                            } else if (info.getRetCode() == 2) {
                                getView().showlayout(1);
                            } else if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                getView().closeAPP(info.getRetMessage());
                            } else {
                                getView().showToast(info.getRetMessage());
                            }
                        } else {
                            getView().showToast("系统返回数据异常");
                        }
                    }
                }

                @Override
                public void OnFail(ExceptionHandle.ResponeThrowable error) {
                    if (getView() != null) {
                        // A failed equipment request switches the view to layout 2 rather than
                        // showing the error message.
                        getView().showlayout(2);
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
     * Fetches the query conditions; only a non-null bean with code 0 reaches showInfo.
     */
    public void load1(HashMap<String, Object> map) {
        workListModel.load1(map, mLifecycleProvider,
            new Observer<ResponseBody>() {
                @Override
                public void OnSuccess(ResponseBody responseBody) {
                    QryConditionBean info = null;
                    try {
                        String content = responseBody.string();
                        info = MyGson.fromJson(mcontext, content, QryConditionBean.class);
                        LogUtils.d("responseBody:" + content);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        // Success needs both a parsed bean and code 0; the else branch then
                        // separates a missing bean from a server error code.
                        if (info != null && info.getRetCode() == 0) {
                            getView().showInfo(info);
                        } else {
                            if (info == null) {
                                getView().showToast("系统返回数据异常");
                            } else {
                                if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                    getView().closeAPP(info.getRetMessage());
                                } else {
                                    getView().showToast(info.getRetMessage());
                                }
                            }
                        }
                    }
                }

                @Override
                public void OnFail(ExceptionHandle.ResponeThrowable error) {
                    if (getView() != null) {
                        getView().showToast(error.message);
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
                    // Cancels and replaces only the conditions handle, leaving any list request
                    // started by load or getRobotList tracked as before.
                    RxApiManager.getInstance().cancel(conditionDisposable);
                    conditionDisposable = d;
                    RxApiManager.getInstance().add(d);
                }
            });
    }
}
