/*
 * Screen that offers three ways to add a team member. Two rows open other screens directly with an
 * agentLevel extra. The third row first asks for the login password in a centered dialog and sends
 * it, with the stored mobilePhone, orgId and userId values, through the presenter. callSuccess
 * then either opens ReplenisherAddActivity with agentLevel "2" or shows the server message inside
 * the dialog. Child screens started with request code 100 that return RESULT_OK make this screen
 * return RESULT_OK and close as well.
 */
package com.elvonia.aibar.ui.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.PasswordPresenterImpl;
import com.elvonia.aibar.mvp.view.IVerPasswordView;
import com.elvonia.aibar.ui.replenisher.ReplenisherAddActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

public class AddTeamMainActivity extends BaseActivity<PasswordPresenterImpl> implements IVerPasswordView {
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.jstd_tv)
    TextView jstd_tv;
    @BindView(R.id.tjdl_layout)
    RelativeLayout tjdl_layout;
    @BindView(R.id.tjsh_layout)
    RelativeLayout tjsh_layout;
    @BindView(R.id.bhy_layout)
    RelativeLayout bhy_layout;
    /**
     * Password dialog, built on the first tap of bhy_layout and reused after that; etPassword and
     * tvError are its child views and stay null until it is first built.
     */
    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;
    private boolean refresh = false;

    @Override
    protected PasswordPresenterImpl initPresener() {
        // The presenter sends the password check; this activity receives its results through the
        // IVerPasswordView callbacks below.
        return new PasswordPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_team);
    }

    @Override
    protected void initToolBar(TextView titleTv) {
        titleTv.setText("添加");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        // Closing here sets no result, so the calling screen gets the default RESULT_CANCELED.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        jstd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tjdl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareCenterActivity is started with agentLevel "0" and no request code, so its
                // outcome never reaches onActivityResult.
                Intent intent = new Intent(mContext, ShareCenterActivity.class);
                intent.putExtra("agentLevel", "0");
                startActivity(intent);
            }
        });
        tjsh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareDoorActivity is started with agentLevel "1" under request code 100, so a
                // RESULT_OK from it closes this screen through onActivityResult.
                Intent intent = new Intent(mContext, ShareDoorActivity.class);
                intent.putExtra("agentLevel", "1");
                startActivityForResult(intent
                        , 100);
            }
        });
        bhy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the ShareDoorActivity launch and the ReplenisherAddActivity launch use request code
        // 100. A successful return from either one passes RESULT_OK on to this screen's caller and
        // finishes; any other result leaves the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The first call builds, sizes and wires the dialog. Later calls only clear the password
     * field, hide the error text and show the same dialog again.
     */
    private void showBottomDialog() {
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View inflate = View.inflate(this, R.layout.dialog_password_edit, null);
            editDialog.setContentView(inflate);
            Window window = editDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width, truncated to int; for example, a 1080 px screen
            // gives (int)(1080 * 0.8) = 864 px, and the height wraps the content.
            params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            editDialog.show();
            // Child views are looked up once and kept in fields so that the else branch and
            // callSuccess can reset them later.
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tv_rest dismisses without clearing the field; the else branch clears it the
                    // next time the dialog opens.
                    editDialog.dismiss();
                }
            });
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tvPass = etPassword.getText().toString();
                    // Empty input stops here with a toast, before any loading dialog appears or
                    // any request is sent.
                    if (StringUtils.isEmpty(tvPass)) {
                        ToastUtil.showToast(mContext, "请输入登录密码！");
                        return;
                    }
                    // Dismissing the loading dialog cancels the presenter request, so closing the
                    // spinner drops the pending check.
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            mPresener.cancleLoad();
                        }
                    });
                    HashMap<String, Object> map = new HashMap<>();
                    // Each stored value falls back to an empty string when it is absent, and the
                    // user id is sent under the key "id".
                    map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                    map.put("orgId", SPUtils.getData("orgId", ""));
                    map.put("id", SPUtils.getData("userId", ""));
                    map.put("loginPassword", tvPass);
                    mPresener.load(map);
                }
            });
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tv_close clears the input and hides the error before dismissing, unlike
                    // tv_rest.
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });
        }else{
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void callSuccess(SubmitCallBean model) {
        // A retCode of 1 counts as success: the dialog closes and ReplenisherAddActivity opens
        // under request code 100. Any other code keeps the dialog open and shows retMessage in the
        // error text.
        if (model.getRetCode() == 1) {
            editDialog.dismiss();
            tvError.setVisibility(View.GONE);
            Intent intent = new Intent(mContext, ReplenisherAddActivity.class);
            intent.putExtra("agentLevel", "2");
            startActivityForResult(intent
                    , 100);
        } else {
            tvError.setText(model.getRetMessage());
            tvError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String message) {
        // The null check covers a message that arrives before the password dialog has ever been
        // built.
        if (editDialog != null) {
            editDialog.dismiss();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void callErro(Object error) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key event, without setting a result.
        if (keyCode == event.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
