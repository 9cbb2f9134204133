/*
 * Drives three requests of the model from EquipReturnSpModelImpl.getInstance for an
 * IEquipReturnSqView: a paged list (load), a robot withdrawal list, and an agree-or-refuse action.
 * Each method passes params and the lifecycle provider to the matching model method with its own
 * Observer. That Observer parses the body with MyGson into its own bean type and dispatches to the
 * view by retCode. All three observers share the disposable field, so starting one request passes
 * whichever request was registered before to RxApiManager.cancel. Loading is closed by OnFail or
 * OnCompleted, not in OnSuccess.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.EquipReturnListInfo;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipReturnSpModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipReturnSpPresenterImpl extends
		BasePresenter<IEquipReturnSqView, LifecycleProvider> {
	private Context mcontext;
	private LifecycleProvider mLifecycleProvider;

	public EquipReturnSpPresenterImpl(IEquipReturnSqView view,
			LifecycleProvider provider, Context mcontext) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = mcontext;
	}

	/**
	 * Shared by load, getRobotWithdrawalList and robotAgreeRefuse. It holds the disposable of the
	 * most recently subscribed request of this presenter.
	 */
	private Disposable disposable;
	private EquipReturnSpModelImpl workListModel = EquipReturnSpModelImpl
			.getInstance();

	public void load(HashMap<String, Object> params) {
		workListModel.load(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						// Reading, parsing and every view call share this try. Any exception,
						// including one thrown by the view, is only logged through LogUtils.e and
						// the user sees nothing.
						try {
							EquipReturnListInfo info = MyGson.fromJson(
									mcontext, responseBody.string(),
									EquipReturnListInfo.class);
							if (getView() == null) {
								return;
							}

							if (info != null && info.getRetCode() == 0) {
								// A success with an empty list shows a fixed toast instead of
								// calling showList. Otherwise the list and getTotalPageSize go to
								// the view together.
								if (!ToolUtil.isEmpty(info.getList())) {
									getView().showList(info.getList(),
											info.getTotalPageSize());
								} else {
									getView().showToast("暂无数据");
								}
							} else if (info == null) {
								getView().showToast("系统返回数据异常");
							} else if (info.getRetCode() == 60
									|| info.getRetCode() == 61) {
								getView().closeAPP(info.getRetMessage());
							} else {
								getView().showToast(info.getRetMessage());
							}
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
						if (getView() == null) {
							return;
						}
						// OnFail closes loading itself, since OnSuccess never does.
						getView().showToast(throwable.message);
						getView().closeLoading();
					}

					@Override
					public void OnCompleted() {
						if (getView() == null) {
							return;
						}
						getView().closeLoading();
					}

					@Override
					public void OnDisposable(Disposable d) {
						// Because the field is shared, a request started by another method of this
						// presenter is the one passed to cancel here.
						RxApiManager.getInstance().cancel(disposable);
						disposable = d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}

	public void getRobotWithdrawalList(HashMap<String, Object> params) {
		workListModel.getRobotWithdrawalList(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						try {
							RobotWithdrawalApproveBeans beans = MyGson
									.fromJson(mcontext,
											responseBody.string(),
											RobotWithdrawalApproveBeans.class);
							if (getView() == null) {
								return;
							}

							// Same dispatch as load, except that a retCode of 0 passes the whole
							// bean to showRobotWithdrawal without any emptiness check.
							if (beans != null && beans.getRetCode() == 0) {
								getView().showRobotWithdrawal(beans);
							} else if (beans == null) {
								getView().showToast("系统返回数据异常");
							} else if (beans.getRetCode() == 60
									|| beans.getRetCode() == 61) {
								getView().closeAPP(beans.getRetMessage());
							} else {
								getView().showToast(beans.getRetMessage());
							}
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
						if (getView() == null) {
							return;
						}
						getView().showToast(throwable.message);
						getView().closeLoading();
					}

					@Override
					public void OnCompleted() {
						if (getView() == null) {
							return;
						}
						getView().closeLoading();
					}

					@Override
					public void OnDisposable(Disposable d) {
						RxApiManager.getInstance().cancel(disposable);
						disposable = d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}

	public void robotAgreeRefuse(HashMap<String, Object> params) {
		workListModel.robotAgreeRefuse(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						try {
							EmptyBean beans = MyGson.fromJson(mcontext,
									responseBody.string(), EmptyBean.class);
							if (getView() == null) {
								return;
							}

							// Null is tested first here. A retCode of 0 reports success with the
							// server's retMessage through agreeRefuseSuccess.
							if (beans == null) {
								getView().showToast("系统返回数据异常");
							} else if (beans.getRetCode() == 0) {
								getView().agreeRefuseSuccess(
										beans.getRetMessage());
							} else if (beans.getRetCode() == 60
									|| beans.getRetCode() == 61) {
								getView().closeAPP(beans.getRetMessage());
							} else {
								getView().showToast(beans.getRetMessage());
							}
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

					}

					@Override
					public void OnFail(ExceptionHandle.ResponeThrowable throwable) {
						if (getView() == null) {
							return;
						}
						getView().showToast(throwable.message);
						getView().closeLoading();
					}

					@Override
					public void OnCompleted() {
						if (getView() == null) {
							return;
						}
						getView().closeLoading();
					}

					@Override
					public void OnDisposable(Disposable d) {
						RxApiManager.getInstance().cancel(disposable);
						disposable = d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}
}
