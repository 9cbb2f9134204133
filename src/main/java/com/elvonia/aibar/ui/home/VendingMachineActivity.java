/*
 * Shows one vending machine's tracks and, for the selected track, its slots, and lets the user add
 * one unit, remove one unit or swap the commodity in a slot. initData sets up both lists and asks
 * the presenter for the machine info; showVendingMachineInfo fills trackList and loads the first
 * track's slots into dataList, and changeData reloads dataList when another track is tapped. A
 * quantity change goes to the presenter first and is applied to the local list only in
 * reduceOrAddSuccess, which reads ADDORREDUCE and ADDORREDUCEPOSITION as they were last set. A
 * swap opens a picker with request code 200, and onActivityResult rewrites the slot and then sends
 * an add.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.VendingMachineInfoBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.VendingMachinePresenterImpl;
import com.elvonia.aibar.mvp.view.VendingMachineView;
import com.elvonia.aibar.ui.adapter.VendingMachineCommodityAdapter;
import com.elvonia.aibar.ui.adapter.VendingMachineTrackAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view through the VendingMachineView callbacks, and as a WaitingDialog
 * dismiss listener that does nothing on dismiss.
 */
public class VendingMachineActivity extends BaseActivity<VendingMachinePresenterImpl> implements VendingMachineView,WaitingDialog.onMyDismissListener{



    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView_track)
    RecyclerView recyclerViewTrack;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;


    private VendingMachineTrackAdapter vendingMachineTrackAdapter;
    private VendingMachineCommodityAdapter vendingMachineCommodityAdapter;
    /**
     * Read from the launching intent in initBundleData and sent with the machine info request.
     */
    private String equipmentNumber;
    /**
     * The same list instance is handed to the commodity adapter, so it is only changed in place
     * with clear, addAll and setters, never reassigned.
     */
    private List<VendingMachineInfoBean.PmsReplacementList2Bean.PmsEquipListBean> dataList;
    private List<VendingMachineInfoBean.PmsReplacementList2Bean> trackList;
    /**
     * Index of the highlighted track, read by the track adapter callback each time a row is bound.
     */
    private int currentPosition = 0;
    /**
     * Holds the direction of the pending quantity request; reduceOrAddSuccess reads it when the
     * response arrives.
     */
    private int ADDORREDUCE;
    /**
     * Index into dataList of the slot the pending request targets; any later click on a slot
     * overwrites it.
     */
    private int ADDORREDUCEPOSITION;
    private int ADD =1;
    private int REDUCE = 2;
    /**
     * Saved when the swap button is tapped so onActivityResult knows which picker answered and
     * which extra names it used.
     */
    private String useType;
    String stockflag;

    @Override
    protected VendingMachinePresenterImpl initPresener() {
        return new VendingMachinePresenterImpl(this,this ,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vending_machine);
    }

    @Override
    protected void initToolBar(TextView toolBarTitle) {
        toolBarTitle.setText("补换货");
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        // The adapter receives dataList itself, so notifyDataSetChanged after editing the list is
        // enough to refresh it.
        vendingMachineCommodityAdapter = new VendingMachineCommodityAdapter(mContext, dataList);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(10));
        recyclerViewCommodity.setAdapter(vendingMachineCommodityAdapter);
        vendingMachineCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ADDORREDUCEPOSITION = position;
                switch (view.getId()) {
                    case R.id.iv_change://换货
                        // A swap is allowed only when the quantity string is exactly "0"; any
                        // other value, including null, shows the toast.
                        if("0".equals(dataList.get(position).getCommodityQuantity())) {
                            useType = dataList.get(position).getUseType();
                            Intent intent = new Intent();
                            // useType "1" opens GoodsChoiceActivity, "2" or "3" opens
                            // VendingMachineChangeCommodityActivity, and any other value opens
                            // nothing. Both requests pass the slot position so the result can find
                            // the slot again.
                            if ("1".equals(useType)) {
                                intent.setClass(mContext, GoodsChoiceActivity.class);
                                intent.putExtra("position", position);
                                intent.putExtra("equipmentNumber", dataList.get(position).getEquipmentNumber());
                                startActivityForResult(intent, 200);
                            } else if ("2".equals(useType) || "3".equals(useType)) {
                                intent.setClass(mContext, VendingMachineChangeCommodityActivity.class);
                                intent.putExtra("position", position);
                                intent.putExtra("useType", dataList.get(position).getUseType());
                                intent.putExtra("equipmentNumber", dataList.get(position).getEquipmentNumber());
                                startActivityForResult(intent, 200);
                            }
                        }else{
                            ToastUtil.showToast(mContext,"当前商品库存大于0不能进行换货");
                        }
                        break;
                    case R.id.rl_add://增加库存
                        // A slot with an empty commodity id holds no product, so adding or
                        // removing stock is refused.
                        if(StringUtils.isEmpty(dataList.get(position).getCommodityId())){
                            ToastUtil.showToast(mContext,"请先添加商品");
                        }else{
                            // The direction is stored before the request so the success callback
                            // applies the same change locally.
                            ADDORREDUCE = ADD;
                            reduceOrAddCommodity(position, ADD);
                        }
                        break;
                    case R.id.rl_del:
                        if(StringUtils.isEmpty(dataList.get(position).getCommodityId())){
                            ToastUtil.showToast(mContext,"请先添加商品");
                        }else{
                            ADDORREDUCE = REDUCE;
                            reduceOrAddCommodity(position,REDUCE);
                        }
                        break;
                }
            }
        });
        trackList = new ArrayList<>();
        vendingMachineTrackAdapter = new VendingMachineTrackAdapter(mContext,trackList);
        recyclerViewTrack.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTrack.setAdapter(vendingMachineTrackAdapter);
        vendingMachineTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is stored before the refresh so convert highlights the newly
                // tapped row.
                currentPosition = position;
                vendingMachineTrackAdapter.notifyDataSetChanged();
                changeData(position);
            }
        });
        vendingMachineTrackAdapter.setCallBack(new VendingMachineTrackAdapter.CallBack() {
            @Override
            public <T> void convert(VendingMachineTrackAdapter.VendingMachineTrackViewHolder viewHolder, T holder, int position) {
                LinearLayout tvTrack = viewHolder.itemView.findViewById(R.id.ll_track);
                TextView tvName = viewHolder.itemView.findViewById(R.id.tv_name);
                if(position == currentPosition){
                    tvTrack.setBackground(getResources().getDrawable(R.drawable.shape_vending_machine_left));
                    tvName.setTextColor(getResources().getColor(R.color.blue11));
                }else{
                    tvTrack.setBackground(getResources().getDrawable(R.color.grey_line));
                    tvName.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // Requested after both adapters exist, so the response always has lists to fill.
        getVendingMachineInfo();
    }

    /**
     * Builds the request with the target quantity rather than a delta; for example, a slot showing
     * "5" sends 6 for ADD and 4 for REDUCE. Integer.parseInt throws NumberFormatException when the
     * stored quantity is not a number. The local list is left as it is until the server confirms.
     */
    private void reduceOrAddCommodity(int position ,int principal) {
        // The dialog is closed by reduceOrAddSuccess, or by showToast when the presenter reports a
        // message.
        WaitingDialog.createLoadingDialog(VendingMachineActivity.this);

        HashMap<String,Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId",""));
        map.put("commodityId",dataList.get(position).getCommodityId());
        map.put("location",dataList.get(position).getLocation());
        map.put("equipCommId",dataList.get(position).getId());
        if(principal == ADD) {
            map.put("commodityQuantity", Integer.parseInt(dataList.get(position).getCommodityQuantity()) + 1);
        }else if(principal == REDUCE){
            map.put("commodityQuantity", Integer.parseInt(dataList.get(position).getCommodityQuantity()) - 1);
        }
        map.put("caseCommType",dataList.get(position).getCaseCommType());
        map.put("equipmentNumber",dataList.get(position).getEquipmentNumber());
        map.put("specId",dataList.get(position).getSpecId());
        mPresener.reduceOrAddCommodity(map);
    }

    /**
     * The role code saved in SPUtils picks the key under which the user id is sent.
     */
    private void getVendingMachineInfo() {
        WaitingDialog.createLoadingDialog(VendingMachineActivity.this);

        HashMap<String,Object> map = new HashMap<>();
        String code = (String) SPUtils.getData("code","");
        if("buhuoyuan".equals(code)){//补货员
            map.put("parentid",SPUtils.getData("parentid",""));
            map.put("replenisherId",SPUtils.getData("userId",""));
        }else if("shanghu".equals(code)){//商户
            map.put("merchantNumber",SPUtils.getData("userId",""));
        }else if("dailishang".equals(code)){//代理商
            map.put("agentNumber",SPUtils.getData("userId",""));
        }else{
            map.put("merchantNumber",SPUtils.getData("userId",""));
        }
        map.put("equipmentNumber",equipmentNumber);
        // agentId is sent with the user id whatever the role.
        map.put("agentId",SPUtils.getData("userId",""));
        map.put("systemType","0");
        mPresener.getVendingMachineInfo(map);
    }
    @Override
    public void initViews() {
    }

    @Override
    protected void initBundleData() {
        // Null when the intent has no equipmentNumber extra.
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
    }

    @Override
    public void showVendingMachineInfo(VendingMachineInfoBean vendingMachineInfo) {
        try {

            stockflag = vendingMachineInfo.getStockflag();
            vendingMachineCommodityAdapter.setStockflag(stockflag);
            VendingMachineInfoBean.PmsReplacementList2Bean.PmsEquipListBean pmsEquipListBean = vendingMachineInfo.getPmsReplacementList2().get(0).getPmsEquipList().get(0);
            tvDeviceNumber.setText(pmsEquipListBean.getEquipmentNumber());
            tvAddress.setText(StringUtils.isEmpty(pmsEquipListBean.getLocation())?"暂无地址":pmsEquipListBean.getLocation());

            trackList.addAll(vendingMachineInfo.getPmsReplacementList2());
            vendingMachineTrackAdapter.notifyDataSetChanged();
            // The first track's slots are shown, which matches the default currentPosition of 0
            // used for the highlight.
            changeData(0);

        }catch (Exception e){
            ToastUtil.showToast(mContext,"加载出错");
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void reduceOrAddSuccess() {
        if(ADDORREDUCE == ADD){
            dataList.get(ADDORREDUCEPOSITION).setCommodityQuantity(String.valueOf(Integer.parseInt(dataList.get(ADDORREDUCEPOSITION).getCommodityQuantity())+1));
        }else if(ADDORREDUCE == REDUCE){
            dataList.get(ADDORREDUCEPOSITION).setCommodityQuantity(String.valueOf(Integer.parseInt(dataList.get(ADDORREDUCEPOSITION).getCommodityQuantity())-1));
        }
        vendingMachineCommodityAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    /**
     * The parameter hides the field of the same name, so changing the selection here does not move
     * the highlight.
     */
    private void changeData(int currentPosition) {
        dataList.clear();
        dataList.addAll(trackList.get(currentPosition).getPmsEquipList());
        vendingMachineCommodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String toast) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(toast);
    }

    /**
     * Left empty; loading is shown and closed directly through WaitingDialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String keepId ;
        String keepCommodityName;
        String keepPersonCommStock;
        String keepThumbnail;
        int position;
        String caseCommType;
        String specId;
        if(resultCode == RESULT_OK){
            if(requestCode == 200){
                // ADD is set so reduceOrAddSuccess turns the quantity reset to "0" below into "1".
                ADDORREDUCE = ADD;
                if ("1".equals(useType)) {
                    keepId = data.getStringExtra("keepId");

                    keepCommodityName = data.getStringExtra("keepCommodityName");
                    keepPersonCommStock = data.getStringExtra("keepPersonCommStock");
                    keepThumbnail = data.getStringExtra("keepThumbnail");
                    caseCommType = data.getStringExtra("caseCommType");
                    // Falls back to slot 0 when the picker did not return a position.
                    position = data.getIntExtra("position", 0);

                    // The slot is rewritten with the chosen product at quantity 0, and the
                    // following add sends a quantity of 1 for it.
                    dataList.get(position).setCommodityQuantity(String.valueOf(0));
                    dataList.get(position).setCommodityId(keepId);
                    dataList.get(position).setCommodityName(keepCommodityName);
                    dataList.get(position).setStock(keepPersonCommStock);
                    dataList.get(position).setThumbnail(keepThumbnail);
                    dataList.get(position).setOldcommodityQuantity(String.valueOf(0));
                    dataList.get(position).setCaseCommType(caseCommType);
                    reduceOrAddCommodity(position, ADD);
                } else if ("2".equals(useType) || "3".equals(useType)) {
                    // This picker uses different extra names and also returns a spec id; the value
                    // read from "commoditySpceName" is stored as the spec name.
                    keepId = data.getStringExtra("commodityId");
                    keepCommodityName = data.getStringExtra("commodityName");
                    keepPersonCommStock = data.getStringExtra("commoditySpceName");
                    String commodityStock = data.getStringExtra("commodityStock");
                    keepThumbnail = data.getStringExtra("commodityThumbnail");
                    caseCommType = data.getStringExtra("caseCommType");
                    specId = data.getStringExtra("specId");
                    position = data.getIntExtra("position", 0);

                    dataList.get(position).setCommodityQuantity(String.valueOf(0));
                    dataList.get(position).setCommodityId(keepId);
                    dataList.get(position).setCommodityName(keepCommodityName);
                    dataList.get(position).setSpecName(keepPersonCommStock);//规格
                    dataList.get(position).setStock(commodityStock);
                    dataList.get(position).setThumbnail(keepThumbnail);
                    dataList.get(position).setOldcommodityQuantity(String.valueOf(0));
                    dataList.get(position).setCaseCommType(caseCommType);
                    dataList.get(position).setSpecId(specId);
                    reduceOrAddCommodity(position, ADD);

                }
            }
        }
    }
}
