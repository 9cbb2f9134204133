/*
 * Loads the home screen's data through the shared home page model and merges the list of raw
 * response bodies it returns into one HomePageBean for the view. load hands the model an observer
 * whose OnSuccess parses body 0 as a HomePayBean and body 1 as a VersionUpResponseBean. OnFail and
 * OnCompleted both close the view's loading state. OnDisposable keeps only the latest subscription
 * registered with RxApiManager. Every view call is guarded by getView() != null, so results that
 * arrive after the view is detached are dropped.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.HomePageBean;
import com.elvonia.aibar.entity.HomePayBean;
import com.elvonia.aibar.entity.VersionUpResponseBean;
import com.elvonia.aibar.mvp.model.DefaultModel;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.HomePageModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IHomePageView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class HomePagePresenterImpl extends BasePresenter<IHomePageView, LifecycleProvider> implements DefaultPresenter {

    /**
     * Model singleton fetched in the constructor; its load call delivers the list of bodies that
     * OnSuccess consumes.
     */
    private DefaultModel workListModel;
    /**
     * Subscription from the most recent load. OnDisposable cancels it before storing the next one,
     * so this presenter keeps only its newest request registered with RxApiManager.
     */
    private Disposable disposable;
    private Context mcontext;
    private LifecycleProvider mLifecycleProvider;


    public HomePagePresenterImpl(IHomePageView baseView, LifecycleProvider lifecycleProvider, Context mcontext) {
        super(baseView, lifecycleProvider);
        workListModel = HomePageModelImpl.getInstance();
        this.mLifecycleProvider = lifecycleProvider;
        this.mcontext = mcontext;
    }


    /**
     * param map 请求网络参数
     */
    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<List<ResponseBody>>() {

            @Override
            public void OnSuccess(List<ResponseBody> responeBody) {
                // Filled in across the loop and handed to the view at the end, even when one or
                // both parts are still null after a read or parse failure.
                HomePageBean homePageBean = new HomePageBean();
                LogUtils.e("homePageBean"+responeBody.size());
                // Only positions 0 and 1 are interpreted; any further bodies are passed over
                // without being read.
                for (int i = 0; i < responeBody.size(); i++) {
                    ResponseBody data = responeBody.get(i);
                    // Starts empty so that a failed read still hands the parser a string rather
                    // than null.
                    String respone ="";
                    if (data != null){
                        if (i==0){
                            try {
                                // OkHttp's string() reads the whole body and closes it, so each
                                // body can be consumed only once.
                                respone = data.string();
                                LogUtils.e("homepage==="+i);
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                            HomePayBean homepayBean = null;
                            try {
                                homepayBean = MyGson.fromJson(mcontext,respone,HomePayBean.class);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            if (homepayBean != null) {
                                // A return code of 60 or 61 ends the whole load: the view is asked
                                // to close the app with the server message, and getSucceed is
                                // never reached.
                                if (homepayBean.getRetCode() == 60 || homepayBean.getRetCode() == 61) {
                                    if (getView() != null) {
                                        getView().closeAPP(homepayBean.getRetMessage());
                                    }
                                    // Bodies after the current one have not been read yet, so they
                                    // are closed before returning. For example, with two bodies
                                    // whose first code is 61, body 1 is closed and never parsed.
                                    for (int j = i + 1; j < responeBody.size(); j++) {
                                        if (responeBody.get(j) != null) responeBody.get(j).close();
                                    }
                                    return;
                                }
                            }
                            // Reached for any other code, and also when parsing failed and
                            // homepayBean is still null.
                            homePageBean.setHomePayBean(homepayBean);

                        }else if (i ==1){
                            try {
                                respone = data.string();
                                LogUtils.e("homepage==="+i);
                            }catch (IOException e){
                                e.printStackTrace();
                            }
                            VersionUpResponseBean versionUpResponseBean = null;
                            try {
                                versionUpResponseBean = MyGson.fromJson(mcontext,respone,VersionUpResponseBean.class);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if (versionUpResponseBean != null) {
                                // Runs the same 60/61 check on the version response. This is the
                                // last interpreted index, so no later bodies are closed before
                                // returning.
                                if (versionUpResponseBean.getRetCode() == 60 || versionUpResponseBean.getRetCode() == 61) {
                                    if (getView() != null) {
                                        getView().closeAPP(versionUpResponseBean.getRetMessage());
                                    }
                                    return;
                                }
                            }
                            homePageBean.setVersionUpResponseBean(versionUpResponseBean);
                        }

                    }else {
                        // A null body only produces a toast. The loop carries on, and the matching
                        // field of homePageBean stays unset.
                        if (getView() != null) {
                            getView().showToast("系统返回数据异常");
                        }
                    }

                }



                // Delivered once after the loop, unless a 60 or 61 code returned early.
                if (getView() != null) {
                    getView().getSucceed(homePageBean);
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // On failure, the view shows the throwable's own message and closes loading
                // itself, as OnCompleted does on the normal path.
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
                // Cancels the previous subscription before storing and registering the new one, so
                // repeated load calls leave one tracked request.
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
