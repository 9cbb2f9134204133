/*
 * Shows a menu of equipment-related entries, where each tap on a row opens the matching screen
 * through one shared click listener that switches on the view id. Which rows are visible depends
 * on the role string stored under "code": initViews switches the red packet and pricing rows, and
 * initData additionally hides the approval and ledger rows for "shanghu" before attaching the
 * listener. The presenter is built with this activity as its view; getData opens a waiting dialog
 * and sends the stored userId as "parentid", and closeLoading and onDismiss close that dialog and
 * cancel the request.
 */
package com.elvonia.aibar.ui.equipnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.TeamCountBean;
import com.elvonia.aibar.mvp.presenter.impl.TeamCountPresenterImpl;
import com.elvonia.aibar.mvp.view.ITeamCountView;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.replenishment.ReplacementRecord2Activity;
import com.elvonia.aibar.ui.replenishment.Replenishment2Activity;
import com.elvonia.aibar.ui.spreadingGoods.GoodsProgrammeActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 我的设备
 */
public class EquipmentMainActivity extends BaseActivity<TeamCountPresenterImpl> implements ITeamCountView, WaitingDialog.onMyDismissListener {
    /**
     * The ten LinearLayout rows are assigned by EquipmentMainActivity_ViewBinding, so each id must
     * exist in activity_equipment_main or binding fails.
     */
    @BindView(R.id.shebei_layout)
    LinearLayout shebei_layout;
    @BindView(R.id.shenqing_layout)
    LinearLayout shenqing_layout;
    @BindView(R.id.shenpi_layout)
    LinearLayout shenpi_layout;
    @BindView(R.id.liushui_layout)
    LinearLayout liushui_layout;
    @BindView(R.id.tixing_layout)
    LinearLayout tixing_layout;
    @BindView(R.id.buhuanhuo_layout)
    LinearLayout buhuanhuo_layout;
    @BindView(R.id.red_packet_layout)
    LinearLayout red_packet_layout;
    @BindView(R.id.goods_programme_layout)
    LinearLayout goods_programme_layout;
    @BindView(R.id.equipment_pricing_layout)
    LinearLayout equipment_pricing_layout;
    @BindView(R.id.pricing_record_layout)
    LinearLayout pricing_record_layout;

    /**
     * Shown and wired in initViews to finish the activity, acting as the back button.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * A single listener serves every menu row; the placement of default first does not change
     * matching, and every case ends in break so no tap falls through into another screen.
     */
    View.OnClickListener listener=view -> {
        switch (view.getId()){

            default:
                break;
            case R.id.shebei_layout:
                startActivity(new Intent(mContext,EquipManageListActivity.class));
                break;
            case R.id.shenqing_layout:
                startActivity(new Intent(mContext,EquipReturnSqActivity.class));
                break;
            case R.id.shenpi_layout:
                startActivity(new Intent(mContext,EquipReturnSpListActivity.class));

                break;
          case R.id.liushui_layout:
              startActivity(new Intent(mContext,EquipCrklsListActivity.class));

              break;
           case R.id.tixing_layout:
               startActivity(new Intent(mContext, Replenishment2Activity.class));

               break;
           case R.id.buhuanhuo_layout:
               // This row passes an int extra "detail" with value 4, so the receiving screen must
               // read it as an int.
               Intent intent=new Intent(mContext, ReplacementRecord2Activity.class);
               intent.putExtra("detail",4);
               startActivity(intent);
               break;
            case R.id.red_packet_layout:
                startActivity(new Intent(mContext, RedPacketListActivity.class));

                break;
            case R.id.goods_programme_layout:
                // "startFlag" is sent as the string "1", not an int, so it must be read with
                // getStringExtra.
                Intent intent1=new Intent(mContext, GoodsProgrammeActivity.class);
                intent1.putExtra("startFlag","1");
                startActivity(intent1);

                break;
            case R.id.equipment_pricing_layout :

                startActivity(new Intent(mContext,EquipPriceListActivity.class));  //机器定价

                break;
            case R.id.pricing_record_layout :
                //定价记录
                startActivity(new Intent(mContext,EquipPriceRecordListActivity.class));

                break;
        }
    };
    @Override
    protected TeamCountPresenterImpl initPresener() {
        // The presenter receives this activity twice along with the context, tying its callbacks
        // to this screen's lifecycle.
        return new TeamCountPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipment_main);
    }

    @Override
    protected void initToolBar(TextView mToolbarTitle) {
        mToolbarTitle.setText("我的设备");
    }

    @Override
    protected void initBundleData() {


    }

    @Override
    public void initViews() {

        // The cancel icon is made visible here.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> finish());
        // The constant is on the left, so a stored value that is null or missing (the default is
        // "") simply counts as a non-"dailishang" role; "dailishang" hides only the red packet
        // row, while every other role hides both pricing rows and shows the red packet row.
        if("dailishang".equals( SPUtils.getData("code","")))//代理商
        {
            red_packet_layout.setVisibility(View.GONE);
        }else{//非代理商
            equipment_pricing_layout.setVisibility(View.GONE);
            pricing_record_layout.setVisibility(View.GONE);
            red_packet_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

        // This hide is added on top of the ones from initViews, so a "shanghu" user loses the
        // approval and ledger rows and also the two pricing rows.
        if(SPUtils.getData("code","").toString().equals("shanghu")){
            shenpi_layout.setVisibility(View.GONE);
            liushui_layout.setVisibility(View.GONE);

        }

        // Hidden rows still get the listener, but a GONE view cannot be tapped, so their cases are
        // never reached.
        shebei_layout.setOnClickListener(listener);
        shenqing_layout.setOnClickListener(listener);
        shenpi_layout.setOnClickListener(listener);
        liushui_layout.setOnClickListener(listener);
        tixing_layout.setOnClickListener(listener);
        buhuanhuo_layout.setOnClickListener(listener);
        red_packet_layout.setOnClickListener(listener);
        goods_programme_layout.setOnClickListener(listener);
        equipment_pricing_layout.setOnClickListener(listener);
        pricing_record_layout.setOnClickListener(listener);
    }

    /**
     * The loading dialog is opened before the request so that closeLoading and onDismiss have
     * something to close or react to.
     */
    private void getData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * Empty: team count results are not displayed on this screen.
     */
    @Override
    public void showInfo(TeamCountBean baen) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the waiting dialog opened in getData.
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void closeAPP(String code) {
        setToLogin(code);
    }

    /**
     * When the user dismisses the waiting dialog, the pending presenter request is cancelled.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty, like callErro below: submit results are not handled here.
     */
    @Override
    public void callSuccess(SubmitCallBean baen) {

    }

    @Override
    public void callErro(Object msg) {

    }
}
