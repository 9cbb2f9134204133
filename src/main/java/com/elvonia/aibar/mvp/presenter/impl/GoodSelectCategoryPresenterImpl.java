/*
 * Loads a category list through the model from GoodsSelectCategoryModelImpl.getInstance() and
 * hands it to an IZYGoodsListView. load passes the map and the lifecycle provider to the model
 * with an Observer. OnSuccess reads the body and parses it into a CommCategoryInfo in two separate
 * try blocks. A code of 0 with a non-empty list shows the categories, 0 with an empty list gives a
 * no-data toast, a null bean gives a data-error toast, 60 or 61 closes the app, and other codes
 * toast the server message. OnFail and OnCompleted dismiss loading, and OnDisposable swaps the
 * tracked subscription.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.CommCategoryInfo;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.GoodsSelectCategoryModelImpl;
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

public class GoodSelectCategoryPresenterImpl extends BasePresenter<IZYGoodsListView,LifecycleProvider> implements DefaultPresenter {

    /**
     * Model obtained in the constructor; load delegates to it.
     */
    private Default1Model workListModel;
    /**
     * The last subscription from OnDisposable, cancelled when a newer one arrives.
     */
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    /**
     * Context handed to MyGson.fromJson.
     */
    private Context mcontext;

    public GoodSelectCategoryPresenterImpl(IZYGoodsListView vi, LifecycleProvider lifecycle ,Context context) {
        super(vi, lifecycle);
        this.mLifecycleProvider =lifecycle;
        this.mcontext = context;
        workListModel = GoodsSelectCategoryModelImpl.getInstance();
    }

    @Override
    public void load(HashMap<String, Object> map) {
        workListModel.load(map, mLifecycleProvider, new Observer<ResponseBody>() {

            @Override
            public void OnSuccess(ResponseBody responseBody) {

                // Stays empty if the read throws, and that text is still parsed in the next block.
                String result="";
                try {
                    result=responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                CommCategoryInfo response=null;
                // A separate try block, so an exception of any type during parsing is logged and
                // leaves response null, which leads to the data-error toast instead of escaping
                // the callback.
                try{
                    response = MyGson.fromJson(mcontext,result, CommCategoryInfo.class);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                // 当数据不为空时获取数据并显示
                if (getView()!=null){
                    if (response!=null && response.getRetCode() == 0) {
                        // Even with retCode 0, the list reaches showCategoryList only when
                        // ToolUtil.isEmpty reports it non-empty; otherwise the user sees the
                        // no-data toast.
                        if (!ToolUtil.isEmpty(response.getCommCategory())){
                            getView().showCategoryList(response.getCommCategory());
                        }else {
                            getView().showToast("暂无数据");
                        }
                    } else {
                        if (response == null){
                            getView().showToast("系统返回数据异常");
                        } else{
                            // retCode 60/61 tells the client to close the app
                            if (response.getRetCode() == 60||response.getRetCode() == 61){
                                getView().closeAPP(response.getRetMessage());
                            }else {
                                getView().showToast(response.getRetMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                // Guarded; shows the handled exception's message and dismisses loading, since
                // OnSuccess never dismisses it.
                if (getView()!=null){
                    getView().showToast(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null){
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // Cancels the earlier tracked subscription, then stores and registers this one, so
                // the newest load replaces the older one in the tracking.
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
