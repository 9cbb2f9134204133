/*
 * Sends four store and hotel requests through the shared RestaurantOrExpressModelImpl instance and
 * turns each JSON ResponseBody into a bean with MyGson before passing it to the view. Every
 * request gets an anonymous Observer whose OnSuccess parses the body and branches on retCode,
 * while OnFail and OnCompleted close the loading state. Each method keeps its own Disposable
 * field, so starting a method again cancels only its own earlier request through RxApiManager. All
 * callbacks check getView() first and drop the result when it returns null.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.BusinessStoreDetailBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.RestaurantOrExpressModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.RestaurantOrExpressView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * desc ：餐厅或旅店
 */
public class RestaurantOrExpressPresenterImpl extends BasePresenter<RestaurantOrExpressView, LifecycleProvider> {

  /**
   * Singleton from getInstance; all four request methods forward their params and the lifecycle
   * provider to it.
   */
  private RestaurantOrExpressModelImpl workListModel;
  private LifecycleProvider mLifecycleProvider;
  /**
   * Only used as the first argument to MyGson.fromJson when parsing responses.
   */
  private Context mContext;
  /**
   * Holds only the latest updateStore request. OnDisposable replaces it each time a new request
   * of that method starts. Each other method tracks its own request below.
   */
  private Disposable disposable;
  /**
   * Latest getStoreDetail request; replaced and registered in that method's OnDisposable.
   */
  private Disposable storeDetailDisposable;
  /**
   * Latest getStoreDetailOth request, kept apart from getStoreDetail so the two can run together
   * without cancelling each other.
   */
  private Disposable storeDetailOthDisposable;
  /**
   * Latest getHotelType request.
   */
  private Disposable hotelTypeDisposable;

  public RestaurantOrExpressPresenterImpl(RestaurantOrExpressView view, LifecycleProvider lifecycleProvider, Context context) {
    super(view, lifecycleProvider);
    workListModel = RestaurantOrExpressModelImpl.getInstance();
    this.mLifecycleProvider = lifecycleProvider;
    this.mContext = context;
  }

  /**
   * 更新酒店餐厅信息
   *
   * @param params 更新信息
   */
  public void updateStore(HashMap<String, Object> params) {

    workListModel.updateStore(params, mLifecycleProvider, new Observer<ResponseBody>() {
      @Override
      public void OnSuccess(ResponseBody body) {
        // Starts as null so that a failed body read falls into the null check below and shows the
        // fixed error message instead of reaching the retCode branch.
        EmptyBean entity = null;
        try {
          entity = MyGson.fromJson(mContext, body.string(), EmptyBean.class);
        } catch (IOException e) {
          e.printStackTrace();
        }
        // When getView() returns null the parsed result is dropped with no view call.
        if (getView() != null) {
          if (entity == null) {
            getView().showErrorMsg("系统返回数据异常");
            return;
          }

          // retCode 0 is the only success value; any other code, such as 1, shows the server's
          // retMessage instead.
          if (entity.getRetCode() == 0) {
            getView().updateSuccess();
          } else {
            getView().showErrorMsg(entity.getRetMessage());
          }
        }
      }

      @Override
      public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
        // OnSuccess never closes the loading state, so it is closed here on failure and in
        // OnCompleted.
        if (getView() != null) {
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
      public void OnDisposable(Disposable s) {
        // Hands the previously tracked request to RxApiManager.cancel, then stores and registers
        // the new one. Each method has its own field, so only an earlier request of the same
        // method is replaced. On the first request the field is still null.
        RxApiManager.getInstance().cancel(disposable);
        disposable = s;
        RxApiManager.getInstance().add(s);
      }
    });
  }

  /**
   * 获取酒店餐厅详情
   */
  public void getStoreDetail(HashMap<String, Object> params) {

    // Same flow as updateStore, but a zero retCode passes the whole BusinessStoreDetailBeans to
    // showStoreDetail.
    workListModel.getStoreDetail(params, mLifecycleProvider, new Observer<ResponseBody>() {
      @Override
      public void OnSuccess(ResponseBody body) {
        BusinessStoreDetailBeans entity = null;
        try {
          entity = MyGson.fromJson(mContext, body.string(), BusinessStoreDetailBeans.class);
        } catch (IOException e) {
          e.printStackTrace();
        }
        if (getView() != null) {
          if (entity == null) {
            getView().showErrorMsg("系统返回数据异常");
            return;
          }

          if (entity.getRetCode() == 0) {
            getView().showStoreDetail(entity);
          } else {
            getView().showErrorMsg(entity.getRetMessage());
          }
        }
      }

      @Override
      public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
        if (getView() != null) {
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
      public void OnDisposable(Disposable s) {
        // Replaces only the tracked getStoreDetail request, leaving a running getStoreDetailOth
        // request untouched.
        RxApiManager.getInstance().cancel(storeDetailDisposable);
        storeDetailDisposable = s;
        RxApiManager.getInstance().add(s);
      }
    });
  }

  /**
   * 获取店铺详情
   */

  public void getStoreDetailOth(HashMap<String, Object> params) {

    // Parses the same bean as getStoreDetail and reports through the same showStoreDetail call, so
    // the view cannot tell which of the two requests delivered a result; only the model method and
    // the tracked Disposable differ.
    workListModel.getStoreDetailOth(params,mLifecycleProvider,new Observer<ResponseBody>(){
      @Override
      public void OnSuccess(ResponseBody body) {
        BusinessStoreDetailBeans entity = null;
        try {
          entity = MyGson.fromJson(mContext, body.string(), BusinessStoreDetailBeans.class);
        } catch (IOException e) {
          e.printStackTrace();
        }
        if (getView() != null) {
          if (entity == null) {
            getView().showErrorMsg("系统返回数据异常");
            return;
          }

          if (entity.getRetCode() == 0) {
            getView().showStoreDetail(entity);
          } else {
            getView().showErrorMsg(entity.getRetMessage());
          }
        }
      }

      @Override
      public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
        if (getView() != null) {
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
      public void OnDisposable(Disposable s) {
        RxApiManager.getInstance().cancel(storeDetailOthDisposable);
        storeDetailOthDisposable = s;
        RxApiManager.getInstance().add(s);
      }
    });
  }

  /**
   * 获取酒店类型
   */
  public void getHotelType(HashMap<String, Object> hashMap) {

    // Unlike the other three methods, a non-zero retCode goes to getHotelTypeFailed rather than
    // showErrorMsg; a null bean still uses showErrorMsg.
    workListModel.getHotelType(hashMap,mLifecycleProvider,new Observer<ResponseBody>(){

      @Override
      public void OnSuccess(ResponseBody body) {
        HotelTypeBeans entity = null;
        try {
          entity = MyGson.fromJson(mContext, body.string(), HotelTypeBeans.class);
        } catch (IOException e) {
          e.printStackTrace();
        }
        if (getView() != null) {
          if (entity == null) {
            getView().showErrorMsg("系统返回数据异常");
            return;
          }

          if (entity.getRetCode() == 0) {
            getView().getHotelTypeSuccess(entity);
          } else {
            getView().getHotelTypeFailed(entity.getRetMessage());
          }
        }
      }

      @Override
      public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
        if (getView() != null) {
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
      public void OnDisposable(Disposable s) {
        // Cancels only an earlier getHotelType request; requests from the other methods keep
        // running.
        RxApiManager.getInstance().cancel(hotelTypeDisposable);
        hotelTypeDisposable = s;
        RxApiManager.getInstance().add(s);
      }

    });

  }
}
