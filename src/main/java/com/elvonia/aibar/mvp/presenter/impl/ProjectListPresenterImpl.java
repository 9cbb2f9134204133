/*
 * Loads a list through the EquipLocationModelImpl instance and switches the IProjectListView
 * between its list and alternative layouts. OnSuccess parses the body into an EquipComBean. Code 0
 * with a non-empty getPmsEquipmentlist shows the list with its item count as a string. Code 0 with
 * an empty list and code 2 both select layout 1. A null result shows a fixed data-error toast, 60
 * or 61 close the app, and other codes toast the server message. A network failure selects layout
 * 2, so an empty result and a failed request reach the view as different layout numbers.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipLocationModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IProjectListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ProjectListPresenterImpl extends BasePresenter<IProjectListView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Taken from EquipLocationModelImpl.getInstance rather than created per presenter.
     */
    private Default1Model workListModel = EquipLocationModelImpl.getInstance();
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;
    private Disposable disposable;

    public ProjectListPresenterImpl(IProjectListView view, LifecycleProvider provider, Context context) {
        super(view, provider);
        mLifecycleProvider = provider;
        mcontext = context;
    }

    @Override
    public void load(HashMap<String, Object> maps) {

        workListModel.load(maps, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody result) {
                // The body is not logged here; on a read failure it stays empty and is still
                // parsed.
                String json = "";
                try {
                    json = result.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EquipComBean mEquipComBean = MyGson.fromJson(mcontext,json, EquipComBean.class);
                if (getView() != null) {
                    if (mEquipComBean != null && mEquipComBean.getRetCode() == 0) {
                        if (!ToolUtil.isEmpty(mEquipComBean.getPmsEquipmentlist())) {
                            // The count is turned into a String by concatenation; for example,
                            // three items give showList(list, "3").
                            getView().showList(mEquipComBean.getPmsEquipmentlist(), mEquipComBean.getPmsEquipmentlist().size() + "");
                        } else {
                            getView().showlayout(1);
                        }
                    } else if (mEquipComBean == null) {
                        getView().showToast("系统返回数据异常");
                    } else {
                        // Code 2 is treated like an empty successful result and shows the same
                        // layout 1.
                        if (mEquipComBean.getRetCode() == 2) {
                            getView().showlayout(1);
                        } else if (mEquipComBean.getRetCode() == 60 || mEquipComBean.getRetCode() == 61) {
                            getView().closeAPP(mEquipComBean.getRetMessage());
                        } else {
                            getView().showToast(mEquipComBean.getRetMessage());
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable ex) {
                if (getView() != null) {
                    // Failures pick layout 2 instead of toasting the error message.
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
                // The previous subscription goes to RxApiManager.cancel before the new one is
                // stored and registered.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);

            }
        });
    }

    @Override
    public void cancleLoad() {
    }
}
