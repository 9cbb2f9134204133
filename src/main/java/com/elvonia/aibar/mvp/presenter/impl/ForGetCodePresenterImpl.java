/*
 * Requests a verification code and passes the outcome to an IForgetTradePassView. load sends the
 * parameters and lifecycle provider to the model with an Observer. OnSuccess parses the body into
 * a VerifiedInfoBean and picks a view call by return code. OnFail and OnCompleted close loading.
 * The disposable field carries the previous subscription so a new load cancels and replaces it.
 */
package com.elvonia.aibar.mvp.presenter.impl;

import android.content.Context;

import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.core.erro.ExceptionHandle;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.model.Default1Model;
import com.elvonia.aibar.mvp.model.callback.Observer;
import com.elvonia.aibar.mvp.model.impl.ForGetCodeModelImpl;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.MyGson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ForGetCodePresenterImpl extends BasePresenter<IForgetTradePassView, LifecycleProvider> implements DefaultPresenter {

	/**
	 * Comes from ForGetCodeModelImpl.getInstance(); only its load method is called here.
	 */
	private Default1Model workListModel;
	private Disposable disposable;
	private LifecycleProvider mLifecycleProvider;
	/**
	 * Used only as the context argument to MyGson.fromJson.
	 */
	private Context mcontext;

	public ForGetCodePresenterImpl(IForgetTradePassView view,
								   LifecycleProvider lifecycleProvider, Context context) {
		super(view, lifecycleProvider);
		this.workListModel = ForGetCodeModelImpl.getInstance();
		this.mLifecycleProvider = lifecycleProvider;
		this.mcontext = context;
	}

	@Override
	public void load(HashMap<String, Object> urlparams) {
		workListModel.load(urlparams, mLifecycleProvider, new Observer<ResponseBody>() {
			@Override
			public void OnSuccess(ResponseBody responseBody) {
				VerifiedInfoBean data = null;
				try {
					// Parsing sits inside the same try as the read, so when the read throws
					// IOException, parsing is skipped and data stays null.
					String backData = responseBody.string();
					data = MyGson.fromJson(mcontext, backData, VerifiedInfoBean.class);

				} catch (IOException e) {
					e.printStackTrace();
				}

				// Each view call waits until getView() is non-null, since the view may be gone
				// when the response arrives.
				if (getView() != null) {
					if (data != null) {
						// Example: code 0 calls showGetCode, 60 or 61 call closeAPP with
						// retMessage, and code 8 shows retMessage as a toast; a null bean gets a
						// fixed retry toast.
						if (data.getRetCode() == 0) {
							getView().showGetCode(data);
						} else if (data.getRetCode() == 60 || data.getRetCode() == 61) {
							getView().closeAPP(data.getRetMessage());
						} else {
							getView().showToast(data.getRetMessage());
						}
					} else {
						getView().showToast("系统返回数据异常，请重试");
					}
				}
			}

			@Override
			public void OnFail(ExceptionHandle.ResponeThrowable e) {
				if (getView() != null) {
					// OnSuccess never closes loading, so failure closes it here.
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
				// Cancels what the previous load stored before saving d, so only the latest
				// request stays registered; the field is null on the first call.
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
