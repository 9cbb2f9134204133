/*
 * Shows one equipment-return request and lets the user approve or refuse it. initData reads the
 * request's header values from the launching Intent, fills the header views and starts paging the
 * item list through the EquipStockPresenterImpl in mPresener. equipCommInfo appends each page to
 * the list and advances pageNum. Agree and refuse send the request code, agent, returning user, a
 * status and a reason through a second presenter, returnSpPresenter. The isSubmit flag blocks
 * further submissions until callSuccess or showToast clears it. A successful decision sets
 * RESULT_OK and closes the screen.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.elvonia.aibar.entity.EquipStockBean;
import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.entity.RobotWithdrawalApproveBeans;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipReturnAgainPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquipStockPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipDetailView;
import com.elvonia.aibar.mvp.view.IEquipReturnSqView;
import com.elvonia.aibar.ui.adapter.equip.EquipItemAdapter;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备归还
 */
public class EquipReturnSpDetailActivity extends BaseActivity<EquipStockPresenterImpl> implements IEquipDetailView, IEquipReturnSqView {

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
     * Page requests always ask for pageSize rows. pageNum is the next page to fetch: it starts at
     * 1 and grows only when a non-empty page arrives.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Backed directly by equipmentBeanList, so adding to that list and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private EquipItemAdapter remindItemAdapter;
    private List<EquipStockBean.infoBean> equipmentBeanList = new ArrayList<>();
    /**
     * Header values are copied from Intent extras in initData. code, agentid and returnuser are
     * also sent with every request.
     */
    private String uptime, leaderName, agentName, phone, state, storeName, returnuser, agentid, code;
    private int total;
    private EquipReturnAgainPresenterImpl returnSpPresenter;
    /**
     * True while an approve or refuse request is in flight. The agree, refuse and dialog OK
     * handlers return early while it is set.
     */
    private boolean isSubmit;

    @Override
    protected EquipStockPresenterImpl initPresener() {
        // Passes this activity as both views of the presenter, so list results come back to this
        // class.
        return new EquipStockPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipreturnsp_detail);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("详情");
    }


    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This second presenter handles the approve and refuse submissions, separate from
        // mPresener, which loads the item list.
        returnSpPresenter = new EquipReturnAgainPresenterImpl(this,
                this, mContext);
        remindItemAdapter = new EquipItemAdapter(mContext, equipmentBeanList);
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
        // Defaults to 0 when the extra is absent, so the count then reads "0台".
        total = getIntent().getIntExtra("total", 0);
        returnuser = getIntent().getStringExtra("returnuser");
        agentid = getIntent().getStringExtra("agentid");
        storeName = getIntent().getStringExtra("storeName");
        agent_store.setText(storeName);
        allprice_tv.setText(total + "台");
        time_tv.setText(uptime);
        number_tv.setText(code);
        agent_name.setText(agentName + "(" + leaderName + ")");
        // Only a non-empty phone of exactly 11 characters is written, after passing through
        // FormatTools.getHideStr(phone, 3, 4). Any other value leaves phone_tv as the layout set
        // it.
        if (!StringUtils.isEmpty(phone)) {
            if (phone.length() == 11)
                phone_tv.setText(FormatTools.getHideStr(phone, 3, 4));
        }
        // An exact match on this agent name picks the zglpt icon. Every other name, including
        // null, gets sjdl.
        if ("公司总代".equals(agentName)) {
            goods_img.setImageResource(R.mipmap.zglpt);
        } else {
            goods_img.setImageResource(R.mipmap.sjdl);
        }

        // Only the "0" branch makes bootom_layout visible, so the agree and refuse buttons show
        // only for that state. "1" and "2" just restyle state_tv, and any other value leaves
        // state_tv and the bottom layout untouched.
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
                ClipboardManager myClipboard;
                // Copies the request code to the system clipboard as plain text.
                myClipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", code);
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.showToast(mContext, "复制成功");
            }
        });

        refuse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while a submission is pending. The 0 passed below is not read by
                // showBottomDialog.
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

        // Each tap on more_tv requests the next page with the current pageNum.
        more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        // Loads the first page once the header is filled, with pageNum still at 1.
        getData();
    }

    private void getData() {
        // Dismissing the waiting dialog cancels the list request through mPresener.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresener.load(params);
    }

    /**
     * A successful decision releases the submit guard, shows the server's message, and returns
     * RESULT_OK to the caller before closing.
     */
    @Override
    public void callSuccess(SubmitCallBean bean) {
        isSubmit = false;
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void equipCommInfo(EquipStockBean stockBean) {
        // Trace: the first page of 10 items appends 10 rows and moves pageNum from 1 to 2. A later
        // page of 7 appends 7 rows, moves pageNum to 3 and sets "加载完成" because 7 is below 10.
        List<EquipStockBean.infoBean> infoBeans = stockBean.getList();
        if (!ToolUtil.isEmpty(infoBeans)) {
            pageNum = pageNum + 1;
            for (EquipStockBean.infoBean infoBean : infoBeans) {
                equipmentBeanList.add(infoBean);
            }
            remindItemAdapter.notifyDataSetChanged();
            if (infoBeans.size() < 10) {
                more_tv.setText("加载完成");
            }
        } else {
            // An empty page after earlier rows marks the list finished. An empty first page
            // instead shows the server's message, and more_tv keeps its text.
            if (equipmentBeanList.size() > 0) {
                more_tv.setText("加载完成");
                ToastUtil.showToast(mContext, "暂无更多");
            } else {
                ToastUtil.showToast(mContext, stockBean.getRetMessage());
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Also clears isSubmit, so a message reported here lets the user press agree or refuse
        // again.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * The refuse dialog and its two inner views are created once and reused for later opens.
     */
    private Dialog editDialog;
    private TextView tvError;
    private EditText etPassword;

    private void showBottomDialog(int position) {
        // On first use, this builds the dialog, shows it, and only then looks up its inner views
        // and sets its click handlers. Later opens go to the else branch.
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View inflate = View.inflate(this, R.layout.dialog_refuse_edit, null);
            editDialog.setContentView(inflate);
            Window window = editDialog.getWindow();
            //设置显示动画
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            // The dialog is 80% of the screen width, for example 1080 px becomes 864, and as tall
            // as its content.
            double x = mContext.getResources().getDisplayMetrics().widthPixels * 0.8;
            wl.width = (int) x;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            //设置显示位置
            window.setAttributes(wl);
            editDialog.show();

            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editDialog.dismiss();
                }
            });
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects an empty reason, and a reason longer than 50 characters after
                    // trimming. The untrimmed text is what gets sent.
                    if (isSubmit) return;
                    String word = etPassword.getText().toString();
                    if (StringUtils.isEmpty(word)) {
                        ToastUtil.showToast(mContext, "请输入拒绝理由！");
                        return;
                    }
                    if (word.trim().length() > 50) {
                        ToastUtil.showToast(mContext, "请将输入内容控制在50字以内！");
                        return;
                    }

                    // The guard is set before the request so a quick second tap cannot send twice.
                    // The dialog is dismissed, but its text is cleared only on the next open.
                    isSubmit = true;
                    editDialog.dismiss();
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            returnSpPresenter.cancleLoad();
                        }
                    });
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("code", code);
                    params.put("agentid", agentid);
                    params.put("returnuser", returnuser);
                    // Status "2" is the refuse value, paired with the typed reason. onValueAgree
                    // sends "1" with an empty reason.
                    params.put("status", "2");
                    params.put("reason", word);
                    returnSpPresenter.load(params);
                }
            });
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });
        } else {
            // A reopen clears the earlier text and hides the error line before showing the dialog
            // again.
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }

    public void onValueAgree() {
        // Sets the guard before the loading dialog appears. Dismissing that dialog cancels the
        // approve request through returnSpPresenter.
        isSubmit = true;
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                returnSpPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("agentid", agentid);
        params.put("returnuser", returnuser);
        params.put("status", "1");
        params.put("reason", "");
        returnSpPresenter.load(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(msg);
    }

    @Override
    public void showList(List<PmsEquipmentReturn> infos, String status) {

    }

    @Override
    public void showListErro(Object object) {

    }

    @Override
    public void agreeRefuseSuccess(String msg) {

    }

    @Override
    public void callErro(Object object) {

    }

    @Override
    public void showRobotWithdrawal(RobotWithdrawalApproveBeans robotWithdrawalApproveBeans) {

    }
}
