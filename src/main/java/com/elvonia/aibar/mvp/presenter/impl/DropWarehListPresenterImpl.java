/*
 * Loads an outbound list through DropWarehListModelImpl and shows it on an IDropWarehListView.
 * load gives the model the parameters, the lifecycle provider and an anonymous Observer. On
 * success the body is read as text and parsed into a CommReturnListInfo, with parse exceptions
 * caught so that a bad reply leaves the result null. The result then selects one of the list
 * display, a no-data toast, an error toast, closeAPP or the server message. OnFail and OnCompleted
 * close the loading indicator, and OnDisposable keeps only the newest subscription, registered
 * with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommReturnListInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.DropWarehListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * @ClassName DropWarehListPresenterImpl
 * @Description 出库列表
 */
public class DropWarehListPresenterImpl extends BasePresenter<IDropWarehListView, LifecycleProvider>
        implements DefaultPresenter {
    /**
     * Context passed to MyGson.fromJson when the list reply is parsed.
     */
    private Context mcontext;
    /**
     * Model instance from DropWarehListModelImpl.getInstance(), used by every load.
     */
    private Default1Model workListModel = DropWarehListModelImpl.getInstance();
    private LifecycleProvider mLifecycleProvider;
    /**
     * Subscription of the latest list request; OnDisposable replaces it.
     */
    private Disposable disposable;

    /**
     * The lifecycle provider is stored here as well because load forwards it to the model.
     */
    public DropWarehListPresenterImpl(IDropWarehListView mView, LifecycleProvider lifecycleProvider, Context context) {
        super(mView, lifecycleProvider);
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = context;
    }

    @Override
    public void cancleLoad() {

    }

    @Override
    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody o) {

                String responseStr = "";
                try {
                    // A read error is only printed, and the empty default string still goes to the
                    // parser.
                    responseStr = o.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Starts as null so that a parse exception, caught below, leaves it null and leads
                // to the data-error toast.
                CommReturnListInfo dropWarehListInfo = null;

                try {
                    // Wrapped in its own try block so that a parse exception is logged instead of
                    // ending the callback before the view is told.
                    dropWarehListInfo=MyGson.fromJson(mcontext,responseStr, CommReturnListInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }

                if (getView() != null) {
                    // Success needs both a parsed result and retCode 0; the null test comes first
                    // so getRetCode is never called on null.
                    if (dropWarehListInfo!=null&&dropWarehListInfo.getRetCode() == 0) {

                        // A successful reply whose list ToolUtil.isEmpty reports as empty shows a
                        // no-data toast instead of an empty list.
                        if (!ToolUtil.isEmpty(dropWarehListInfo.getList())){
                            getView().showList(dropWarehListInfo.getList());
                        }else{
                            getView().showToast("暂无数据");
                        }

                    } else if(dropWarehListInfo==null) {

                        getView().showToast("系统返回数据异常");

                    }else if (dropWarehListInfo.getRetCode()==60||dropWarehListInfo.getRetCode()==61){
                        // Codes 60 and 61 close the app with the server's retMessage.
                        getView().closeAPP(dropWarehListInfo.getRetMessage());
                    }else {
                        // Any other non-zero code shows the server's retMessage as a toast; for
                        // example retCode 5 displays its message and shows no list.
                        getView().showToast(dropWarehListInfo.getRetMessage());
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView() != null) {
                    // The failure message is shown and the indicator closed here, because the
                    // success path does not run after a failure.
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
                // The old subscription is cancelled before the new one is stored and registered,
                // so a repeated load keeps only the newer request in the field.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(disposable);
            }
        });
    }
}
