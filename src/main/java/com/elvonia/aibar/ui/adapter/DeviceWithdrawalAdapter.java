/*
 * Binds a list of EquipmentBean records into rows from item_equipmanage, filling each text field
 * with a fallback and showing an optional selection image. The selection state lives on each bean
 * (isShow, isChecked). The adapter keeps a running total in checkedNum, which every image tap
 * adjusts and then reports through OnImageClick.changeNum. Callers seed the total with
 * initChecknum and register the listener with setOnItemClick before rows can be tapped, because
 * the tap handler calls that listener directly.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DeviceWithdrawalAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<EquipmentBean> data;
    private final int DEVICE = 1;
    private final int ROBOT = 2;
    /**
     * Count of checked rows, changed only by image taps (one up or one down) and by initChecknum,
     * so it matches the beans only if it is seeded from them. For example, with two beans already
     * checked the caller passes 2, and tapping an unchecked row makes it 3.
     */
    public  int checkedNum = 0;
    OnImageClick onItemClick;

    public DeviceWithdrawalAdapter(Context context, List<EquipmentBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Every row uses this one layout and holder, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipmanage,parent,false);
        return new DeviceViewHolder(view);



    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DeviceViewHolder.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        EquipmentBean item = data.get(position);
        // The preference is read again on each bind. When "code" equals "shanghu", the sssh_tv
        // value and tv6 are hidden.
        if (SPUtils.getData("code","").toString().equals("shanghu")){
            deviceViewHolder.sssh_tv.setVisibility(View.GONE);
            deviceViewHolder.tv6.setVisibility(View.GONE);
        }

        // Each optional text shows 无 when StringUtils.isEmpty reports it empty. The equipment
        // number below is set as it comes, with no fallback.
        deviceViewHolder.remark_tv.setText(StringUtils.isEmpty(item.getEquipmentRemark()) ?"无":item.getEquipmentRemark());
        deviceViewHolder.sbh_tv.setText(item.getEquipmentNumber());
        deviceViewHolder.bz_tv.setText(StringUtils.isEmpty(item.getRemark()) ?"无":item.getRemark());
        deviceViewHolder.wz_tv.setText(StringUtils.isEmpty(item.getLocation()) ?"无":item.getLocation());

        deviceViewHolder.sssh_tv.setText(StringUtils.isEmpty(item.getAgentName()) ?"无":item.getAgentName());

        deviceViewHolder.ssmd_tv.setText(StringUtils.isEmpty(item.getStoreName()) ?"无":item.getStoreName());
        deviceViewHolder.rktime_tv.setText(StringUtils.isEmpty(item.getCreateTime()) ?"无":item.getCreateTime());
        // Joins model, the literal 门, specification and category. For example, model "2",
        // specification "A" and category "B" give "2门AB".
        deviceViewHolder.xh_tv.setText(item.getModelValue()+"门"+item.getSpecificationValue()+item.getCategoryValue());

        // Only the codes "1" to "4" set a label. Any other value, including null, clears the
        // text here.
        if ("1".equals(item.getDistributeStatus())){
            deviceViewHolder.state_tv.setText("未使用");
        }else if ("2".equals(item.getDistributeStatus())){
            deviceViewHolder.state_tv.setText("已使用");
        }else if ("3".equals(item.getDistributeStatus())){
            deviceViewHolder.state_tv.setText("撤库中");
        }else if ("4".equals(item.getDistributeStatus())){
            deviceViewHolder.state_tv.setText("发货中");
        }else{
            deviceViewHolder.state_tv.setText("");
        }
        // The drawable is chosen from isChecked on every bind, so a recycled holder shows this
        // bean's state and not the previous row's.
        if (item.isShow()){
            if (item.isChecked()) {
                deviceViewHolder.pschoice_img.setImageResource(R.drawable.xuanzhong);
                deviceViewHolder.pschoice_img.setEnabled(true);
            } else {

                deviceViewHolder.pschoice_img.setImageResource(R.drawable.weixuanzhong);
                deviceViewHolder.pschoice_img.setEnabled(true);
            }
            deviceViewHolder.pschoice_img.setVisibility(View.VISIBLE);

        }else{
            deviceViewHolder.pschoice_img.setVisibility(View.GONE);
        }

        // The listener is rebuilt on each bind and captures this row's bean. It moves the count
        // and the drawable before flipping the flag, so both follow the old state: a checked bean
        // lowers the count, gets weixuanzhong and ends unchecked.
        deviceViewHolder.pschoice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.isChecked()) {

                    checkedNum--;
                    deviceViewHolder.pschoice_img.setImageResource(R.drawable.weixuanzhong);
                    deviceViewHolder.pschoice_img.setEnabled(true);
                } else {
                    checkedNum++;

                    deviceViewHolder.pschoice_img.setImageResource(R.drawable.xuanzhong);
                    deviceViewHolder.pschoice_img.setEnabled(true);
                }
                item.setChecked(!item.isChecked());
                onItemClick.changeNum(checkedNum);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once per inflated layout, so binds reuse the references.
     */
    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private  TextView sbh_tv;
        private TextView bz_tv;
        private  TextView remark_tv;
        private   TextView wz_tv;
        private TextView tv6;
        private TextView sssh_tv;
        private  TextView ssmd_tv;
        private TextView rktime_tv;
        private  TextView xh_tv;
        private TextView state_tv;
        private  ImageView pschoice_img;

        public DeviceViewHolder(View view) {
            super(view);
            pschoice_img = view.findViewById(R.id.pschoice_img);
            tv6 = view.findViewById(R.id.tv6);
            bz_tv = view.findViewById(R.id.bz_tv);
            remark_tv = view.findViewById(R.id.remark_tv);
            xh_tv = view.findViewById(R.id.xh_tv);
            wz_tv = view.findViewById(R.id.wz_tv);
            sssh_tv = view.findViewById(R.id.sssh_tv);
            ssmd_tv = view.findViewById(R.id.ssmd_tv);
            rktime_tv = view.findViewById(R.id.rktime_tv);
            sbh_tv = view.findViewById(R.id.sbh_tv);
            state_tv = view.findViewById(R.id.state_tv);


        }
    }

    //初始化CheckBox的数量
    public void initChecknum(int num){
        // Replaces the count without touching any bean. Later taps add to or subtract from this
        // base.
        checkedNum = num;

    }

    //自定义是否全选的接口
    public void setOnItemClick(OnImageClick onItemClick){
        // After each tap this listener receives the updated count.
        this.onItemClick = onItemClick;
    }
}
