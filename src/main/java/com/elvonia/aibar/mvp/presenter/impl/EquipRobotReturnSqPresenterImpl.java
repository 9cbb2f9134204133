/*
 * Fetches return applications for an IEquipReturnSqView through the model from
 * EquipRobotReturnSqModelImpl.getInstance, from two sources. load parses EquipReturnListInfo and
 * getRobotApplyList parses MyRobotApplyListBeans. getRobotApplyList converts each entry into a
 * PmsEquipmentReturn, so both paths end at the same showList call. Both observers share the
 * disposable field, and each new subscription passes the previous one to RxApiManager.cancel.
 * Loading is closed by OnFail or OnCompleted, with a null-view check before each UI call.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.EquipReturnListInfo;
import com.elvonia.aibar.entity.MyRobotApplyListBeans;
import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquipRobotReturnSqModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class EquipRobotReturnSqPresenterImpl extends
		BasePresenter<IEquipReturnSqView, LifecycleProvider> {

	private Context mcontext;
	private LifecycleProvider mLifecycleProvider;

	public EquipRobotReturnSqPresenterImpl(IEquipReturnSqView view,
			LifecycleProvider provider, Context mcontext) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = mcontext;
	}

	/**
	 * Shared by load and getRobotApplyList, so a request from one method is passed to cancel when
	 * the other subscribes.
	 */
	private Disposable disposable;
	private EquipRobotReturnSqModelImpl workListModel = EquipRobotReturnSqModelImpl
			.getInstance();

	public void load(HashMap<String, Object> params) {
		workListModel.load(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						// One try covers both reading and parsing. Either failure is logged and
						// leaves info null, which then leads to the fixed toast for a bad
						// response.
						EquipReturnListInfo info = null;
						try {
							info = MyGson.fromJson(mcontext,
									responseBody.string(),
									EquipReturnListInfo.class);
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

						if (getView() == null) {
							return;
						}

						// Outcome by retCode: 0 with items calls showList with getTotalPageSize,
						// and 0 without items shows a fixed toast. Codes 60 or 61 go to closeAPP,
						// and anything else shows the server message.
						if (info != null && info.getRetCode() == 0) {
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

	public void getRobotApplyList(HashMap<String, Object> params) {
		workListModel.getRobotApplyList(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						MyRobotApplyListBeans beans = null;
						try {
							beans = MyGson.fromJson(mcontext,
									responseBody.string(),
									MyRobotApplyListBeans.class);
						} catch (Exception e) {
							LogUtils.e(e.toString());
						}

						if (getView() == null) {
							return;
						}

						// Same branches as load, but the count passed to showList is
						// getPerListCount instead of a total page size.
						if (beans != null && beans.getRetCode() == 0) {
							if (!ToolUtil.isEmpty(beans.getPerList())) {
								// Copies nine fields of each PerListBean into a new
								// PmsEquipmentReturn. For example, a perList of three entries
								// yields a returnList of three items, sent with getPerListCount as
								// the second argument.
								List<PmsEquipmentReturn> returnList = new ArrayList<>();
								for (int i = 0; i < beans.getPerList().size(); i++) {
									PmsEquipmentReturn returns = new PmsEquipmentReturn();
									MyRobotApplyListBeans.PerListBean listBean = beans
											.getPerList().get(i);
									returns.setCreatetime(listBean
											.getCreatetime());
									returns.setStatus(listBean.getStatus());
									returns.setHeadPortrait(listBean
											.getHeadPortrait());
									returns.setAgentName(listBean
											.getAgentName());
									returns.setLeaderName(listBean
											.getLeaderName());
									returns.setMobilePhone(listBean
											.getMobilePhone());
									returns.setCode(listBean.getCode());
									returns.setReason(listBean.getReason());
									returns.setTotal(listBean.getTotal());

									returnList.add(returns);
								}
								getView().showList(returnList,
										beans.getPerListCount());
							} else {
								getView().showToast("暂无数据");
							}
						} else if (beans == null) {
							getView().showToast("系统返回数据异常");
						} else if (beans.getRetCode() == 60
								|| beans.getRetCode() == 61) {
							getView().closeAPP(beans.getRetMessage());
						} else {
							getView().showToast(beans.getRetMessage());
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
						// Passes the stored disposable to cancel before replacing and registering
						// the new one.
						RxApiManager.getInstance().cancel(disposable);
						disposable = d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}
}
