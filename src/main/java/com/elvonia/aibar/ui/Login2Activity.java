/*
 * Login screen that pre-fills the phone number and password saved after the last successful login,
 * and keeps the login button enabled only while both fields hold non-blank text. Once the
 * agreement checkbox is ticked, it sends the raw field values to the login presenter. On success
 * it saves the phone, the encoded password, the token and the scan flag through SPUtils, records
 * the account in a saved user list, sets a push alias and opens HomeActivity. A drop-down popup
 * lists the saved accounts and fills both fields from the chosen one. Setup also starts a version
 * check that can show an update dialog, and a double press of back quits the app.
 */
package com.elvonia.aibar.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.beizi.fusion.SplashAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.net.DownloadInstall;
import com.elvonia.aibar.entity.LoginBean;
import com.elvonia.aibar.entity.OrigineBean;
import com.elvonia.aibar.entity.UserInfo;
import com.elvonia.aibar.entity.VersionUpResponseBean;
import com.elvonia.aibar.helper.MyPreferences;
import com.elvonia.aibar.helper.PushHelper;
import com.elvonia.aibar.mvp.presenter.impl.LoginPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.VersionInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.ILoginView;
import com.elvonia.aibar.mvp.view.IVersionInfoView;
import com.elvonia.aibar.utils.APKVersionCodeUtils;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.Validate;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ClearEditText;
import com.elvonia.aibar.view.NewDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Login2Activity extends BaseActivity<LoginPresenterImpl> implements ILoginView, IVersionInfoView, WaitingDialog.onMyDismissListener {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.username_et)
    EditText mUsernameEdit;
    @BindView(R.id.passwordEdit)
    ClearEditText mPasswordEdit;
    @BindView(R.id.loginBtn)
    Button mLoginBtn;
    @BindView(R.id.ignoreText)
    TextView mIgnoreText;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always more than 2000 ms after it.
     */
    private long exitTime;
    /**
     * Set from the fields in onLoginClicked and read again by insetUser after the login succeeds,
     * so both refer to the credentials that were actually sent.
     */
    private String mUserNameStr = "";
    private String mPasswordStr = "";
    private int type;
    /**
     * Saved accounts loaded from the "userlist" key in initViews. Each entry holds a user name and
     * a password encoded by HttpEncode, and list positions match the popup rows.
     */
    private List<UserInfo> userList;
    @BindView(R.id.user_accountIv)
    ImageView userAccountIv;
    @BindView(R.id.user_secretIv)
    ImageView userSecretIv;
    @BindView(R.id.bannerImage)
    ImageView bannerImage;
    @BindView(R.id.app_name)
    TextView app_name;
    @BindView(R.id.more_img)
    ImageView more_img;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    /**
     * Built again each time the drop-down opens and reset to null by its dismiss listener, so code
     * other than the toggle must null-check it.
     */
    private PopupWindow mPopup;
    /**
     * Holds the user names copied from userList in the same order, so an adapter position is also
     * a userList index.
     */
    private List<String> list = new ArrayList<>();
    private boolean mShowing = false;  //标志位：当前是否正在显示PopupWindow
    private int width;
    /**
     * Static switch that other code must set before this activity's content view is created.
     */
    public static boolean mIsSupportClickEye = false;
    private VersionInfoPresenterImpl versionInfoPresenter;

    /**
     * 判断用户是否已同意协议
     */
    private boolean hasAgreedAgreement(){
        return MyPreferences.getInstance(this).hasAgreePrivacyAgreement();
    }

    /**
     * Shows the consent dialog only while the preference has not been stored. Agreeing stores it,
     * so later launches skip the dialog. Refusing finishes this activity.
     */
    private void handleAgreement(){
        if (!hasAgreedAgreement()){
            NewDialog dialog = new NewDialog(mContext);
            dialog.setMessage("您确定隐私政策授权吗？")
                    .setTitle("权限申请")
                    .setNegtive("拒绝")
                    .setPositive("同意")
                    .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            MyPreferences.getInstance(mContext).setAgreePrivacyAgreement(true);

                            // Push setup on this screen starts only here, after consent has been
                            // saved.
                            PushHelper.init(mContext);
                        }

                        @Override
                        public void onNegtiveClick() {
                            finish();
                        }
                    }).show();
        }
    }


    @Override
    protected LoginPresenterImpl initPresener() {
        // The presenter reports back through the ILoginView methods below, such as loginSucceed
        // and showToast.
        return new LoginPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login2);

        // The SplashClickEye object is created only when the static flag is set, and the new
        // instance is not kept in a field.
        if (mIsSupportClickEye) {
            new SplashAd.SplashClickEye(this, "103222");
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        LogUtils.e("mobeilPhoneVersion====" + Build.VERSION.RELEASE);
        // The outer catch covers a failed read of login_phone. The inner catch clears only the
        // password field when the saved value cannot be decoded.
        try {
            mUserNameStr = (String) SPUtils.getData("login_phone", "");
            mUsernameEdit.setText(mUserNameStr);
            try {
                String password = new HttpEncode().parseDecode((String) SPUtils.getData("login_pwd", ""));
                mPasswordEdit.setText(password);
            } catch (Exception e) {
                e.printStackTrace();
                mPasswordEdit.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // OnMultiClickListener wraps the click, and onMultiClick opens the privacy policy page in
        // WebViewActivity.
        tvYsxy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10:8125/sharedb_ims/H5/Privacypolicy.html");
                intent.putExtra("title", "应用隐私政策声明");
                startActivity(intent);
            }
        });
        mUsernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed lengths are checked, so a field holding only spaces, such as "  ", still
                // leaves the button disabled.
                if (mUsernameEdit.getText().toString().trim().length() > 0 && mPasswordEdit.getText().toString().trim().length() > 0) {
                    mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
                    mLoginBtn.setEnabled(true);
                } else {
                    mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
                    mLoginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same check as the user name watcher, so editing either field updates the button state.
        mPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mUsernameEdit.getText().toString().trim().length() > 0 && mPasswordEdit.getText().toString().trim().length() > 0) {
                    mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
                    mLoginBtn.setEnabled(true);
                } else {
                    mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
                    mLoginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A click does nothing unless the checkbox is ticked (which shows a toast instead), and it
        // proceeds only when Utils.isFastClick() returns true.
        mLoginBtn.setOnClickListener(v -> {

            if (checkbox.isChecked()) {
                if (Utils.isFastClick()) {
                    onLoginClicked();
                }
            } else {
                ToastUtil.showToast(mContext, "请仔细阅读隐私协议");
            }

        });

        mIgnoreText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Intent intent = new Intent(mContext, FrogetPasswordActivity.class);
                // The phone is forwarded only when the trimmed text is exactly 11 characters long.
                // Otherwise the reset screen opens with no number.
                if (!TextUtils.isEmpty(mUsernameEdit.getText().toString().trim()) && mUsernameEdit.getText().toString().trim().length() == 11) {
                    intent.putExtra("phone", mUsernameEdit.getText().toString().trim());
                }
                startActivity(intent);
            }
        });


        // The fields were filled before the watchers were attached, so their setText calls did not
        // run the check above. The button state must be set once here.
        if (mUsernameEdit.getText().toString().trim().length() > 0 && mPasswordEdit.getText().toString().trim().length() > 0) {
            mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
            mLoginBtn.setEnabled(true);
        } else {
            mLoginBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
            mLoginBtn.setEnabled(false);
        }

        setIsClose(false);

        type = getIntent().getIntExtra("type", 0);
        // The watchers are already attached at this point, so clearing the password for type 1
        // also disables the login button.
        if (type == 1) {
            mPasswordEdit.setText("");
        }
        // Session keys are reset each time this screen opens. login_phone and login_pwd are not
        // touched, so the pre-filled credentials stay saved.
        SPUtils.putData("autoLogin", false);
        SPUtils.putData("orgId", "");
        SPUtils.putData("userId", "");
        SPUtils.putData("token", "");
        SPUtils.putData("mobilePhone", "");

        // The check's result arrives in getVersion or getVersionError.
        versionInfoPresenter = new VersionInfoPresenterImpl(this, this, mContext);
        HashMap<String, Object> params = new HashMap<>();
        params.put("merchantType", "1");
        params.put("agentNumber", "1");
        versionInfoPresenter.load(params);

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("登录");
    }

    @Override
    public void initViews() {
        userList = SPUtils.getListData("userlist", UserInfo.class);
        LogUtils.e("userList=====" + userList.size());
        // Toggles the saved-account drop-down. Opening needs a non-empty userList, and the popup
        // is placed 5 px below the user name field.
        more_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mShowing) {
                    if (!ToolUtil.isEmpty(userList)) {
                        inintPopwindow();
                        mPopup.showAsDropDown(mUsernameEdit, 0, 5);
                        mShowing = true;
                    }
                } else {
                    LogUtils.e("331111111111111111111");
                    mPopup.dismiss();
                    mShowing = false;
                }
            }
        });
        // Runs at the end of view setup, so the consent dialog appears on top of the initialised
        // screen.
        handleAgreement();
    }

    public void onLoginClicked() {
        // The waiting dialog stays up until closeLoading. If this activity's onDismiss runs, it
        // cancels the request through cancleLoad.
        WaitingDialog.createLoadingDialog(this);

        // Untrimmed text is sent, so surrounding spaces become part of the credentials.
        mUserNameStr = mUsernameEdit.getText().toString();
        mPasswordStr = mPasswordEdit.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobilePhone", mUserNameStr);
        params.put("loginPassword", mPasswordStr);
        // 登录
        mPresener.load(params);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Returns "" when encoding throws. The saved account then has an empty password.
     */
    private String encodeStoredPassword(String password) {
        try {
            return new HttpEncode().createEncode(password);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Empty input is returned as is. A value that fails to decode is also returned unchanged, so
     * the password field receives the stored text.
     */
    private String decodeStoredPassword(String stored) {
        if (TextUtils.isEmpty(stored)) {
            return stored;
        }
        try {
            return new HttpEncode().parseDecode(stored);
        } catch (Exception e) {
            return stored;
        }
    }

    /**
     * Replaces the password of every entry whose user name matches, or appends a new entry when
     * none matches, then writes the whole list back. With saved [A, B], logging in as B keeps two
     * entries; logging in as C makes three.
     */
    private void insetUser() {
        boolean flag = false;
        String encodedPassword = encodeStoredPassword(mPasswordStr);
        for (int i = 0; i < userList.size(); i++) {
            String username = userList.get(i).getUserName();
            if (mUserNameStr.equals(username)) {
                userList.get(i).setPassword(encodedPassword);
                flag = true;
            }
        }

        if (!flag) {
            UserInfo user = new UserInfo();
            user.setPassword(encodedPassword);
            user.setUserName(mUserNameStr);
            userList.add(user);
        }
        SPUtils.putListData("userlist", userList);
        LogUtils.e("userList=====" + userList);
    }

    /**
     * Hides the keyboard, then rebuilds the name list from userList so the item click can index
     * userList with the row position.
     */
    private void inintPopwindow() {
        hintKeyBoard();

        list.clear();
        for (int i = 0; i < userList.size(); i++) {
            String username = userList.get(i).getUserName();
            list.add(username);
        }

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.items_option, R.id.item, list);

        View pop_view = inflater.inflate(R.layout.option, null);
        ListView listView = pop_view.findViewById(R.id.op);
        listView.setAdapter(adapter);

        // 获取屏幕宽度
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup is three fifths of the display width; on a 1080 px wide display that is 648
        // px.
        width = windowManager.getDefaultDisplay().getWidth() * 3 / 5;
        mPopup = new PopupWindow(pop_view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_kuang));
        // Clearing mShowing here keeps the toggle in step when the popup closes by outside touch
        // or item click, and the next open builds a new popup.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShowing = false;
                mPopup = null;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = parent.getItemAtPosition(position).toString();
                // Uses the clicked position to index userList, relying on list having been filled
                // from userList in the same order.
                String password = decodeStoredPassword(userList.get(position).getPassword());
                mUsernameEdit.setText(name);
                mPasswordEdit.setText(password);
                mPopup.dismiss();
            }
        });


    }

    @Override
    public void loginSucceed(LoginBean data) {
        // login_phone must be written before setPushAlias, which reads the alias back from that
        // key.
        SPUtils.putData("login_phone", mUsernameEdit.getText().toString());
        if (!StringUtils.isEmpty(data.getIsShowScan())) {
            SPUtils.putData("is_show_scan", data.getIsShowScan());
        }

        setPushAlias();
        try {
            // If encoding fails, login continues with a toast, and the previously saved login_pwd
            // value is kept.
            SPUtils.putData("login_pwd", new HttpEncode().createEncode(mPasswordEdit.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, "保存密码失败");
        }
        if (!StringUtils.isEmpty(data.getToken())) {
            SPUtils.putData("token", data.getToken());
        }
        // Must run after mUserNameStr and mPasswordStr were set by onLoginClicked. It saves the
        // account before this screen finishes.
        insetUser();
        Intent intent = new Intent(mContext, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed(Exception e) {

    }

    @Override
    public void selectOrganize(OrigineBean bean) {

    }

    @Override
    public void showToast(String msg) {
        LogUtils.d("登录=" + msg);
        ToastUtil.showToast(mContext, msg);

        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is always consumed here, so it never reaches the default handler that
            // would close the activity.
            case KeyEvent.KEYCODE_BACK:
                exit();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2000 ms after the last hint shows the hint again. A press at 10000 ms
        // shows it; one at 11500 ms (1500 ms later) quits; one at 12500 ms instead shows the hint
        // again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showToast(mContext, "再按一次退出“融邦智能”");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityStackManager.getManager().exitApp(mContext);
            System.exit(0);
        }
    }

    /**
     * Uses the saved login_phone as the push alias. The callback only logs the result, so a
     * failure does not affect login.
     */
    private void setPushAlias() {

        PushAgent.getInstance(getApplicationContext()).setAlias(SPUtils.getData("login_phone", "").toString(),
                "rongbang", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.i(TAG, "setAlias " + isSuccess + " msg:" + message);
                    }
                });
    }

    /**
     * An empty logo loads the bundled drawable, and otherwise the given value is loaded. Both
     * apply 10 px rounded corners to bannerImage.
     */
    private void setLogo(String logo) {
        if (StringUtils.isEmpty(logo)) {
            final RoundedCorners roundedCorners = new RoundedCorners(10);

            //通过RequestOptions扩展功能
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);

            RequestOptions options1 = RequestOptions.bitmapTransform(roundedCorners);

            Glide.with(mContext).load(R.drawable.lovebarapplogo).apply(options1).into(bannerImage);
        } else {
            final RoundedCorners roundedCorners = new RoundedCorners(10);

            //通过RequestOptions扩展功能
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);

            RequestOptions options1 = RequestOptions.bitmapTransform(roundedCorners);

            Glide.with(mContext).load(logo).apply(options1).into(bannerImage);

        }

    }

    @Override
    public void getVersionError(String msg) {
        StringUtils.isEmpty(mUserNameStr);
        LogUtils.e("getVersionError=" + msg);
    }

    @Override
    public void getVersion(VersionUpResponseBean data) {
        StringUtils.isEmpty(mUserNameStr);

        String downUrl = data.getDownUrl();
        String newVersion = data.getVersionNo();
        String updateFlag = data.getUpdateFlag();
        if (!StringUtils.isEmpty(newVersion)) {

            boolean isNeedUpdate = isNeedUpdate(newVersion);

            if (isNeedUpdate) {
                showUpdateDialog(newVersion, downUrl, updateFlag);
            }
        }
    }

    /**
     * 方法描述：判断是否需要更新，true表示需要更新，false表示不需要
     *
     * @param newVersionName 服务端版本号
     * @return 是否需要更新
     */
    public boolean isNeedUpdate(String newVersionName) {
        boolean flag = false;
        // 获取本地编译版本号
        String oldVersionName = Validate.isNullTodefault(APKVersionCodeUtils.getVerName(mContext), "1.0");
        // 获取服务端版本号
        String newVnName = Validate.isNullTodefault(newVersionName, "1.0");
        // User_newVN = 1.0.2 User_oldVN = 1.0.3 返回false 不更新
        if (checkup(oldVersionName, newVnName)) {
            flag = true;
            Log.e(TAG, "isNeedUpdate: 只有当当前版本号小于最新版本时才更新！");
        }

        return flag;
    }

    //前面是本地版本号，后面是服务器版本号
    //只有当当前版本号小于服务器版本号时，才更新
    private static boolean checkup(String localVNcode, String newVN) {
        // The dots are replaced because split takes a regular expression, in which "." would match
        // every character.
        localVNcode = localVNcode.replace(".", ",");
        newVN = newVN.replace(".", ",");
        boolean flag = false;

        String[] localV = localVNcode.split(",");
        String[] serV = newVN.split(",");

        boolean localIsShorter = false;
        int sharedLength = 0;
        if (localV.length < serV.length) {
            localIsShorter = true;
            sharedLength = localV.length;
        } else {
            sharedLength = serV.length;
        }
        // Equal versions return false. When all shared segments are equal, the extra server
        // segments decide: "1.0" vs "1.0.1" is true, but "1.0.1" vs "1.0" is false.
        for (int i = 0; i < sharedLength; i++) {
            if (Integer.parseInt(localV[i]) < Integer.parseInt(serV[i])) {
                return true;
            } else if (Integer.parseInt(localV[i]) == Integer.parseInt(serV[i])) {
                if (i == sharedLength - 1) {
                    if (localIsShorter) {
                        for (int j = sharedLength; j < serV.length; j++) {
                            if (Integer.parseInt(serV[j]) > 0) {
                                flag = true;
                                break;
                            }
                            flag = false;
                        }
                    }
                }
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    public void showUpdateDialog(String newVN, final String url, String updateFlag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("请升级APP至版本: " + newVN);
        // The dialog cannot be closed by back or an outside touch. Without a cancel button, the
        // only way out is to confirm.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 更新

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    DownloadInstall installFile = new DownloadInstall(mContext);
                    installFile.execute(url);
                } else {
                    Toast.makeText(mContext, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // A cancel button is added only when updateFlag equals "1".
        if ("1".equals(updateFlag)) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onDismiss();
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Hides the soft keyboard of the view that has focus, and does nothing when no view has focus.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null)  {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public void closeAPP(String reason) {
        // Passes the reason to the inherited setToLogin.
        setToLogin(reason);
    }
}
