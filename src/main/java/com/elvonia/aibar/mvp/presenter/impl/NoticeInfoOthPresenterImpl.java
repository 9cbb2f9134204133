/*
 * Saves notice info through NoticeInfoOthModelImpl and reports the outcome to a NoticeInfoView.
 * saveNoticeInfoOth passes the params and the lifecycle provider to the model, with an anonymous
 * Observer. That Observer parses the reply into an EmptyBean, of which only retCode and retMessage
 * are read. A retCode of 0 calls saveNoticeInfoSuccess, while any other code, or a body that
 * cannot be read, goes to showErrorMsg. The disposable field carries the latest request's
 * subscription from one call to the next.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.NoticeInfoOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.NoticeInfoView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class NoticeInfoOthPresenterImpl extends BasePresenter<NoticeInfoView, LifecycleProvider> {

    /**
     * Taken from NoticeInfoOthModelImpl.getInstance() and typed as the concrete class, because
     * saveNoticeInfoOth is called on it directly.
     */
    private NoticeInfoOthModelImpl workListModel;
    private Disposable disposable;
    private Context mContext;
    private LifecycleProvider mLifecycleProvider;

    public NoticeInfoOthPresenterImpl(NoticeInfoView noticeInfoView,LifecycleProvider lifecycle,Context mContext) {
        super(noticeInfoView, lifecycle);
        workListModel = NoticeInfoOthModelImpl.getInstance();
        this.mLifecycleProvider = lifecycle;
        this.mContext = mContext;
    }

    /**
     * Params are forwarded unchanged; this presenter adds no keys of its own.
     */
    public void saveNoticeInfoOth(HashMap<String, Object> params){
        workListModel.saveNoticeInfoOth(params, mLifecycleProvider, new Observer<ResponseBody>() {


            @Override
            public void OnSuccess(ResponseBody responseBody) {
                EmptyBean bean;
                // Reading and parsing happen in one expression. Only an IOException from reading
                // is caught, and it leaves bean null so the generic data-error message is shown.
                try {
                    bean = MyGson.fromJson(mContext,responseBody.string(), EmptyBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (getView() != null) {
                    if(bean != null){
                        // Only retCode 0 counts as saved. For example, a retCode of 1 passes
                        // retMessage to showErrorMsg and never calls saveNoticeInfoSuccess.
                        if(bean.getRetCode() == 0){
                            getView().saveNoticeInfoSuccess();
                        }else {
                            getView().showErrorMsg(bean.getRetMessage());
                        }
                    }else {
                        getView().showErrorMsg("系统返回数据异常");
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
                if (getView() != null) {
                    // Failures close the loading indicator as well as showing the message, because
                    // OnSuccess does not close it.
                    getView().showErrorMsg(throwable.message);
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
                // Cancels the earlier request's subscription before storing and registering the
                // new one, so the field always holds the latest request.
                RxApiManager.getInstance().cancel(disposable);
                disposable = d;
                RxApiManager.getInstance().add(d);
            }
        });

    }

}
