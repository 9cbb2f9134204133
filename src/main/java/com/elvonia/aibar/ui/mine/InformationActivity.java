/*
 * Shows the signed-in user's profile and lets the user edit parts of it. On start, initData
 * creates the presenters and refreshData loads the profile for the userId stored in SPUtils.
 * showInfo(MineInfoBean) then copies the first agent entry into fields and views. The role string
 * saved under "code" decides which rows are visible or clickable. Rows launch other screens with
 * request codes 110, 200, 21 or BINDZFB, and onActivityResult turns their results into a reload,
 * an avatar upload or the Alipay authorization chain. That chain runs toZFBInfo, getZFBInfo,
 * authV2 on a worker thread, mHandler, subZFBInfo and getZFBInfoSub.
 */
package com.elvonia.aibar.ui.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.entity.ImgUploadBean;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.ZFBInfoBean;
import com.elvonia.aibar.entity.ZFBInfoSubCallBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.PasswordPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.UpHeadImgPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZFBInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZFBInfoSubPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZFBbdPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.mvp.view.IUpHeadImgView;
import com.elvonia.aibar.mvp.view.IVerPasswordView;
import com.elvonia.aibar.mvp.view.IZFBbdCardInfoView;
import com.elvonia.aibar.ui.address.AddressListActivity;
import com.elvonia.aibar.ui.mine.tx.AddBankTXActivity;
import com.elvonia.aibar.ui.mine.tx.BankTXActivity;
import com.elvonia.aibar.ui.mine.tx.BdMessageCodeActivity;
import com.elvonia.aibar.ui.mine.tx.MessageCodeActivity;
import com.elvonia.aibar.ui.mine.tx.ZZInfoActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.RetrofitUtils;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.pay.AuthResult;
import com.elvonia.aibar.utils.pay.PayResult;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog2;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The generic presenter returned by initPresener becomes mPresener, which saves the avatar. The
 * profile, password and Alipay presenters are separate fields created in initData, and each is
 * canceled from the dismiss listener of the loading dialog opened for its request.
 */
public class InformationActivity extends BaseActivity<UpHeadImgPresenterImpl>
        implements IZFBbdCardInfoView,IMineInfoView,IUpHeadImgView,IVerPasswordView,WaitingDialog.onMyDismissListener {


    @BindView(R.id.toolbar_end)
    TextView toolbar_end;

    @BindView(R.id.head_layout)
    LinearLayout head_layout;


    @BindView(R.id.head_img)
    CircleImageView headImg;


    @BindView(R.id.phone_tv)
    TextView phone_tv;


    @BindView(R.id.dlname)
    TextView dlname;
    @BindView(R.id.fzrname)
    TextView fzrName;
    @BindView(R.id.zfname_tv)
    TextView zfname_tv;
    @BindView(R.id.frb_tv)
    TextView frb_tv;


    /**
     * Shows the bound bank name from showInfo, or a generic label when none is bound.
     */
    @BindView(R.id.bank_tv)
    TextView bank_tv;

    /**
     * Its text is also used as state: bank_layout's click handler compares it with "去绑定" to choose
     * between the add screen and the view screen.
     */
    @BindView(R.id.banked_tv)
    TextView banked_tv;

    @BindView(R.id.frb_layout)
    LinearLayout frb_layout;


    @BindView(R.id.dl_img)
    ImageView dl_img;
    @BindView(R.id.dl_tv)
    TextView dlTv;
    /**
     * Its text decides what the Alipay row does: "去绑定" starts binding, anything else asks whether
     * to unbind.
     */
    @BindView(R.id.zfb_tv)
    TextView zfb_tv;

    @BindView(R.id.dl_layout)
    LinearLayout dl_layout;
    @BindView(R.id.leader_layout)
    LinearLayout leader_layout;

    @BindView(R.id.zfb_layout)
    LinearLayout zfb_layout;

    @BindView(R.id.third_layout)
    LinearLayout third_layout;

    @BindView(R.id.bank_layout)
    LinearLayout bank_layout;

    @BindView(R.id.address_layout)
    LinearLayout address_layout;

    @BindView(R.id.phone_layout)
    LinearLayout phone_layout;
    @BindView(R.id.zzinfo)
    LinearLayout zzinfo;

    /**
     * Assigned in initData before refreshData runs, because refreshData and its dismiss listener
     * both use it.
     */
    private MineInfoPresenterImpl mineInfoPresenter;

    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;

    private ZFBInfoPresenterImpl infoPresenter;

    private PasswordPresenterImpl passwordPresenter;//校验密码


    private String headUrl;//头像URL
    private String phone;//电话号码
    private String leaderName;//负责人名称
    private String parentAgentName;//上级代理商名称
    private String agentName;//代理商名称
    private String frb;//分润比
    /**
     * An empty value means no Alipay account is bound, and showInfo turns that into the zfb_tv
     * label that the click handler reads back.
     */
    private String aliIdentity;
    private String realName;
    /**
     * This and accountNumber come from showInfo and are passed as extras to both bank screens.
     */
    private String accountBank;
    private String accountNumber;

    private ZFBInfoSubPresenterImpl subPresenter;
    private ZFBbdPresenterImpl zfBbdPresenter;

    private ArrayList<Map<String, String>> mList;



    /**
     * The object returned here is mPresener, used by submitData and onDismiss.
     */
    @Override
    protected UpHeadImgPresenterImpl initPresener() {
        return new UpHeadImgPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information);
    }

    @Override
    protected void initToolBar(TextView toolbar_name) {
        toolbar_name.setText("个人信息");
    }


    @Override
    protected void initBundleData() {


    }

    @Override
    public void initViews() {
        // The cancel button returns the current headPortrait URL and phone to the caller with
        // RESULT_OK, so the caller can show a changed avatar or number.
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Utils.isFastClick() returns true, which filters repeated taps.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("headPortrait", headUrl);
                    intent.putExtra("phone", phone);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Role-specific layout: for "buhuoyuan" the agent row shows the parent agent (see
        // showInfo), commission is hidden and the Alipay and third rows are shown; for "shanghu"
        // only the row title changes.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            dlname.setText("所属代理（商户）");
            frb_layout.setVisibility(View.GONE);
            zfb_layout.setVisibility(View.VISIBLE);
            third_layout.setVisibility(View.VISIBLE);
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            dlname.setText("商户名称");
        }

        // This check is separate from the if/else above, so "dianzhang" hides the commission row
        // regardless of the earlier branch.
        if ("dianzhang".equals(SPUtils.getData("code", ""))) {
            frb_layout.setVisibility(View.GONE);
        }
        // Hidden unconditionally here, although a click listener is still attached below.
        zzinfo.setVisibility(View.GONE);
        // For these three roles both the agent-name row and the commission row are removed.
        if("tuijianren".equals(SPUtils.getData("code", ""))
                ||"BDjingli".equals(SPUtils.getData("code", ""))||"yunwei".equals(SPUtils.getData("code", ""))) {
             dl_layout.setVisibility(View.GONE);
            frb_layout.setVisibility(View.GONE);
        }

        // A disabled view does not deliver clicks, so for these roles the rename screen bound
        // below cannot be opened, and the arrow image is hidden to match.
        if("buhuoyuan".equals(SPUtils.getData("code", ""))
                ||"BDjingli".equals(SPUtils.getData("code", ""))||"yunwei".equals(SPUtils.getData("code", ""))) {
            dl_layout.setEnabled(false);
            dl_img.setVisibility(View.GONE);
        }
        head_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    selectPicture(headImg);
                }

            }
        });
        mList = new ArrayList<>();
        mList.add(null);

        zzinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, ZZInfoActivity.class);
                    // Request code 110 is handled in onActivityResult by reloading the profile.
                    startActivityForResult(intent, 110);
                }
            }
        });

        phone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Passes the current phone and type "phone"; the result comes back under 110,
                    // which triggers a profile reload.
                    Intent intent = new Intent(mContext, BdMessageCodeActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("type", "phone");
                    startActivityForResult(intent, 110);
                }

            }
        });

        bank_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The label was set by showInfo or getZFBInfoSub. Both branches pass the same
                // extras, and both use 110 so the profile reloads afterwards.
                if ("去绑定".equals(banked_tv.getText().toString()))  { //绑定银行卡
                    Intent intent = new Intent(mContext, AddBankTXActivity.class);
                    intent.putExtra("accountBank", accountBank);
                    intent.putExtra("accountNumber", accountNumber);
                    startActivityForResult(intent, 110);
                }else{//查看已绑定的银行卡
                    Intent intent = new Intent(mContext, BankTXActivity.class);
                    intent.putExtra("accountBank", accountBank);
                    intent.putExtra("accountNumber", accountNumber);
                    startActivityForResult(intent, 110);
                }
            }
        });

        zfb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if ("去绑定".equals(zfb_tv.getText().toString())) {
                        Intent intent = new Intent(mContext, MessageCodeActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("aliIdentity", aliIdentity);
                        intent.putExtra("realName", realName);
                        intent.putExtra("tag", "bind");
                        // BINDZFB routes an OK result to toZFBInfo, which starts the Alipay
                        // authorization; the "tag" extra is only sent on this path.
                        startActivityForResult(intent, BINDZFB);
                    } else {
                        // Unbinding asks for confirmation first; see showCommDialog.
                        showCommDialog("解除支付宝绑定后，将无法提现到您的支付宝账户，确定要解除吗？");
                    }
                }
            }
        });

        address_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, AddressListActivity.class);
                    // Started without a request code, so returning from the address list does not
                    // reload the profile.
                    startActivity(intent);
                }
            }
        });
        leader_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
        dl_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sends the current agentName, and a 110 result reloads the profile to show the
                // new name.
                Intent intent = new Intent(mContext, ChangeUserNameActivity.class);
                intent.putExtra("agentName",agentName);
                startActivityForResult(intent, 110);
            }
        });


    }

    @Override
    public void initData() {
        // All presenters must exist before refreshData, and before any callback or dismiss
        // listener that calls them.
        passwordPresenter = new PasswordPresenterImpl(this,this,mContext);
        mineInfoPresenter = new MineInfoPresenterImpl(this,this,mContext);
        infoPresenter = new ZFBInfoPresenterImpl(this,this,mContext);
        subPresenter = new ZFBInfoSubPresenterImpl(this,this,mContext);
        refreshData();

    }



    /**
     * 从相册（PictureSelector）获得头像
     */
    public void selectPicture(View view) {
        // Request code 21 is the branch in onActivityResult that previews, compresses and uploads
        // the chosen image.
        PictureSelector.create(this, 21)
                .selectPicture(false, 200, 200, 1, 1);
    }


    /**
     * Called only after an upload succeeded, when headUrl already holds the server URL of the new
     * image. Passing this as the dismiss listener means closing the dialog cancels mPresener
     * through onDismiss.
     */
    private void submitData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", (String) SPUtils.getData("userId", ""));
        map.put("headPortrait", headUrl);
        map.put("picSort", Constance.IMGTYPE_TX); //3002代理商头像图片编码picSort
        mPresener.load(map);
    }


    /**
     * Opens the system content picker for images under request code 103.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 103);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1: a granted first permission opens the picker; a denial or an empty result
        // array only shows a toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(mContext, "failed to get image", Toast.LENGTH_SHORT).show();
                }
            default:
        }
    }

    /**
     * Shows the server message from a SubmitCallBean response.
     */
    @Override
    public void callSuccessZFB(SubmitCallBean submitCallBean) {
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);

    }




    /**
     * Shows the server message returned for a SubmitCallBean response, such as the avatar save
     * started by submitData.
     */
    @Override
    public void showInfo(SubmitCallBean submitCallBean) {
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
    }

    @Override
    public void showInfoErro(Object obj) {

    }

    /**
     * Reads only the first element of the agent info list and caches every value in fields,
     * because click handlers and finish results use them later.
     */
    @Override
    public void showInfo(MineInfoBean mineInfoBean) {
        agentName = mineInfoBean.getAgentInfo().get(0).getAgentName();
        parentAgentName = mineInfoBean.getAgentInfo().get(0).getParentAgentName();
        leaderName = mineInfoBean.getAgentInfo().get(0).getLeaderName();
        phone = mineInfoBean.getAgentInfo().get(0).getMobilePhone();
        headUrl = mineInfoBean.getAgentInfo().get(0).getHeadPortrait();
        frb = mineInfoBean.getAgentInfo().get(0).getFenrunThan();
        aliIdentity = mineInfoBean.getAgentInfo().get(0).getAliIdentity();
        realName = mineInfoBean.getAgentInfo().get(0).getRealName();
        accountBank = mineInfoBean.getAgentInfo().get(0).getAccountBank();
        accountNumber = mineInfoBean.getAgentInfo().get(0).getAccountNumber();
        // The placeholder stays until the image loads, and the error image replaces it if loading
        // fails.
        RequestOptions options1 = new RequestOptions()
                .placeholder(R.mipmap.icon2) //加载成功之前占位图
                .error(R.mipmap.icon1);//加载错误之后的错误图
        Glide.with(mContext).load(headUrl).apply(options1).into(headImg);
        phone_tv.setText(phone);
        // The "buhuoyuan" role sees the parent agent's name in this row; every other role sees its
        // own agent name.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {//补货员界面
            dlTv.setText(parentAgentName);
        }else{
            dlTv.setText(agentName);
        }
        fzrName.setText(leaderName);
        // Plain string concatenation, so "30" becomes "30%" and a null frb becomes "null%".
        frb_tv.setText(frb + "%");
        // Colour and text mark the unbound state; a bound account shows realName when present and
        // otherwise keeps the current label.
        if (StringUtils.isEmpty(aliIdentity)) {
            zfb_tv.setText("去绑定");
            zfb_tv.setTextColor(getResources().getColor(R.color.blue11));
            zfname_tv.setText("支付宝");
        } else {
            zfb_tv.setText("已绑定");
            zfb_tv.setTextColor(getResources().getColor(R.color.textColor4));
            if (!StringUtils.isEmpty(realName)) {
                zfname_tv.setText(realName);
            }
        }
        // Same pattern for the bank card; bank_tv shows the bank name only when one is bound.
        if (StringUtils.isEmpty(accountBank)) {
            banked_tv.setText("去绑定");
            banked_tv.setTextColor(getResources().getColor(R.color.blue11));
            bank_tv.setText("银行卡");
        } else {
            banked_tv.setText("已绑定");
            banked_tv.setTextColor(getResources().getColor(R.color.textColor4));
            bank_tv.setText(accountBank);
        }

    }

    /**
     * Opens a loading dialog whose dismissal cancels the profile request, then loads the profile
     * by userId; showInfo receives the result.
     */
    private void refreshData() {

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mineInfoPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", (String) SPUtils.getData("userId", ""));
        mineInfoPresenter.load(map);
    }


    /**
     * Listener for the dialog opened in submitData; dismissing it cancels the avatar-save request
     * on mPresener.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();

    }

    @Override
    public void showLoading() {

    }

    /**
     * Uploads the file at picUrl as multipart form field "file" together with a "name" parameter.
     * On success it stores the returned URL in headUrl and calls submitData to save it to the
     * profile.
     */
    public void onUploadImg(String picName, String picUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("name", picName);
        File file = new File(picUrl); //生成对应的文件
        // The media type is fixed at "image/jpg" for any picked file; the part's file name comes
        // from the file on disk, not from picName.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                file.getName(), requestFile);
        RetrofitUtils.getInstance().upLoadImage("uploadImage/uploadForJiFen", params, part).setHttpListener(new RetrofitUtils.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("onSuccess=======" + result);
                ImgUploadBean bean = null;
                try {
                    Gson gson = new Gson();
                    JsonReader jsonReader = new JsonReader(new StringReader(result));
                    // Lenient mode lets Gson accept slightly malformed JSON. If parsing still
                    // throws, bean stays null and neither toast is shown.
                    jsonReader.setLenient(true);
                    bean = gson.fromJson(jsonReader, ImgUploadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bean != null) {
                    // A return code of 0 means success; any other code shows the server's message
                    // and leaves headUrl unchanged.
                    if (Integer.valueOf(bean.getRetCode()) == 0) {
                        LogUtils.umeng(mContext, "图片上传成功");
                        ToastUtil.showToast(mContext, "头像更换成功");
                        headUrl = bean.getImgUrl();
                        submitData();
                    } else {
                        LogUtils.umeng(mContext, "图片上传失败" + bean.getRetMessage());
                        ToastUtil.showLongText(mContext, bean.getRetMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {
                LogUtils.e("onError===========" + error);
                ToastUtil.showToast(mContext, "图片上传失败");
                // headUrl still holds the last saved avatar URL here, so the local preview is
                // replaced by the saved picture.
                Glide.with(mContext).load(headUrl).into(headImg);
            }
        });
    }


    /**
     * Delegates to setToLogin with the server message.
     */
    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }



    /**********************
     * 支付宝结算提现账号
     *****************************/

    private static int BINDZFB=100;

    /**
     * Needs authParam from getZFBInfo; with an empty value it shows a toast and stops.
     */
    public void authV2() {
        if (TextUtils.isEmpty(authParam)) {
            ToastUtil.showToast(mContext,"暂无授权参数！");
            return;
        }
        // authTask.authV2 waits until the Alipay authorization finishes, so it runs on a new
        // thread and the result map is posted to mHandler for handling on the main thread.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(InformationActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authParam, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Filled by getZFBInfo just before authV2 runs.
     */
    private String authParam;


    /**
     * Message codes for mHandler: one for payment results, one for authorization results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views and show dialogs.
     */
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
                        showAlert(InformationActivity.this, getString(R.string.pay_success) + payResult);
                    } else {
                        showAlert(InformationActivity.this, getString(R.string.pay_failed) + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // The open id is kept in zfbid and sent with the auth code to the server
                        // through subZFBInfo; getZFBInfoSub later updates the row.
                        String alipayOpenId=authResult.getAlipayOpenId();
                        zfbid=alipayOpenId;
                        String authCode=authResult.getAuthCode();
                        subZFBInfo(alipayOpenId,authCode);
                        LogUtils.e("支付宝授权成功"+authResult);
                        ToastUtil.showToast(mContext,getString(R.string.auth_success));
                    } else {
                        // 其他状态值则为授权失败
                        LogUtils.e("支付宝授权失败"+authResult);
                        // Failure only shows an alert; the row keeps its unbound label.
                        showAlert(InformationActivity.this, getString(R.string.auth_failed));
                    }
                    break;
                }

                default:
                    break;
            }
        };
    };

    /**
     * Shortcut for an alert with no dismiss listener.
     */
    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }


    /**
     * Builds a one-button alert; the confirm button has no handler of its own, so it only closes
     * the dialog.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null).setOnDismissListener(onDismiss)
                .show();
    }

    /*************************校验登录密码**************************/
    private Dialog editDialog;
    /**
     * This and etPassword are assigned when showBottomDialog first builds the dialog; callSuccess
     * uses both.
     */
    private TextView tvError;
    private EditText etPassword;
    //输入框弹窗
    private void showBottomDialog() {
         if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View inflate = View.inflate(this, R.layout.dialog_password_edit, null);
            editDialog.setContentView(inflate);
            Window window = editDialog.getWindow();
            window.setGravity(Gravity.CENTER);//设置弹出位置
            window.setWindowAnimations(R.style.main_menu_animStyle);//设置动画
            WindowManager.LayoutParams params = window.getAttributes();
            // For a screen 1080 pixels wide, the dialog is (int)(1080 × 0.8) = 864 pixels wide.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);//设置对话框宽度为屏幕宽度的80%
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框高度为包裹内容
            window.setAttributes(params);
            editDialog.show();
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);
            // This button closes the dialog but keeps the typed text; tv_close also clears it.
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDialog.dismiss();
                }
            });
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String password = etPassword.getText().toString();
                    // An empty password stops here with a toast and no request.
                    if (StringUtils.isEmpty(password)) {
                        ToastUtil.showToast(mContext, "请输入登录密码！");
                        return;
                    }
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            passwordPresenter.cancleLoad();
                        }
                    });
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // The password is checked together with the stored phone, orgId and userId;
                    // the reply goes to callSuccess.
                    hashMap.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                    hashMap.put("orgId", SPUtils.getData("orgId", ""));
                    hashMap.put("id", SPUtils.getData("userId", ""));
                    hashMap.put("loginPassword", password);
                    passwordPresenter.load(hashMap);
                }
            });
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });
        } else {
            // Reopening resets the state left by the previous attempt.
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }


    @Override
    public void callErro(Object obj) {

    }

    /**
     * Handles a SubmitCallBean reply and expects the password dialog to have been built, since it
     * touches etPassword, editDialog and tvError. The input is cleared first in every case.
     */
    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        etPassword.setText("");
        // Return code 1 continues to PhoneCorfirmActivity under request 200, whose OK result
        // reloads the profile.
        if (submitCallBean.getRetCode() == 1) {
            editDialog.dismiss();
            tvError.setVisibility(View.GONE);
            Intent intent = new Intent(mContext, PhoneCorfirmActivity.class);
            intent.putExtra("phone", phone);
            startActivityForResult(intent, 200);
        } else if(submitCallBean.getRetCode() == 2) {
            editDialog.dismiss();
            ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        }else{
            // Any other code keeps the dialog open and shows the server message inline.
            tvError.setText(submitCallBean.getRetMessage());
            tvError.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Back returns headPortrait and leaderName with RESULT_OK, unlike the cancel button, which
     * returns headPortrait and phone. Returning true stops the default back handling after finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("headPortrait", headUrl);
            intent.putExtra("leaderName", leaderName);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Server reply to toZFBInfo: stores the authorization string and starts the Alipay client flow
     * at once.
     */
    @Override
    public void getZFBInfo(ZFBInfoBean infoBean) {
        authParam=infoBean.getAuthParam();
        authV2();
    }

    /**
     * Final step of binding: shows the server message and switches the row to the bound state with
     * the returned nickname, without reloading the whole profile.
     */
    @Override
    public void getZFBInfoSub(ZFBInfoSubCallBean subCallBean) {
        ToastUtil.showToast(mContext,subCallBean.getRetMessage());
        zfbname=subCallBean.getNickName();
        zfname_tv.setText(zfbname);
        zfb_tv.setText("已绑定");
        zfb_tv.setTextColor(getResources().getColor(R.color.textColor4));

    }
    /**
     * Holds the Alipay open id from the latest successful authorization.
     */
    private String zfbid;
    private String zfbname;
    /**
     * Requests the Alipay authorization parameters for the current userId; getZFBInfo receives
     * them.
     */
    private void toZFBInfo(){
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                infoPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        infoPresenter.load(hashMap);
    }
    /**
     * Sends the open id and auth code with type "save" for the current userId; dismissing the
     * loading dialog cancels this request.
     */
    private void subZFBInfo(String alipayOpenId,String authCode){

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                subPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "save");
        hashMap.put("authCode", authCode);
        hashMap.put("alipayOpenId", alipayOpenId);
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        subPresenter.load(hashMap);
    }

    /**
     * Confirmation for unbinding. Positive opens MessageCodeActivity without the "bind" tag under
     * request 110, so returning with OK reloads the profile rather than starting authorization.
     */
    public void showCommDialog(String title) {
        CommonDialog2 dialog = new CommonDialog2((mContext));
        dialog.setMessage(title)
                .setSingle(false).setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                Intent intent = new Intent(mContext, MessageCodeActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("aliIdentity", aliIdentity);
                intent.putExtra("realName", realName);
                startActivityForResult(intent, 110);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        })
                .show();
    }
    /**
     * 压缩bitmapFile文件到指定大小
     *
     * @param bitmapFile 待压缩的图片文件，压缩结果写入缓存目录中的副本
     * @param targetSize 目标文件大小
     * @return 返回文件路径
     */
    public String compressBmpFileToTargetSize(File bitmapFile, long targetSize) {
        LogUtils.d(String.format("compressBmpFileToTargetSize start file.length():%d",bitmapFile.length()));
        File result = bitmapFile;
        // Files at or under targetSize skip compression, and their original path is returned.
        if (bitmapFile.length() > targetSize) {
            //计算原始图大小
            BitmapFactory.Options options = new BitmapFactory.Options();

            // The options do not set inJustDecodeBounds, so this decodes the full bitmap and also
            // fills outWidth and outHeight.
            Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), options);
            // The first pass always halves both sides, for example 4000×3000 becomes 2000×1500,
            // encoded as JPEG at quality 100.
            int w = options.outWidth/2;
            int h = options.outHeight/2;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap scaledBmp = generateScaledBmp(bitmap, w, h, byteArrayOutputStream, 100);
            int count = 0;
            // Each further pass halves again while the encoded size is above targetSize, up to 11
            // more passes (count 0 to 10). For example, 1.4 MB at 2000×1500 leads to a 1000×750
            // pass.
            while (byteArrayOutputStream.size() > targetSize && count <= 10) {
                w = w/2;
                h = h/2;
                count++;
                byteArrayOutputStream.reset();
                // generateScaledBmp recycles the bitmap it is given, so scaledBmp must be replaced
                // by its return value each time.
                scaledBmp = generateScaledBmp(scaledBmp, w, h, byteArrayOutputStream, 100);
            }
            //将byteArrayOutputStream写入文件
            try {
                // The compressed bytes go to a copy in the cache directory, so the user's original
                // image on disk is kept.
                File copy = new File(getCacheDir(), bitmapFile.getName());
                try (FileOutputStream outputStream = new FileOutputStream(copy)) {
                    outputStream.write(byteArrayOutputStream.toByteArray());
                    outputStream.flush();
                }
                // Reached only if the write succeeds; otherwise result still points at the
                // original, uncompressed file.
                result = copy;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtils.d(String.format("compressBmpFileToTargetSize end file.length():%d",result.length()));
        return result.getPath();
    }

    /**
     * Stretches the whole source into a new w×h ARGB bitmap, recycles the source and appends a
     * JPEG at the given quality to the stream. Callers must not use origBmp afterwards.
     */
    private Bitmap generateScaledBmp(Bitmap origBmp, int w, int h, ByteArrayOutputStream byteArrayOutputStream, int quality) {
        Bitmap scaledBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBmp);
        canvas.drawBitmap(origBmp, null, new Rect(0, 0, scaledBmp.getWidth(), scaledBmp.getHeight()), null);
        if (!origBmp.isRecycled()) {
            origBmp.recycle();
        }
        scaledBmp.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        return scaledBmp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, are ignored for every request
        // code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                if (data != null) {
                    //返回已选择的图片信息
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    // The picker returns a PictureBean; a path to a missing file stops with a
                    // toast before any preview or upload.
                    String picturePath = pictureBean.getPath();
                    if (!new File(picturePath).exists()) {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The local preview is shown before the upload finishes. If the upload request
                    // fails, onError shows the saved picture again.
                    Glide.with(mContext).load(picturePath).into(headImg);
                    File fileSrc = new File(picturePath);
                    // The limit is 1024×1024 = 1,048,576 bytes. The compressed copy, or the
                    // original if it is small enough, is uploaded under the name "hand.jpg".
                    onUploadImg("hand.jpg", compressBmpFileToTargetSize(fileSrc,1024*1024));
                }
            } else if (requestCode == 200) {
                // Request 200 comes from the phone confirmation opened in callSuccess; reloading
                // shows the new number.
                refreshData();
            } else if (requestCode == 110) {
                refreshData();
            } else if (requestCode == BINDZFB){
                // The code verification for binding finished, so the Alipay authorization chain
                // starts here.
                toZFBInfo();
            }
        }
    }

}
