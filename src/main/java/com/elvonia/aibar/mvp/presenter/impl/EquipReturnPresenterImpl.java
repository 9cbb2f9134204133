/*
 * Sends a request through the model from EquimentReturnModelImpl.getInstance and turns the raw
 * response body into a SubmitCallBean for an ILeaderListView. load passes the params map and the
 * lifecycle provider to the model with an anonymous Observer. OnSuccess reads and parses the body,
 * then calls subSuccess, closeAPP or a toast depending on retCode. OnFail and OnCompleted close
 * the loading indicator, and the view is checked for null before every UI call.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.EquimentReturnModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.ILeaderListView;
import com.elvonia.aibar.utils.MyGson;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class EquipReturnPresenterImpl extends
		BasePresenter<ILeaderListView, LifecycleProvider> implements
		DefaultPresenter {

	private Context mcontext;
	private LifecycleProvider mLifecycleProvider;

	public EquipReturnPresenterImpl(ILeaderListView view,
			LifecycleProvider provider, Context mcontext) {
		super(view, provider);
		this.mLifecycleProvider = provider;
		this.mcontext = mcontext;
	}

	private Disposable disposable;
	private Default1Model workListModel = EquimentReturnModelImpl.getInstance();

	@Override
	public void load(HashMap<String, Object> params) {
		workListModel.load(params, mLifecycleProvider,
				new Observer<ResponseBody>() {
					@Override
					public void OnSuccess(ResponseBody responseBody) {
						SubmitCallBean beans = null;

						// If reading the body throws IOException, this empty default is kept and
						// parsing still runs on it.
						String responseDate = "";
						try {
							responseDate = responseBody.string();
							LogUtils.d("responseBody:" + responseDate);
						} catch (IOException e1) {
							e1.printStackTrace();
						}

						// Parsing is not inside any try, so an exception thrown here ends
						// OnSuccess before the view is reached.
						beans = MyGson.fromJson(mcontext, responseDate,
								SubmitCallBean.class);

						if (getView() == null) {
							return;
						}

						// A retCode of 0 goes to subSuccess. A null bean gets a fixed toast. Codes
						// 60 and 61 pass the server message to closeAPP, and any other code shows
						// that message as a toast.
						if (beans != null && beans.getRetCode() == 0) {
							getView().subSuccess(beans);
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
						// Passes the previously stored disposable to RxApiManager.cancel before
						// registering the new one, so the field names the latest request.
						RxApiManager.getInstance().cancel(disposable);
						disposable = d;
						RxApiManager.getInstance().add(disposable);
					}

				});
	}

	@Override
	public void cancleLoad() {
	}

}
