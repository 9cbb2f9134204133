/*
 * Loads a list of equipment or commodities for the IZYGoodsListView screen. load hands the request
 * map to the model from ZYGoodsListModelImpl.getInstance(), and an Observer parses the response
 * body into CommodityListInfo. A retCode of 0 with a non-empty list shows that list and its total
 * page count. Other outcomes show a toast, except codes 60 and 61, which ask the view to close the
 * app. The disposable field keeps the latest subscription between calls, so each new one takes the
 * previous one's place in RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommodityListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ZYGoodsListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IZYGoodsListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ZYGoodsListPresenterImpl extends BasePresenter<IZYGoodsListView, LifecycleProvider> implements DefaultPresenter {
    /**
     * Model fetched once in the constructor through getInstance(); every load goes through it.
     */
    private Default1Model workListModel;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Latest subscription handed over by OnDisposable; null until the first request subscribes.
     */
    private Disposable disposable;
    private Context mcontext;

    public ZYGoodsListPresenterImpl(IZYGoodsListView workListview, LifecycleProvider mLifecycleProvider, Context mcontext) {
        super(workListview, mLifecycleProvider);
        workListModel = ZYGoodsListModelImpl.getInstance();
        this.mLifecycleProvider = mLifecycleProvider;
        this.mcontext = mcontext;
    }
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                // Stays empty if reading the body throws, so MyGson receives an empty string; a
                // null or failed parse then leads to the data-error toast below.
                String json = "";
                try {
                    json = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                CommodityListInfo info = null;
                try {
                    info = MyGson.fromJson(mcontext, json, CommodityListInfo.class);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }

                // Skips all UI work when no view is attached, so a response that arrives after
                // detachment is dropped.
                if (getView() != null) {
                    if (info == null || info.getRetCode() != 0) {
                        if (info == null) {
                            getView().showToast("系统返回数据异常");
                        } else {
                            // Codes 60 and 61 close the app with the server message; any other
                            // non-zero code, such as 5, only shows that message as a toast.
                            if (info.getRetCode() == 60 || info.getRetCode() == 61) {
                                getView().closeAPP(info.getRetMessage());
                            } else {
                                getView().showToast(info.getRetMessage());
                            }
                        }
                    } else {

                        // With retCode 0, an empty equipment list gives a no-data toast instead of
                        // an empty list.
                        if(!ToolUtil.isEmpty(info.getPmsEquipmentList())){
                            getView().showList(info.getPmsEquipmentList(),info.getTotalPageSize());
                        }else {
                            getView().showToast("暂无数据");
                        }
                    }
                }

            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    getView().showToast(e.message);
                    // Failure hides the loading indicator itself; the success path leaves that to
                    // OnCompleted.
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
                // The previously stored subscription goes to RxApiManager before the new one is
                // recorded and added, so the field and the manager entry follow the most recent
                // request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });
    }

    @Override
    public void cancleLoad() {

    }
}
