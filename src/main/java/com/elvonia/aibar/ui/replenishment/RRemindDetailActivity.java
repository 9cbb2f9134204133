/*
 * Shows the reminder details for one piece of equipment, with the equipment number and time taken
 * from the launching Intent. The presenter loads the rest by equipment number while a dismissible
 * loading dialog is shown. Results arrive through the IEquipEditNewView callbacks, and
 * equipCommInfo puts the StockVarnValue into its label and the commodities into a
 * RemindItemAdapter list. Dismissing the dialog cancels the load.
 */
package com.elvonia.aibar.ui.replenishment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipCStockPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipEditNewView;
import com.elvonia.aibar.ui.adapter.RemindItemAdapter;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

public class RRemindDetailActivity extends BaseActivity<EquipCStockPresenterImpl> implements IEquipEditNewView {

    @BindView(R.id.equipnumb_tv)
    TextView equipnumb_tv;

    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.search_rel)
    RelativeLayout search_rel;

    @BindView(R.id.equipyjnumb_tv)
    TextView equipyjnumb_tv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken from the Intent extra of the same name, and sent as the single request parameter.
     */
    private String equipmentNumber;
    /**
     * Displayed in time_tv only, with no part in the request.
     */
    private String uptime;
    /**
     * Set only when a response carries commodities, and null before that.
     */
    private RemindItemAdapter remindItemAdapter;

    @Override
    protected EquipCStockPresenterImpl initPresener() {
        // This activity serves as both of the first two presenter arguments, so responses return
        // to the callbacks below.
        return new EquipCStockPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rremind_detail);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("提醒详情");
    }

    @Override
    public void initViews() {
        // The search row is hidden, and this screen takes no input.
        search_rel.setVisibility(View.GONE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity straight away, with no confirmation.
                finish();
            }
        });
        // Without this layout manager the adapter set in equipCommInfo would show no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // If the extra is absent this is null, so the label shows empty text and the map holds a
        // null value.
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        uptime = getIntent().getStringExtra("uptime");
        equipnumb_tv.setText(equipmentNumber);
        time_tv.setText(uptime);

        // Opened before load is called; dismissing it by the user runs cancleLoad on the presenter
        // to stop the request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String,Object> map = new HashMap<>();
        map.put("equipmentNumber",equipmentNumber);
        mPresener.load(map);

    }

    @Override
    public void showLoading() {


    }

    @Override
    public void equipCommInfo(EquipComBean equipComBean) {
        // Uses only index 0 of the equipment list, so at least one entry is required.
        equipyjnumb_tv.setText(equipComBean.getPmsEquipmentlist().get(0).getStockVarnValue());
        // An empty commodity list leaves any previously set adapter showing and only shows a toast
        // that no commodity information is available.
        if(!ToolUtil.isEmpty(equipComBean.getPmsEquipmentCommodityList())){
            remindItemAdapter = new RemindItemAdapter(mContext,equipComBean.getPmsEquipmentCommodityList());
            recyclerView.setAdapter(remindItemAdapter);
        }else {
            ToastUtil.showToast(mContext,"暂无商品信息");
        }


    }

    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {

    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog created in initData.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String info) {
        ToastUtil.showToast(mContext,info);
    }

    @Override
    public void closeAPP(String info) {
        // Passes the message on to BaseActivity's setToLogin.
        setToLogin(info);
    }

    @Override
    public void callErro(Object info) {

    }
}
