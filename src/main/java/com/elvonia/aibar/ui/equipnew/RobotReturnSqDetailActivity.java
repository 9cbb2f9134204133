/*
 * Shows one robot return request whose header values arrive as Intent extras. It loads the
 * request's items page by page and lets the current user agree to it or refuse it with a reason.
 * initData fills the header, wires the buttons and requests the first page, and each
 * showRobotReturnList callback appends a page to the list the adapter displays. Agree and refuse
 * both call robotAgreeRefuse with status "1" or "2". A success callback sets RESULT_OK and closes
 * the screen. The isSubmit flag blocks further agree or refuse taps while a decision request is
 * pending.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.entity.RobotReturnSpBean;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.RobotReturnSpPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.mvp.view.RobotReturnSpDetailView;
import com.elvonia.aibar.ui.adapter.equip.RobotItemAdapter;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RobotReturnSqDetailActivity extends BaseActivity<RobotReturnSpPresenterImpl> implements RobotReturnSpDetailView, IEquipReturnSqView, WaitingDialog.onMyDismissListener{

    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.allprice_tv)
    TextView allprice_tv;
    @BindView(R.id.agent_name)
    TextView agent_name;
    @BindView(R.id.agent_store)
    TextView agent_store;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.cppy_tv)
    TextView cppy_tv;
    @BindView(R.id.agree_tv)
    TextView agree_tv;
    @BindView(R.id.refuse_tv)
    TextView refuse_tv;
    @BindView(R.id.bootom_layout)
    LinearLayout bootom_layout;

    /**
     * Header values copied from the Intent in initData. code is also the key sent with every list
     * request and every decision request.
     */
    private String uptime;
    private int total;
    private String agentName;
    private String leaderName;
    private String phone;
    private String state;
    private String code;
    private String returnuser;
    /**
     * Sent as returnAgentId with the agree and refuse requests.
     */
    private String agentid;

    /**
     * Paging state for getData: pageNum starts at 1 and advances by one after each page arrives,
     * so repeated loads ask for pages 1, 2, 3 and so on, 10 rows each.
     */
    private int pageSize=10;
    private int pageNum=1;

    /**
     * The adapter holds this exact list, so pages must be appended to it rather than assigned as a
     * new list, or the RecyclerView would stop showing new rows.
     */
    private List<RobotReturnSpBean.PerListBean> equipmentBeanList =new ArrayList<>();
    private RobotItemAdapter remindItemAdapter;

    /**
     * The refusal dialog and its two views are created on the first refuse tap and reused after
     * that.
     */
    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;

    /**
     * Set to true when an agree or refuse request starts. The agree, refuse and dialog OK handlers
     * return early while it is true. callSuccess and showToast reset it.
     */
    private boolean isSubmit;
    private String storeName;

    @Override
    protected RobotReturnSpPresenterImpl initPresener() {
        return new RobotReturnSpPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_robot_returnsp_detail);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("详情");
    }

    @Override
    public void initViews() {

        // The cancel icon only closes the screen, with no result set.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RobotReturnSqDetailActivity.this.finish();
            }
        });

        // The RecyclerView lists the request's items vertically from equipmentBeanList.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        remindItemAdapter = new RobotItemAdapter(mContext,equipmentBeanList);
        recyclerView.setAdapter(remindItemAdapter);

    }

    @Override
    public void initData() {

        code = getIntent().getStringExtra("code");
        uptime = getIntent().getStringExtra("uptime");
        leaderName = getIntent().getStringExtra("leaderName");
        agentName = getIntent().getStringExtra("agentName");
        phone = getIntent().getStringExtra("phone");
        state = getIntent().getStringExtra("state");
        // Falls back to 0 if the extra is missing. The count is shown with a unit suffix, so 3
        // displays as "3台".
        total = getIntent().getIntExtra("total",0);
        returnuser = getIntent().getStringExtra("returnuser");
        agentid = getIntent().getStringExtra("agentid");
        storeName = getIntent().getStringExtra("storeName");
        agent_store.setText(storeName);
        allprice_tv.setText(total+"台");
        time_tv.setText(uptime);
        number_tv.setText(code);
        agent_name.setText(agentName+"("+leaderName+")");

        // Only an 11-character phone number is masked with FormatTools.getHideStr(phone, 3, 4).
        // Any other value, including null or empty, leaves phone_tv as it is in the layout.
        if(!StringUtils.isEmpty(phone) && phone.length()==11){
            phone_tv.setText(FormatTools.getHideStr(phone, 3, 4));
        }
        // The image depends on an exact match against one fixed agent label; every other agentName
        // gets the second image.
        if("公司总代".equals(agentName)){
            goods_img.setImageResource(R.mipmap.zglpt);
        }else {
            goods_img.setImageResource(R.mipmap.sjdl);
        }
        // State codes "0", "1" and "2" each set their own colour, background and label. Any other
        // value leaves state_tv as laid out.
        if("0".equals(state)){
            state_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            state_tv.setBackgroundResource(R.mipmap.lanse);
            state_tv.setText("未审核");
        }else if("1".equals(state)){
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
            state_tv.setBackgroundResource(R.mipmap.r_green);
            state_tv.setText("已同意");
        }else if("2".equals(state)){
            state_tv.setBackgroundResource(R.mipmap.hongse);
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
            state_tv.setText("已拒绝");
        }
        // Copies the request code to the clipboard as plain text.
        cppy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", code);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast(mContext,"复制成功");
            }
        });
        refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSubmit) return;
                showBottomDialog(0);
            }
        });
        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSubmit) return;
                onValueAgree();
            }
        });
        // Each tap requests the page at the current pageNum, so it loads the next page after the
        // ones already shown.
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        getData();
    }

    /**
     * Opens the loading dialog before the request. showRobotReturnList or closeLoading closes it
     * again.
     */
    private void getData(){
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("code",code);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        mPresener.getRobotReturnList(map);
    }

    @Override
    public void showList(List<PmsEquipmentReturn> equipmentReturns, String type) {

    }

    @Override
    public void showListErro(Object error) {
    }


    /**
     * Clears isSubmit, shows the server's message, returns RESULT_OK to the caller and closes.
     */
    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        isSubmit = false;
        ToastUtil.showToast(mContext,submitCallBean.getRetMessage());
        // RESULT_OK tells the caller the request changed state.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRobotWithdrawal(RobotWithdrawalApproveBeans robotWithdrawalApproveBeans) {

    }

    /**
     * Closes right after reporting success, so isSubmit is not reset here.
     */
    @Override
    public void agreeRefuseSuccess(String msg) {
        ToastUtil.showToast(mContext,msg);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * pageNum is advanced before the rows are appended, so the next tap on more_tv asks for the
     * following page. For example, after page 1 arrives, pageNum is 2.
     */
    @Override
    public void showRobotReturnList(RobotReturnSpBean robotReturnSpBean) {
        pageNum++;
        equipmentBeanList.addAll(robotReturnSpBean.getPerList());
        remindItemAdapter.notifyDataSetChanged();
        more_tv.setText("加载完成");
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Clearing isSubmit here lets the user try agree or refuse again after an error message.
     */
    @Override
    public void showToast(String msg) {
        isSubmit = false;
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Hands the message to the base class's setToLogin.
     */
    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }


    /**
     * The first call builds the dialog with its width set to 80% of the screen width, so a
     * 1080-pixel display gives an 864-pixel dialog. Later calls only clear the reason and error
     * text and show the same dialog again.
     */
    private void showBottomDialog(int orderType) {
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            //填充对话框的布局
            View inflate = View.inflate(this, R.layout.dialog_refuse_edit, null);

            //将布局设置给Dialog
            editDialog.setContentView(inflate);

            Window dialogWindow = editDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams wl = dialogWindow.getAttributes();
            wl.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(wl);
            editDialog.show();

            // These lookups run only once, and the views are kept in fields so the reuse branch
            // and tv_close can reset them.
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);

            // Closes without clearing the text, though the next open clears it anyway.
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    editDialog.dismiss();
                }
            });
            // The reason must not be empty, and its trimmed length must be at most 50, so 51
            // characters after trimming is rejected. The untrimmed text is what gets sent.
            // isSubmit is set before the dialog closes so a quick second tap cannot send the
            // request twice.
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSubmit) return;
                    String reason = etPassword.getText().toString();
                    if (StringUtils.isEmpty(reason)) {
                        ToastUtil.showToast(mContext,"请输入拒绝理由！");
                        return;
                    }
                    if (reason.trim().length()>50) {
                        ToastUtil.showToast(mContext,"请将输入内容控制在50字以内！");
                        return;
                    }
                        isSubmit = true;
                        editDialog.dismiss();
                        WaitingDialog.createLoadingDialog(RobotReturnSqDetailActivity.this);

                        HashMap<String, Object> map = new HashMap<>();
                        // The acting user's id is read from SPUtils under "userId", with "" as the
                        // default.
                        map.put("agentId", SPUtils.getData("userId", ""));
                        map.put("status", "2");
                        map.put("code", code);
                        map.put("returnAgentId", agentid);
                        map.put("reason", reason);

                        mPresener.robotAgreeRefuse(map);

                }
            });
            // Resets the input and hides the error before closing, so the dialog reopens blank.
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });

        } else {
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }

    /**
     * Sends the agree decision at once, with no confirmation step. It uses the same keys as a
     * refusal but with status "1" and no reason.
     */
    public void onValueAgree(){
        isSubmit = true;
        WaitingDialog.createLoadingDialog(RobotReturnSqDetailActivity.this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("status", "1");
        map.put("code", code);
        map.put("returnAgentId", agentid);

        mPresener.robotAgreeRefuse(map);
    }

}
