/*
 * Shows one return order passed in through Intent extras, pages its robot items into a list, and
 * lets the user approve or refuse the order. initData reads the extras, fills the header views,
 * wires the buttons and makes the first getData call. The presenter answers through the view
 * callbacks: showRobotReturnList appends each page, and callSuccess, agreeRefuseSuccess or
 * showToast ends a submit. The isSubmit flag is shared by the agree button, the refuse button and
 * the dialog's confirm button, so only one agree or refuse request is sent at a time. callSuccess
 * and showToast clear that flag again.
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

public class RobotReturnSpDetailActivity extends BaseActivity<RobotReturnSpPresenterImpl>
        implements RobotReturnSpDetailView, IEquipReturnSqView, WaitingDialog.onMyDismissListener {


    /**
     * Page size and the next page to request. pageNum starts at 1 and only showRobotReturnList
     * advances it, so a load that never reaches that callback asks for the same page again.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Set just before an agree or refuse request is sent, and checked by every submit click;
     * callSuccess and showToast clear it.
     */
    private boolean isSubmit;
    /**
     * Rows given to remindItemAdapter; showRobotReturnList appends each page here and then
     * notifies the adapter.
     */
    private List<RobotReturnSpBean.PerListBean> equipmentBeanList = new ArrayList<>();
    private RobotItemAdapter remindItemAdapter;


    /**
     * Order details copied from the launching Intent in initData. code keys every request, and
     * agentid is sent as returnAgentId.
     */
    private String code;
    private String uptime;
    private String leaderName;
    private String agentName;
    private String phone;
    private String state;
    private int total;
    private String returnuser;//退货用户
    private String agentid;
    private String storeName;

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
    @BindView(R.id.recyclerView)//数据项
            RecyclerView recyclerView;
    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.more_tv)
    TextView more_tv;//加载更多
    @BindView(R.id.cppy_tv)
    TextView cppy_tv;//复制
    @BindView(R.id.agree_tv)
    TextView agree_tv;//同意
    @BindView(R.id.refuse_tv)
    TextView refuse_tv;//拒绝
    @BindView(R.id.bootom_layout)
    LinearLayout bootom_layout;


    @Override
    protected RobotReturnSpPresenterImpl initPresener() {
        // The activity is passed twice because it serves as both view interfaces the presenter
        // reports to.
        return new RobotReturnSpPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_robot_returnsp_detail);
    }

    @Override
    protected void initToolBar(TextView rightTv) {
        rightTv.setText("详情");
    }

    @Override
    public void initViews() {

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is built once over equipmentBeanList, so later pages need only an append and
        // notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        remindItemAdapter = new RobotItemAdapter(mContext, equipmentBeanList);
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
        // A missing total becomes 0; for example, total 5 is shown as "5台".
        total = getIntent().getIntExtra("total", 0);
        returnuser = getIntent().getStringExtra("returnuser");
        agentid = getIntent().getStringExtra("agentid");
        storeName = getIntent().getStringExtra("storeName");
        agent_store.setText(storeName);
        allprice_tv.setText(total + "台");
        time_tv.setText(uptime);
        number_tv.setText(code);//工单编号
        agent_name.setText(agentName + "(" + leaderName + ")");
        // Only an 11-character phone goes to the masking helper; any other value, including null,
        // leaves phone_tv with its layout text.
        if (!StringUtils.isEmpty(phone) && phone.length() == 11) {
            phone_tv.setText(FormatTools.getHideStr(phone, 3, 4));
        }
        // The icon depends on whether the agent name equals one fixed label.
        if ("公司总代".equals(agentName)) {
            goods_img.setImageResource(R.mipmap.zglpt);
        } else {
            goods_img.setImageResource(R.mipmap.sjdl);
        }

        // Only state "0" makes the bottom action bar visible. "1" and "2" only restyle the label,
        // and any other value leaves both the label and the bar as the layout defines them.
        if ("0".equals(state)) {
            bootom_layout.setVisibility(View.VISIBLE);
            state_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            state_tv.setBackgroundResource(R.mipmap.lanse);
            state_tv.setText("未审核");
        } else if ("1".equals(state)) {
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor1));
            state_tv.setBackgroundResource(R.mipmap.r_green);
            state_tv.setText("已同意");
        } else if ("2".equals(state)) {
            state_tv.setBackgroundResource(R.mipmap.hongse);
            state_tv.setTextColor(mContext.getResources().getColor(R.color.stateColor2));
            state_tv.setText("已拒绝");
        }


        cppy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the order code on the clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", code));
                ToastUtil.showToast(mContext, "复制成功");
            }
        });

        refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while an agree or refuse request is pending.
                if (isSubmit) return;
                showBottomDialog(0);
            }
        });
        agree_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSubmit) return;
                onValueAgree();
            }
        });
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        // Loads page 1 only after code has been read from the Intent, because the request is keyed
        // by it.
        getData();
    }

    /**
     * Opens the loading dialog and asks the presenter for page pageNum of the order's items;
     * showRobotReturnList or closeLoading closes the dialog. For example, the first call asks for
     * page 1 with size 10, and after it succeeds a more_tv tap asks for page 2.
     */
    private void getData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getRobotReturnList(map);
    }

    @Override
    public void showList(List<PmsEquipmentReturn> pmsEquipmentRetu, String total) {

    }

    @Override
    public void showListErro(Object error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRobotWithdrawal(RobotWithdrawalApproveBeans bean) {

    }

    /**
     * Submit finished: clears the flag, shows the server message and returns RESULT_OK to the
     * caller.
     */
    @Override
    public void callSuccess(SubmitCallBean bean) {
        isSubmit = false;
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the agree or refuse reply and closes the screen with RESULT_OK.
     */
    @Override
    public void agreeRefuseSuccess(String retMessage) {
        ToastUtil.showToast(mContext, retMessage);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRobotReturnList(RobotReturnSpBean bean) {
        // Advances the page only after a page has arrived, then appends it so earlier pages stay
        // visible.
        pageNum++;
        equipmentBeanList.addAll(bean.getPerList());
        remindItemAdapter.notifyDataSetChanged();
        more_tv.setText("加载完成");
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Error path: clearing isSubmit lets the user send the agree or refuse action again.
     */
    @Override
    public void showToast(String errorMsg) {
        isSubmit = false;
        ToastUtil.showToast(mContext, errorMsg);
    }

    /**
     * Refuse dialog and its views, created on the first showBottomDialog call and reused
     * afterwards.
     */
    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;

    /**
     * 显示拒绝理由输入dialog
     */
    private void showBottomDialog(final int ps) {


        // The first call builds, sizes and shows the dialog and wires its buttons. Later calls
        // only clear the input and the error text before showing it again.
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_refuse_edit, null);
            editDialog.setContentView(view);
            //获得dialog的window窗口
            Window window = editDialog.getWindow();
            //设置dialog居中显示
            window.setGravity(Gravity.CENTER);
            //设置dialog弹出时的动画效果
            window.setWindowAnimations(R.style.main_menu_animStyle);
            // Width is 80% of the screen width, truncated to int; for example, 1080 px gives 864
            // px. Height wraps the content.
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度为屏幕宽度的80%
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            //设置窗口高度为包裹内容
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            //将属性设置给窗口
            window.setAttributes(lp);
            //显示对话框
            editDialog.show();
            // These lookups follow setContentView, and the listeners below keep using them for
            // every later showing.
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);

            //设置按钮的点击事件
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //退出dialog
                    editDialog.dismiss();
                }
            });
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reason must be non-empty and at most 50 characters once trimmed. For
                    // example, 52 characters with 3 trailing spaces passes the check, and the
                    // untrimmed text is what gets sent.
                    if (isSubmit) return;
                    String edit = etPassword.getText().toString();
                    if (StringUtils.isEmpty(edit)) {
                        ToastUtil.showToast(mContext, "请输入拒绝理由！");
                        return;
                    }
                    if (edit.trim().length() > 50) {
                        ToastUtil.showToast(mContext, "请将输入内容控制在50字以内！");
                        return;
                    }
                    // The flag is set before the dialog closes and the request is sent, so repeat
                    // taps are ignored.
                    isSubmit = true;
                    editDialog.dismiss();

                    WaitingDialog.createLoadingDialog(RobotReturnSpDetailActivity.this);

                    // Status "2" marks a refusal. The operator id comes from the stored userId and
                    // defaults to an empty string.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("agentId", SPUtils.getData("userId", ""));
                    map.put("status", "2");
                    map.put("code", code);
                    map.put("returnAgentId", agentid);
                    map.put("reason", edit);
                    mPresener.robotAgreeRefuse(map);
                }
            });
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing this way clears the reason and the error text, while tv_rest only
                    // dismisses the dialog.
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
     * Approves without a reason: the same request as a refusal, but with status "1" and no reason
     * key. agree_tv calls it only after its own isSubmit check.
     */
    public void onValueAgree() {
        isSubmit = true;
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("status", "1");
        map.put("code", code);
        map.put("returnAgentId", agentid);
        mPresener.robotAgreeRefuse(map);
    }

    @Override
    public void closeAPP(String retMsg) {
        setToLogin(retMsg);
    }

    @Override
    public void onDismiss() {

    }
}
