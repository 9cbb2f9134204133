/*
 * Loads goods for stocking and the list of chain stores through the shared InGoodModelImpl
 * instance and reports to an InGoodView. load picks one of two response formats from the "type"
 * entry of the request map. Type 2 parses a robot purchase list and copies each entry into a
 * GoodsInBean. Every other type parses a GoodOrderInfoBean directly. getStoreList fetches
 * StoreManagementListBeans and reports failures through showErrorMsg, whereas load uses toasts.
 * Both methods store their subscription in the one disposable field, so starting either cancels
 * whichever request was tracked before.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.GoodOrderInfoBean;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.entity.PurchaseRobotBeans;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.InGoodModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.InGoodView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class InGoodPresenterImpl extends BasePresenter<InGoodView, LifecycleProvider> {

    private InGoodModelImpl workListModel;
    /**
     * Shared by load and getStoreList; whichever call subscribes last replaces and cancels the
     * other's subscription.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context given to MyGson.fromJson.
     */
    private Context mcontext;

    public InGoodPresenterImpl(InGoodView loadView, LifecycleProvider provider, Context context) {
        super(loadView, provider);
        workListModel = InGoodModelImpl.getInstance();
        mLifecycleProvider = provider;
        mcontext = context;
    }

    /**
     * The map must hold an Integer under "type". It is read before the request so the callback can
     * pick the response format.
     */
    public void load(HashMap<String, Object> map) {
        // Unboxed into an int and captured by the Observer below.
        int type = (int) map.get("type");
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // type 2 returns a robot purchase list, which is mapped onto goods entries
                if (type == 2) {
                    GoodOrderInfoBean goodOrderInfoBean = new GoodOrderInfoBean();
                    // Built only when the return code is 0; it collects the converted purchase
                    // entries.
                    List<GoodsInBean> pmsCommList = new ArrayList<>();
                    PurchaseRobotBeans data = null;
                    try {
                        // A read error leaves data null, which leads to the fixed error toast.
                        data = MyGson.fromJson(mcontext, responseBody.string(), PurchaseRobotBeans.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        if (data == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (data.getRetCode() == 0) {
                            // Each purchase entry becomes one GoodsInBean. The entry id fills both
                            // id and commodityId, and type is fixed to "3".
                            for (int i = 0; i < data.getPrmList().size(); i++) {
                                PurchaseRobotBeans.PrmListBean prmListBean = data.getPrmList().get(i);
                                GoodsInBean goodsInBean = new GoodsInBean();
                                goodsInBean.setId(prmListBean.getId());
                                goodsInBean.setCommodityId(prmListBean.getId());
                                goodsInBean.setCommodityName(prmListBean.getCommodityName());
                                goodsInBean.setIntroduce(prmListBean.getIntroduce());
                                goodsInBean.setThumbnail(prmListBean.getThumbnail());
                                goodsInBean.setCustomPrice(prmListBean.getCustomPrice());
                                goodsInBean.setType("3");
                                pmsCommList.add(goodsInBean);
                            }
                            // Copies code, message and count into the wrapper, but only the
                            // converted list reaches the view.
                            goodOrderInfoBean.setRetCode(data.getRetCode());
                            goodOrderInfoBean.setRetMessage(data.getRetMessage());
                            // The total comes from getPrmListCount, not from the size of the
                            // converted list.
                            goodOrderInfoBean.setTotalSize(data.getPrmListCount());
                            goodOrderInfoBean.setPmsCommList(pmsCommList);
                            // Three purchase entries give three goods shown; zero entries show the
                            // server's retMessage as a toast.
                            if (!ToolUtil.isEmpty(goodOrderInfoBean.getPmsCommList())) {
                                getView().showInfo(goodOrderInfoBean.getPmsCommList());
                            } else {
                                getView().showToast(data.getRetMessage());
                            }
                        } else if (data.getRetCode() == 60 || data.getRetCode() == 61) {
                            getView().closeAPP(data.getRetMessage());
                        } else {
                            getView().showToast(data.getRetMessage());
                        }
                    }
                } else {

                    GoodOrderInfoBean data = null;
                    try {
                        // Every type other than 2 reads the body as a GoodOrderInfoBean with no
                        // conversion.
                        data = MyGson.fromJson(mcontext, responseBody.string(), GoodOrderInfoBean.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (getView() != null) {
                        // Success is tested before null, so the null check below only sees parse
                        // or read failures.
                        if (data != null && data.getRetCode() == 0) {
                            if (!ToolUtil.isEmpty(data.getPmsCommList())) {
                                getView().showInfo(data.getPmsCommList());
                            } else {
                                // Success with an empty goods list still toasts the server message
                                // rather than showing an empty list.
                                getView().showToast(data.getRetMessage());
                            }
                        } else if (data == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (data.getRetCode() == 60 || data.getRetCode() == 61) {
                            getView().closeAPP(data.getRetMessage());
                        } else {
                            getView().showToast(data.getRetMessage());
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Failures are shown as a toast and loading is closed, since OnCompleted will
                    // not run for this request.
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
                // Cancels the previously tracked request, which may belong to getStoreList, before
                // storing this one.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    /**
     * 连锁门店
     */
    public void getStoreList(HashMap<String, Object> map) {
        // Store list results go through showStoreManagementList or showErrorMsg; there is no
        // close-app handling here.
        workListModel.getStoreList(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {

                StoreManagementListBeans storeManagementListBeans = null;
                try {
                    // A read failure keeps the bean null and leads to the fixed error message.
                    storeManagementListBeans = MyGson.fromJson(mcontext, responseBody.string(), StoreManagementListBeans.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    if (storeManagementListBeans != null) {
                        // Only code 0 shows the list; any other code shows retMessage.
                        if (storeManagementListBeans.getRetCode() == 0) {
                            getView().showStoreManagementList(storeManagementListBeans);
                        } else {
                            getView().showErrorMsg(storeManagementListBeans.getRetMessage());
                        }
                    } else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // Shows the handled exception's message and closes loading directly.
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
                // Also replaces the shared field, so calling this while load is in flight cancels
                // the load.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }
}
