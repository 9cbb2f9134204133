/*
 * Requests a goods list through StockStoreListModelImpl for a MyStockView, as this presenter's
 * implementation of DefaultPresenter's load. The Observer reads the body and parses it into
 * BillDetailListBeans. Failures reach the view through showErrorMsg, failure and completion close
 * loading, and OnDisposable tracks the latest request with RxApiManager.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BillDetailListBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.StockStoreListModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.MyStockView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class StockGoodsListPresenterImpl extends BasePresenter<MyStockView,LifecycleProvider>
        implements DefaultPresenter {
    private StockStoreListModelImpl workListModel;
    private Context mContext;
    private Disposable disposable;
    private LifecycleProvider mLifecycleProvider;
    public StockGoodsListPresenterImpl(MyStockView myStockView, LifecycleProvider lifecycleProvider, Context context) {
        super(myStockView, lifecycleProvider);
        // The model is held as the concrete StockStoreListModelImpl because getGoodsList is called
        // on it directly.
        workListModel = StockStoreListModelImpl.getInstance();
        mLifecycleProvider = lifecycleProvider;
        mContext = context;
    }






    @Override
    public void load(HashMap<String, Object> params) {
        // load delegates to the model's getGoodsList rather than to a generic load, and passes the
        // caller's params unchanged.
        workListModel.getGoodsList(params, mLifecycleProvider, new Observer<ResponseBody>() {
            @Override
            public void OnSuccess(ResponseBody responseBody) {
                BillDetailListBeans storeManagementListBean = null;
                try {
                    // If reading throws IOException, the stack trace is printed and
                    // storeManagementListBeans stays null.
                    final String str = responseBody.string();
                    storeManagementListBean = MyGson.fromJson(mContext, str, BillDetailListBeans.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void OnFail(ExceptionHandle.ResponeThrowable e) {
                if (getView()!=null) {
                    // Errors appear through showErrorMsg here rather than as a toast, and loading
                    // is closed in the same step.
                    getView().showErrorMsg(e.message);
                    getView().closeLoading();
                }
            }

            @Override
            public void OnCompleted() {
                if (getView()!=null) {
                    getView().closeLoading();
                }
            }

            @Override
            public void OnDisposable(Disposable d) {
                // The previous Disposable goes to RxApiManager.cancel, and then the new one is
                // stored and registered.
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
