/*
 * Runs the order payment screen, which offers three routes: account balance with a pay password,
 * Alipay, and WeChat Pay. initBundleData reads the amount, order number and order id from the
 * launching intent. initData then wires the three click targets, requests the balance through
 * mPresener and creates the other three presenters. The balance route runs through getData,
 * showInfo(PmsOrderItemBean), showPop, showPayPassDialog and getSuccess. The Alipay route runs
 * through setAlipayServicePresenter, getAlipaySuccess, payV2 and mHandler, while the WeChat route
 * runs through getWXPayInfo, showWXInfo and wxpay, with results read in onActivityResult.
 */
package com.elvonia.aibar.ui.goodinout;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.AlipayServiceBean;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.entity.Submit2Bean;
import com.elvonia.aibar.entity.SubmitBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.WXPayBean;
import com.elvonia.aibar.mvp.presenter.impl.AlipayServicePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ChooseZFPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.Deposit2PresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.ChooseZFView;
import com.elvonia.aibar.mvp.view.IDepositInfoView;
import com.elvonia.aibar.mvp.view.IOrderDetailView;
import com.elvonia.aibar.ui.order.NewInOrderDetailsActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.pay.AuthResult;
import com.elvonia.aibar.utils.pay.PayResult;
import com.elvonia.aibar.utils.tools.AlertDialogUtils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the view interfaces so that each presenter can deliver its results to this same
 * activity; the WaitingDialog dismiss listener is the empty onDismiss.
 */
public class ChooseZFActivity extends BaseActivity<ChooseZFPresenterImpl> implements
		ChooseZFView,
		IDepositInfoView,
        IOrderDetailView,
        WaitingDialog.onMyDismissListener {


	/**
	 * Sent with every request: balance, order detail, Alipay, WeChat and password payment.
	 */
	private String orderNumber;
	/**
	 * Amount to pay as text. It comes from the intent, falls back to "0.00" in initData and is
	 * replaced by the offer price in showInfo(PmsOrderItemBean); Double.parseDouble reads it, so
	 * non-numeric text throws NumberFormatException.
	 */
	private String fkje;
	/**
	 * Amount confirmation dialog, built once in showPop and shown again on later calls.
	 */
	private Dialog dialog1;
	private String orderId;
	private int txType;
	@BindView(R.id.zfb_tv)
	TextView zfb_tv;
	@BindView(R.id.zfbzh_tv)
	TextView zfbzh_tv;
	@BindView(R.id.name_tv)
	TextView name_tv;
	@BindView(R.id.name)
	TextView name;
	@BindView(R.id.weixin_tv)
	TextView weixin_tv;
	@BindView(R.id.weixinzh_tv)
	TextView weixinzh_tv;

	@BindView(R.id.next_btn)
	Button next_btn;
	@BindView(R.id.head_layout)
	LinearLayout head_layout;
	@BindView(R.id.ye_layout)
	LinearLayout ye_layout;
	@BindView(R.id.ye_sum_tv)
	TextView ye_sum_tv;
	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;
	@BindView(R.id.toolbar_cicle)
	ImageView toolbar_cicle;
	@BindView(R.id.weixin_layout)
	LinearLayout weixin_layout;
	private int type = 0;
	/**
	 * Pay password dialog; showPayPassDialog replaces it with a new instance on each call.
	 */
	private PayPassDialog dialog;
	/**
	 * Formatted balance set by showInfo(AlipayBean) when retCode is 1. Until then it is null, and
	 * the balance check in showInfo(PmsOrderItemBean) reports insufficient funds.
	 */
	private String currentBalance;
	/**
	 * Signed order string from getAlipaySuccess, read by payV2 and by its worker thread.
	 */
	private String orderString;
    private OrderDetailPresenterImpl orderDetailPresenter;
    private AlipayServicePresenterImpl alipayServicePresenter;
    private Deposit2PresenterImpl depositInfoPresenter;

    @Override
	protected ChooseZFPresenterImpl initPresener() {
		return new ChooseZFPresenterImpl(this, this,mContext);
	}
//初始化布局
	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choose_zf);
	}
//初始化工具栏标题
	@Override
	protected void initToolBar(TextView toolbarTitle) {
		toolbarTitle.setText("选择支付方式");
	}

	@Override
	public void initViews() {
		// Closing through this icon still reports RESULT_OK to the caller.
		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setResult(RESULT_OK);
				finish();
			}
		});
		toolbar_cicle.setVisibility(View.GONE);

	}

	@Override
	public void initData() {
		// Ensures the click handler below always has a parseable value; "0.00" makes the Alipay
		// route refuse and ask for balance payment.
		if(StringUtils.isEmpty(fkje)){
			fkje="0.00";
		}

		head_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Alipay is offered only for an amount above zero. For example, "12.50" sends the
				// request, while "0.00" shows the toast.
				if(!StringUtils.isEmpty(fkje)&&!(Double.parseDouble(fkje)<=0)){
					setAlipayServicePresenter();
				}else{
					ToastUtil.showToast(mContext,"请选择余额支付");
				}

			}
		});
		ye_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getData();
			}
		});
		weixin_layout.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				getWXPayInfo();
			}
		});

		// Loading dialog stays up until closeLoading runs after the balance response.
		WaitingDialog.createLoadingDialog(this);
		HashMap<String, Object> map = new HashMap<>();
		map.put("agentID", SPUtils.getData("userId", ""));

		mPresener.load(map);

        // These presenters are created after the listeners above, which is fine because clicks run
        // only after initData returns.
        orderDetailPresenter = new OrderDetailPresenterImpl(this, this,mContext);
        depositInfoPresenter = new Deposit2PresenterImpl(this, this,mContext);
        alipayServicePresenter = new AlipayServicePresenterImpl(this,this,mContext);

	}

    /**
     * First Alipay step: asks the server for the order string, which arrives in getAlipaySuccess
     * and then goes to payV2.
     */
    private void setAlipayServicePresenter() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", (String) SPUtils.getData("userId", ""));
        params.put("orderNumber", orderNumber);
        params.put("orderId", orderId);
        alipayServicePresenter.load(params);
	}

	@Override
	protected void initBundleData() {
		Intent intent = getIntent();
		// Any extra can be null; only fkje gets a default, in initData.
		fkje = intent.getStringExtra("fkje");
		orderNumber = intent.getStringExtra("orderNumber");
		orderId = intent.getStringExtra("orderId");
	}

	/**
	 * 获取付款金额
	 */
	private void getData() {
        // Dismissing the loading dialog cancels the pending order detail request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                orderDetailPresenter.cancleLoad();
            }
        });
		HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", (String) SPUtils.getData("userId", ""));
		params.put("orderNumber", orderNumber);
		params.put("orderId", orderId);
        // The reply lands in showInfo(PmsOrderItemBean), which checks the price against the
        // balance.
        orderDetailPresenter.load(params);
	}
	/**
	 * 获取微信支付信息
	 */
	private void getWXPayInfo() {
		// No loading dialog is shown for this route; the reply lands in showWXInfo.
		HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", (String) SPUtils.getData("userId", ""));
        params.put("orderNumber", orderNumber);
        params.put("orderId", orderId);
		mPresener.getWXPayInfo(params);
		}
   /// 显示网络返回的余额信息
	@Override
	public void showInfo(AlipayBean bean) {
		// Here retCode 1 means success, whereas getSuccess treats 0 as success.
		if (bean.getRetCode()==1) {
			currentBalance = bean.getCurrentBalance();
			if (StringUtils.isEmpty(currentBalance)) {
				currentBalance = "0.00";
			}else{
				currentBalance = FormatTools.getFormatAmt(currentBalance);
			}
			ye_sum_tv.setText("剩余金额(" + currentBalance + ")");

		}else{
			ToastUtil.showToast(mContext, bean.getRetMessage());
		}

	}

    private void showPayPassDialog() {

        // A new dialog is built on each call, including reopenings from showDialog and
        // onActivityResult.
        dialog = new PayPassDialog(this,
                R.style.dialog_pay_theme);
        dialog.setAlertDialog(false).setWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);

        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("");
        payViewPass.setForgetColor(getResources().getColor(R.color.colorAccent));
        payViewPass.setForgetSize(16f);

        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {

                // Dismissing the loading dialog cancels the password payment request.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        depositInfoPresenter.cancleLoad();
                    }
                });
                HashMap<String, Object> map = new HashMap<>();
                // Payload holds the stored user id and phone, the entered password, the order
                // number and the fixed type "order".
                map.put("id", SPUtils.getData("userId", ""));
                map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));

                map.put("pwd", passContent);
                map.put("orderNumber", orderNumber);
                map.put("type", "order");

                depositInfoPresenter.load(map);
                // Dismissed as soon as the request is sent; a rejected password can reopen a fresh
                // dialog through getSuccess and showDialog.
                dialog.dismiss();

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {

                dialog.dismiss();
            }
        });
    }
    /**
     * 收银台
     * @param bean
     */
    @Override
    public void getSuccess(SubmitBean bean) {
        // Null only if no password dialog was ever built on this screen.
        if (dialog!=null) {
            dialog.dismiss();
        }
        // retCode 0 completes the payment, 1 opens the retry dialog (type 2), and any other value
        // shows a plain notice (type 1).
        if (bean.getRetCode()==0) {
            setResult(RESULT_OK);
            showToast(bean.getRetMessage());
            startActivity(new Intent(mContext,ZFSuccessAddActivity.class));
            // Also closes the earlier order screen through its static reference, so Back does not
            // lead to it.
            if (CompleteOrderActivity.activity!=null) {
                CompleteOrderActivity.activity.finish();
            }
            finish();
        } else if (bean.getRetCode()==1) {
            showDialog(bean.getRetMessage(), 2);

        } else {
            showDialog(bean.getRetMessage(), 1);
        }

    }
    /**
     * 支付结算
     * @param bean
     */
    @Override
    public void getSuccess2(Submit2Bean bean) {
        if (dialog!=null) {
            dialog.dismiss();
        }
    }

    /**
     * Type 1 shows an alert whose button calls the empty onDismiss. Any other type shows
     * CommonDialog, where both buttons reopen the password dialog.
     */
    public void showDialog(String msg, int type) {
        LogUtils.e("msg==="+msg+"    type===="+type);
        if (type==1) {
            AlertDialogUtils.showDialog("提示",msg, "知道了", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onDismiss();
                }
            }, null);
        } else {
            final CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.setMessage(msg)
                    .setPositive("重新输入")
                    .setNegtive("忘记密码")
                    .setSingle(true)
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener(){
                        @Override
                        public void onPositiveClick() {
                            commonDialog.dismiss();
                            showPayPassDialog();
                        }

                        @Override
                        public void onNegtiveClick() {
                            commonDialog.dismiss();
                            showPayPassDialog();
                        }
                    }).show();
        }
    }

    /**
	 * 弹出支付框
	 */
	private View inflate;
	/**
	 * The price is written into the layout only on first build, so a later change to fkje does not
	 * reach an existing dialog1.
	 */
	public void showPop() {
		if (dialog1 == null) {
			dialog1 = new Dialog(mContext, R.style.ActionSheetDialogStyle);
			inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_fk, null);
			ImageView close = inflate.findViewById(R.id.search_cancel);
			TextView sure = inflate.findViewById(R.id.search_sure);
			TextView tv_price = inflate.findViewById(R.id.je_tv);
			tv_price.setText("¥ "+ FormatTools.getFormatAmt(fkje));

			//点击事件
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Abandons payment and opens the order detail screen with status "1".
					dialog1.dismiss();
					setResult(RESULT_OK);
					Intent intent = new Intent(mContext, NewInOrderDetailsActivity.class);
					intent.putExtra("orderNumber", orderNumber);
					intent.putExtra("status","1");
					startActivity(intent);
					finish();
				}
			});
			sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					showPayPassDialog();
				}
			});
			dialog1.setContentView(inflate);
			//调整dialog背景大小
			Window dialogWindow = dialog1.getWindow();
			dialogWindow.setGravity(Gravity.CENTER | Gravity.CENTER);

			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
			WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
			p.y = 0;
			// Dialog width is 80% of the display width; for example, a 1080 px screen gives 864.
			p.width = (int) (d.getWidth() * 0.8);
			dialogWindow.setAttributes(p);
			dialog1.show();
		} else {
			dialog1.show();
		}
	}

	@Override
	public void showWXInfo(WXPayBean bean) {

		wxpay(bean);
	}
	/**
	 * Custom result codes, compared against resultCode rather than requestCode in
	 * onActivityResult.
	 */
	private int WXPaySuccess=101;
	private int WXPayFailed=102;
	private int WXPayCancel=103;
	/**
	 * Copies the server-signed fields into a PayReq and hands it to the WeChat app; if WeChat is
	 * missing, only a toast appears.
	 */
	private void wxpay(WXPayBean bean) {
		IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, null); //初始化微信api
		if (iwxapi.isWXAppInstalled()) {


		PayReq payReq = new PayReq();

		payReq.appId = bean.getAppId();
		payReq.partnerId = bean.getPartnerId();
		payReq.prepayId = bean.getPrepayId();
			payReq.packageValue = bean.getPackageValue();
			payReq.nonceStr = bean.getNonceStr();
			payReq.timeStamp = bean.getTimeStamp();
			payReq.sign = bean.getSign();
			iwxapi.sendReq(payReq);

    } else {
        ToastUtil.showToast(mContext, "未安装微信，请安装微信支付");
    }

}

	@Override
	public void showLoading() {
	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}

	@Override
	public void showToast(String msg) {
		ToastUtil.showToast(mContext, msg);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.e("requestCode=="+requestCode+"resultCode=="+resultCode);
		// Only requestCode 100 with retCode 0 opens the password dialog; a missing extra defaults
		// to -1 and does nothing.
		if (resultCode == RESULT_OK ) {

			if (requestCode == 100 ) {

				if (data.getIntExtra("retCode",-1)==0) {

					showPayPassDialog();
				}
			}

		} else if(resultCode==WXPaySuccess){
			// WeChat success opens the success screen and closes the order screen, but this
			// activity stays open.
			startActivity(new Intent(mContext,ZFSuccessAddActivity.class));
			if (CompleteOrderActivity.activity!=null) {
				CompleteOrderActivity.activity.finish();
			}
		}else if(resultCode==WXPayFailed){
			ToastUtil.showToast(mContext, "支付失败");
		}else if(resultCode==WXPayCancel){
			ToastUtil.showToast(mContext, "取消支付");
		}
	}

	/**
	 * 返回键监听
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_OK);
		finish();

	}

    @Override
    public void showInfo(PmsOrderItemBean bean) {
        // A null bean means no order data, so nothing is compared.
        if (bean!=null) {
            fkje = bean.getOfferprice();
            // Compares the prices as doubles. For example, a price of "30.00" against a balance of
            // "50.00" gives 30 ≤ 50, so the confirmation opens; an empty balance always gives the
            // insufficient-funds toast.
            if (!StringUtils.isEmpty(currentBalance)&&Double.parseDouble(fkje)<=Double.parseDouble(currentBalance)) {
                showPop();
            }else{
                ToastUtil.showToast(mContext, "余额不足，无法支付");
            }
        }else{
            ToastUtil.showToast(mContext, "暂无支付信息");
        }
    }
    /**
     * Message codes used to tell payment results from authorization results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtil.showToast(mContext,"支付成功");
                        // Same completion path as a balance payment with retCode 0 in getSuccess.
                        setResult(RESULT_OK);
                        Intent i = new Intent(mContext, ZFSuccessAddActivity.class);
                        startActivity(i);
                        if (null!=CompleteOrderActivity.activity) {
                            CompleteOrderActivity.activity.finish();
                        }
                        finish();
                    } else {
                        // 支付失败
                        ToastUtil.showToast(mContext,"支付失败");

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.showToast(mContext,"授权成功");
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(mContext,"授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * Second Alipay step: needs orderString and otherwise shows a toast and stops. PayTask.payV2
     * blocks until the user finishes, so it runs on a new thread.
     */
    public void payV2() {
        if (TextUtils.isEmpty(orderString)) {
            ToastUtil.showToast(this,"暂无支付订单信息");
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ChooseZFActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Log.i("msp", result.toString());

                // Wraps the result map in a message so the UI work happens in mHandler rather than
                // on the worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Empty; the type 1 alert in showDialog calls it.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void closeAPP(String msg) {
        // Delegates to setToLogin from BaseActivity.
        setToLogin(msg);
    }

    @Override
    public void callErro(Object o) {

    }

    @Override
    public void callSuccess(SubmitCallBean bean) {

    }

    @Override
    public void showInfoErro(Object o) {

    }

    @Override
    public void getAlipaySuccess(AlipayServiceBean bean) {
        // Stores the order string first, because payV2 reads it from the field.
        orderString = bean.getOrderString();
        payV2();
    }
}
