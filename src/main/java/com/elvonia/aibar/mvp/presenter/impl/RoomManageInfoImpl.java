/*
 * Backs the room-number management view with seven requests that read or change room numbers,
 * including fetching a QR code, the room-number structure and the lay types. Each public method
 * passes its map and the stored lifecycle provider to the RoomManageInfoServicesModelImpl model,
 * with an observer that reads the response body and parses it with MyGson into the bean for that
 * request. The observer then branches on the return code: 0 forwards the bean or a success signal
 * to the view, 60 or 61 calls closeAPP with the server message, and any other code shows that
 * message in a toast. OnFail and OnCompleted both close the loading indicator, and OnDisposable
 * registers the running call with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.QRCodeBean;
import com.elvonia.aibar.entity.RoomNumberInfoBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RoomManageInfoServicesModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RoomManageInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class RoomManageInfoImpl extends BasePresenter<RoomManageInfoView, LifecycleProvider> {
    /**
     * One field is shared by six of the requests; the structure request keeps its own. Starting any
     * of the six hands whatever of them is in flight to cancel, even when it is a different request.
     */
    private Disposable disposable;
    private Disposable roomNumberInfoDisposable;

    private LifecycleProvider mLifecycleProvider;
    private Context mContext;

    /**
     * Held as the concrete model type; each request method below calls a different method on it,
     * always with the same lifecycle provider.
     */
    private RoomManageInfoServicesModelImpl workListModel = RoomManageInfoServicesModelImpl.getInstance();

    public RoomManageInfoImpl(RoomManageInfoView baseView, LifecycleProvider lifecycleProvider, Context context) {
        super(baseView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mContext = context;
    }

    /**
     * 获取二维码
     */
    public void getQRCode(HashMap<String, Object> map) {
        // The caller's map is passed through untouched, together with the lifecycle provider
        // stored by the constructor.
        workListModel.getQRCode(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                QRCodeBean bean = null;
                // Reading and parsing share one try block, so if reading the body throws, bean
                // stays null and the view gets the generic data-error toast below instead of an
                // exception.
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), QRCodeBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Every outcome is skipped when getView() returns null. On success the whole
                // QRCodeBean goes to the view, not a single field of it.
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().getQRCode(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        getView().showToast("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                // The failure branch closes the loading indicator itself; the success branch
                // leaves that to OnCompleted.
                if (getView() != null) {
                    getView().showToast(throwable.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                // OnCompleted only closes the loading indicator and shows nothing, so any
                // user-visible result comes from OnSuccess or OnFail.
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Uses the same class-wide field as every other request here except the structure
                // request, so this call displaces any earlier such request from this presenter.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 添加房号信息
     */
    public void saveRoomNumber(HashMap<String, Object> map) {
        // Save, delete, update and unbind all parse into EmptyBean; only its return code and
        // message are read.
        workListModel.saveRoomNumber(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // A successful save reports saveSuccess without passing any data from
                            // the response.
                            getView().saveSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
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
                // Example: getQRCode followed quickly by saveRoomNumber. The save's OnDisposable
                // hands the QR-code call's disposable to cancel and keeps its own in the shared
                // field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 删除房号信息
     */
    public void deleteRoomNumber(HashMap<String, Object> map) {
        // Same flow as saveRoomNumber, differing only in the model method called and the success
        // callback.
        workListModel.deleteRoomNumber(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        // Successful deletion is reported through updateSuccess, the same view
                        // callback that updateRoomNumber uses.
                        if (bean.getRetCode() == 0) {
                            getView().updateSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 获取房号结构
     */
    public void getRoomNumberInfo(HashMap<String, Object> map) {
        // The structure request passes its map to the model exactly as the others do; only its
        // disposable handling differs.
        workListModel.getRoomNumberInfo(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                RoomNumberInfoBean bean = null;
                try {
                    // An IOException while reading leaves bean null, which ends in the generic
                    // data-error toast.
                    bean = MyGson.fromJson(mContext, responseBody.string(), RoomNumberInfoBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // The whole RoomNumberInfoBean is handed to showRoomNumberInfo, so the
                            // view does the unpacking.
                            getView().showRoomNumberInfo(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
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
                // Kept in its own field, so starting this request cancels only an earlier
                // structure request from this presenter.
                RxApiManager.getInstance().cancel(roomNumberInfoDisposable);
                roomNumberInfoDisposable = d;
                RxApiManager.getInstance().add(roomNumberInfoDisposable);
            }
        });
    }

    /**
     * 解绑房号
     */
    public void unBindRoomNumber(HashMap<String, Object> map) {
        // Unbinding uses the same EmptyBean flow as save, delete and update.
        workListModel.unBindRoomNumber(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            // On code 0 the view receives only the unBindSuccess signal. Nothing
                            // from the body beyond the code is used.
                            getView().unBindSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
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
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }

    /**
     * 修改房号
     */
    public void updateRoomNumber(HashMap<String, Object> map) {
        // Same EmptyBean flow as save and delete; success is signalled through updateSuccess.
        workListModel.updateRoomNumber(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean = null;
                try {
                    bean = MyGson.fromJson(mContext, responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (bean != null) {
                        if (bean.getRetCode() == 0) {
                            getView().updateSuccess();
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
                            getView().showToast(bean.getRetMessage());
                        }
                    } else {
                        // Reached when reading or parsing the body produced no bean.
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
        // RoomManageListImpl has a getLayType of the same shape. Here it uses the shared
        // disposable, so it can cancel, or be cancelled by, a pending save, delete, update, unbind
        // or QR-code request.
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
                            // The whole LayTypeBean goes to showLayType.
                            getView().showLayType(bean);
                        } else if (bean.getRetCode() == 60 || bean.getRetCode() == 61) {
                            getView().closeAPP(bean.getRetMessage());
                        } else {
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
                // Registering with RxApiManager after the cancel keeps at most one of the
                // shared-field requests tracked by this presenter at a time.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }


}
