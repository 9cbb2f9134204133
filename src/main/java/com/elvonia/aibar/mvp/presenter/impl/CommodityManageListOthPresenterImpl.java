/*
 * Sends six kinds of commodity-management requests for another party through
 * CommodityManageListOthModelImpl and routes each JSON reply to the CommodityManageListView. Every
 * public method hands the model its request map, the lifecycle provider and an Observer. That
 * Observer parses the body with MyGson, calls a success method on the view when retCode is 0, and
 * otherwise shows an error. All six observers write the shared disposable field and register each
 * new request with RxApiManager, and five of them first cancel whatever request that field last
 * held.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.CommodityManageCommodityListBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.CommodityManageListOthModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.CommodityManageListView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 用来发送请求的P层
 */
public class CommodityManageListOthPresenterImpl extends BasePresenter<CommodityManageListView,LifecycleProvider> {
	/**
	 * Passed to every model call, besides being handed to the base class.
	 */
	private LifecycleProvider mLifecycleProvider;
	/**
	 * Only used as the first argument to MyGson.fromJson when replies are parsed.
	 */
	private Context mContext;
	/**
	 * Taken from the model's getInstance() when the presenter is built, so every method here goes
	 * through that one model object.
	 */
	private CommodityManageListOthModelImpl workListModel = CommodityManageListOthModelImpl.getInstance();
	/**
	 * Last request started by any method of this presenter; each OnDisposable overwrites it, and
	 * the next store list, shelf or specification request passes it to cancel first.
	 */
	private Disposable disposable;
	/**
	 * Holds the disposable of the most recent commodity list request only.
	 */
	private Disposable commodityListDisposable;

	/**
	 * The view and provider go to BasePresenter; the provider and context are also kept here for
	 * the model calls and JSON parsing.
	 */
	public CommodityManageListOthPresenterImpl(CommodityManageListView baseView, LifecycleProvider provider, Context context) {
		super(baseView, provider);
		this.mLifecycleProvider = provider;
		this.mContext = context;
	}


	//他人获取商品管理商品列表
	public void getCommondityManageCommondityListOth(HashMap<String, Object> requestBody){
		// Nothing is sent to the view before the reply arrives; showing a loading indicator is
		// left to the caller, while this observer only closes it.
		workListModel.getCommondityManageCommondityListOth(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				// The local variable has the same simple name as its type, so the reads below
				// resolve to the variable and the class literal is written fully qualified.
				CommodityManageCommodityListBeans CommodityManageCommodityListBeans = null;
				try {
					// If reading the body throws IOException, the trace is printed and the bean
					// stays null, which the view then sees as the parse failure message.
					CommodityManageCommodityListBeans = MyGson.fromJson(mContext, next.string(), com.elvonia.aibar.entity.CommodityManageCommodityListBeans.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				// With no view attached, the parsed result is dropped without any callback.
				if (getView() != null) {
					if (CommodityManageCommodityListBeans!=null){
						// A retCode of 0 means success; any other value shows the server's
						// retMessage, and loading is then closed only by OnCompleted.
						if (CommodityManageCommodityListBeans.getRetCode() == 0) {
							getView().showCommondityManageCommondityList(CommodityManageCommodityListBeans);
						} else {
							getView().showErrorMsg(CommodityManageCommodityListBeans.getRetMessage());
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				// Closing loading here as well as in OnCompleted means both ways a request can end
				// close it.
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				// Before the new request's disposable is stored, the earlier commodity list
				// request, if any, is passed to RxApiManager.cancel. Requests from the other
				// methods keep running, though only the latest one is tracked in the shared field.
				RxApiManager.getInstance().cancel(commodityListDisposable);
				commodityListDisposable = disposable;
				// Because the shared field is written too, a later store list, shelf or
				// specification request will cancel this list request if it is still running.
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



	//获取商品管理店铺列表
	public void getCommondityManageStoreList(HashMap<String, Object> requestBody){
		workListModel.getCommondityManageStoreList(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				AgentStoreListBeans bean = null;
				try {
					bean = MyGson.fromJson(mContext, next.string(), com.elvonia.aibar.entity.AgentStoreListBeans.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (bean!=null){
						if (bean.getRetCode() == 0) {
							getView().showCommondityManageStoreList(bean);
						} else {
							getView().showErrorMsg(bean.getRetMessage());
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				// Example: if upShelfOth is still running when this is called, its disposable sits
				// in the shared field and is passed to cancel before this store list request
				// replaces it.
				RxApiManager.getInstance().cancel(CommodityManageListOthPresenterImpl.this.disposable);
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



	//他人上架
	public void upShelfOth(HashMap<String, Object> requestBody){
		// Shelving requests report success to the view with no payload; EmptyBean is parsed only
		// to read retCode and retMessage.
		workListModel.upShelfOth(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				EmptyBean bean = null;
				try {
					bean = MyGson.fromJson(mContext, next.string(), com.elvonia.aibar.entity.EmptyBean.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (bean!=null){
						if (bean.getRetCode() == 0) {
							getView().upShelfSuccess();
						} else {
							getView().showErrorMsg(bean.getRetMessage());
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				// Starting a shelf request also cancels a store list or commodity list request
				// still held in the shared field.
				RxApiManager.getInstance().cancel(CommodityManageListOthPresenterImpl.this.disposable);
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



	//他人上下架单个商品
	public void onOffShelfCommOth(HashMap<String, Object> requestBody){
		// Same flow as upShelfOth, ending in onOffShelfCommSuccess when retCode is 0.
		workListModel.onOffShelfCommOth(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				EmptyBean bean = null;
				try {
					bean = MyGson.fromJson(mContext, next.string(), com.elvonia.aibar.entity.EmptyBean.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (bean!=null){
						if (bean.getRetCode() == 0) {
							getView().onOffShelfCommSuccess();
						} else {
							getView().showErrorMsg(bean.getRetMessage());
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				RxApiManager.getInstance().cancel(CommodityManageListOthPresenterImpl.this.disposable);
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



	//他人一键上下架所有商品
	public void onOffShelfAllCommOth(HashMap<String, Object> requestBody){
		// Same flow again, ending in onOffShelfAllCommSuccess; starting it cancels any single-item
		// shelf request still stored in the shared field.
		workListModel.onOffShelfAllCommOth(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				EmptyBean bean = null;
				try {
					bean = MyGson.fromJson(mContext, next.string(), com.elvonia.aibar.entity.EmptyBean.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (bean!=null){
						if (bean.getRetCode() == 0) {
							getView().onOffShelfAllCommSuccess();
						} else {
							getView().showErrorMsg(bean.getRetMessage());
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				RxApiManager.getInstance().cancel(CommodityManageListOthPresenterImpl.this.disposable);
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



	//他人获取规格列表
	public void getCommoditySpecifitionsListOth(HashMap<String, Object> requestBody){
		// CommodityClassificationBeans is imported directly and no local variable shares its name,
		// so the class literal below needs no qualification.
		workListModel.getCommoditySpecifitionsListOth(requestBody, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody next) {
				CommodityClassificationBeans beans = null;
				try {
					beans = MyGson.fromJson(mContext, next.string(), CommodityClassificationBeans.class);
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (getView() != null) {
					if (beans!=null){
						if (beans.getRetCode() == 0) {
							getView().showCommoditySpecifications(beans);
						}else {
							// Unlike the other methods, a nonzero retCode passes the whole bean to
							// the view instead of just its message, so the view decides what to
							// show.
							getView().showCommoditySpecificationsErr(beans);
						}
					}else {
						getView().showErrorMsg("数据解析失败");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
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
			public void OnDisposable(Disposable disposable) {
				// As the newest writer of the shared field, this request is cancelled by a
				// following store list, shelf or specification call, while a commodity list call
				// only replaces the field and leaves it running.
				RxApiManager.getInstance().cancel(CommodityManageListOthPresenterImpl.this.disposable);
				CommodityManageListOthPresenterImpl.this.disposable = disposable;
				RxApiManager.getInstance().add(disposable);
			}
		});
	}



}
