/*
 * Loads message settings for a MessageSettingView. load hands the parameter map and the lifecycle
 * provider to the model from MessageSettingImpl.getInstance(), along with an anonymous Observer
 * that turns the reply into view calls. On success the raw ResponseBody is read as text, parsed
 * with MyGson into a MessageSettingBean and routed by its retCode. Failure and completion both
 * close the loading indicator. The subscription passed back through OnDisposable is stored in the
 * disposable field and registered with RxApiManager, replacing the one tracked before it.
 */
package com.elvonia.aibar.mvp.presenter;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.MessageSettingBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.MessageSettingImpl;
import com.elvonia.aibar.mvp.view.MessageSettingView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class MessageSettingPresenterImpl extends BasePresenter<MessageSettingView, LifecycleProvider> implements DefaultPresenter {


    private LifecycleProvider mLifecycleProvider;
    /**
     * 上下文 Contxt 对象
     */
    private Context mcontext;
    private Disposable disposable;
    private Default1Model workListModel;

    public MessageSettingPresenterImpl(MessageSettingView view, LifecycleProvider lifecycleProvider, Context contextt) {
        super(view, lifecycleProvider);
        workListModel = MessageSettingImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = contextt;

    }


    public void load(HashMap<String, Object> params) {
        workListModel.load(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody t) {
                // Starts as an empty string, so parsing still runs on this value if reading the
                // body throws IOException.
                String responseBody = "";
                try {
                    responseBody = t.string();
                    LogUtils.d("responseBody:" + responseBody);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MessageSettingBean items = MyGson.fromJson(mcontext, responseBody, MessageSettingBean.class);

                // getView() may return null, so every view call is guarded and the parsed result
                // is then dropped.
                if (getView() != null) {
                    // Example: retCode 0 goes to showAddPlatform, 60 or 61 passes retMessage to
                    // closeAPP, any other code such as 5 shows retMessage as a toast, and a null
                    // bean gets the fixed error toast.
                    if (items != null && items.getRetCode() == 0) {

                        getView().showAddPlatform(items);

                    } else {
                        if (items == null) {
                            getView().showToast("系统返回数据异常");
                        } else if (items.getRetCode() == 60 || items.getRetCode() == 61) {
                            getView().closeAPP(items.getRetMessage());
                        } else {
                            getView().showToast(items.getRetMessage());
                        }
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
                // The subscription stored earlier, null on the first call, is passed to
                // RxApiManager.cancel before the new one is stored and registered, so a repeated
                // load replaces the tracked request.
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
