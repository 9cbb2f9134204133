/*
 * Shows one team member's profile (avatar, name, phone, join time, role and task count) and lets
 * the user dial them, edit their task count, open related lists or delete them. The member id and
 * a role name arrive in the Intent. initData uses them to choose which rows to show and asks
 * ReplenisherInfoPresenterImpl for the details, which reach showInfo and overwrite the cached
 * fields. Deletion goes through the base-class presenter mPresener after a confirmation popup and
 * ends in delectSuccess, which returns RESULT_OK. Both requests open a WaitingDialog whose
 * dismissal cancels the presenter that started it, and closeLoading closes it.
 */
package com.elvonia.aibar.ui.replenisher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.ReInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherDelectPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IRepkenisherDelectView;
import com.elvonia.aibar.ui.clockin.ClockInStatisticsActivity;
import com.elvonia.aibar.ui.equipment.REquipListActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.ui.store.RelationStoreListActivity;
import com.elvonia.aibar.ui.team.EditRWSActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.BottomPopupOption;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * Describe: 补货员/BD经理/运维 信息界面
 */
public class ReplenisherInfoActivity extends BaseActivity<ReplenisherDelectPresenterImpl> implements IRepkenisherDelectView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name_tv;
    @BindView(R.id.lxrName_tv)
    TextView lxrName_tv;
    @BindView(R.id.lxrPhone)
    TextView lxrPhone;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.bddh_img)
    ImageView bddh_img;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.delect_rel)
    RelativeLayout delect_rel;
    @BindView(R.id.record_rel)
    RelativeLayout record_rel;
    @BindView(R.id.relationStore)
    RelativeLayout relationStore;
    @BindView(R.id.equip_rel)
    RelativeLayout equip_rel;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.zwli_tv)
    TextView zwli_tv;
    @BindView(R.id.zw_rel)
    RelativeLayout zw_rel;
    @BindView(R.id.zwset_tv)
    TextView zwset_tv;
    @BindView(R.id.rws)
    TextView rws;
    @BindView(R.id.edit_rws_img)
    ImageView edit_rws_img;
    @BindView(R.id.rws_rel)
    RelativeLayout rws_rel;
    @BindView(R.id.clockrecord_rel)
    RelativeLayout clockrecord_rel;
    private String isRole;


    /**
     * These fields cache the last values from showInfo, and click handlers read them only when
     * clicked. Until the details arrive, phone and taskSets are still null, so the dial button
     * shows the no-number toast.
     */
    private String addtime;
    private String phone;
    private String name;
    private String headimg;
    /**
     * Member id from the "id" Intent extra; it is sent as the "id" parameter of both the details
     * request and the delete request, and it is passed to each child screen.
     */
    private String id;
    /**
     * Starts as the "roleName" extra, which picks the visible rows in initData, and is then
     * replaced by the server value in showInfo; the delete prompt uses whichever value is current
     * at click time.
     */
    private String roleName;
    private String taskSets;

    /**
     * Separate presenter used only for the details load, while the delete uses mPresener; each
     * waiting dialog cancels only the presenter whose request it covers.
     */
    private ReplenisherInfoPresenterImpl infoPresenter;

    @Override
    protected ReplenisherDelectPresenterImpl initPresener() {
        // This becomes mPresener in the base class, and the shown code uses it only for the delete
        // request in showBottomPop.
        return new ReplenisherDelectPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replenisher_info);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("资料");
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bddh_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null and the empty string both count as no number, so the confirm dialog opens
                // only for a non-empty phone.
                if (phone != null && phone.length() > 0) {
                    initDialog(phone);
                } else {
                    ToastUtil.showToast(mContext, "暂无号码");
                }
            }
        });

        toolbar_end.setText("编辑");
        // The edit toggle starts hidden. When it is shown, each tap flips its label between "编辑"
        // and "取消" and shows or hides the delete row to match.
        toolbar_end.setVisibility(View.GONE);
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if ("编辑".equals(toolbar_end.getText().toString())) {
                    toolbar_end.setText("取消");
                    delect_rel.setVisibility(View.VISIBLE);
                } else {
                    toolbar_end.setText("编辑");
                    delect_rel.setVisibility(View.GONE);
                }
            }
        });

        //如果是公司总代  则不能删除
        if (!"gongsizongdai".equals(SPUtils.getData("code", ""))) {
            delect_rel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used for the record
            // row below.
            delect_rel.setVisibility(View.INVISIBLE);
        }
        //如果是ksShangjia或ctShangjia 则隐藏记录入口
        if ("ksShangjia".equals(SPUtils.getData("code", "")) || "ctShangjia".equals(SPUtils.getData("code", ""))) {
            // With no stored "code", the default empty string matches none of the checked values,
            // so both the record row and the delete row stay visible.
            record_rel.setVisibility(View.GONE);
        } else {
            record_rel.setVisibility(View.VISIBLE);
        }
        // The record, equipment and delete rows share one listener that dispatches on the view id.
        record_rel.setOnClickListener(listener);
        equip_rel.setOnClickListener(listener);
        delect_rel.setOnClickListener(listener);
        edit_rws_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditRWSActivity.class);
                intent.putExtra("rws", taskSets);
                intent.putExtra("id", id);
                // onActivityResult matches request code 200 and reads the edited value back from
                // the "rws" extra.
                startActivityForResult(intent, 200);
            }
        });
    }

    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.delect_rel:
                    // This only asks for confirmation; the delete request itself starts from the
                    // popup's item at position 0.
                    showBottomPop("确定要删除该" + roleName + "吗？");
                    break;
                case R.id.equip_rel:
                    Intent intent1 = new Intent(mContext, REquipListActivity.class);
                    intent1.putExtra("id", id);
                    startActivity(intent1);
                    break;
                case R.id.record_rel:
                    Intent intent = new Intent(mContext, ReplacementRecordActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("detail", 1);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        roleName = getIntent().getStringExtra("roleName");
        // Example: roleName "补货员" shows the store row and, through the else branch below, hides
        // the task and clock-in rows. "BD经理" leaves the store row as the layout has it and shows
        // the task and clock-in rows.
        if ("补货员".equals(roleName) || "店长".equals(roleName)) {
            relationStore.setVisibility(View.VISIBLE);
        }
        if ("BD经理".equals(roleName) || "运维".equals(roleName)) {
            rws_rel.setVisibility(View.VISIBLE);
            clockrecord_rel.setVisibility(View.VISIBLE);
        } else {
            rws_rel.setVisibility(View.GONE);
            clockrecord_rel.setVisibility(View.GONE);
        }
        zw_rel.setVisibility(View.VISIBLE);
        zwli_tv.setVisibility(View.VISIBLE);
        // This presenter is created here rather than in initPresener, so the waiting dialog below
        // can call its cancleLoad.
        infoPresenter = new ReplenisherInfoPresenterImpl(this, this, mContext);

        clockrecord_rel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent=new Intent(mContext, ClockInStatisticsActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        relationStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RelationStoreListActivity.class);
                intent.putExtra("agentId", id);
                startActivity(intent);
            }
        });
        // Dismissing the waiting dialog before the response arrives cancels the pending details
        // load.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                infoPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        infoPresenter.load(params);

    }

    /**
     * Loads the avatar URL with Glide into a round image. It shows icon2 while loading and icon1
     * on error, and caches both the source and the transformed image on disk.
     */
    private void setImg(String hxImg, ImageView hxImg_image) {
        //设置请求参数
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon2) // 占位图
                .error(R.mipmap.icon1)   // 错误占位图
                .centerCrop()           // 居中剪切
                .circleCrop()          // 圆形显示
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(hxImg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(hxImg_image);
    }

    /**
     * mName is the phone number: it is shown in the message and passed to telPhone only on the
     * positive button.
     */
    private void initDialog(String mName) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否拨打" + mName)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                telPhone(mName);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void telPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent telIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(telIntent);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void delectSuccess(SubmitCallBean bean) {
        // Shows the server's message, then returns RESULT_OK so the opening screen can tell that a
        // delete happened.
        showToast(bean.getRetMessage());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void delectErro(Object msg) {

    }

    @Override
    public void showInfo(ReInfoBean bean) {
        // The details sit under getPmsAgentInfo; when that is null, the views and cached fields
        // keep their previous values.
        MemberBean memberBean = bean.getPmsAgentInfo();
        if (memberBean == null) return;
        headimg = memberBean.getHeadPortrait();
        name = memberBean.getLeaderName();
        addtime = memberBean.getAddtime();
        phone = memberBean.getMobilePhone();
        // The server roleName replaces the Intent value, but the row visibility chosen in initData
        // from the Intent value is not recomputed here.
        roleName = memberBean.getRoleName();
        taskSets = memberBean.getTaskSets();
        zwset_tv.setText(roleName);
        rws.setText(taskSets);
        setImg(headimg, headImg);
        name_tv.setText(name);
        lxrName_tv.setText(name);
        time_tv.setText(addtime);
        lxrPhone.setText(phone);
    }

    @Override
    public void closeLoading() {
        // Closes the WaitingDialog opened before either the details request or the delete request.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.showToast(mContext, text);
    }

    /**
     * 底部pop提示框
     */
    private void showBottomPop(String msg) {
        // The item text is set to "确认". Position 0 starts the delete, and any other position does
        // nothing.
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext, msg);
        bottomPopupOption.setItemText("确认");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        bottomPopupOption.dismiss();
                        // Dismissing this dialog cancels the delete request on mPresener.
                        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                mPresener.cancleLoad();
                            }
                        });
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", id);
                        mPresener.load(params);

                        break;
                }
            }
        });

    }

    /**
     * 编辑任务数返回后刷新显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 200 updates the task count, so a cancelled edit leaves
        // the old value on screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    taskSets = data.getStringExtra("rws");
                    rws.setText(taskSets);
                    break;

            }
        }

    }
}
