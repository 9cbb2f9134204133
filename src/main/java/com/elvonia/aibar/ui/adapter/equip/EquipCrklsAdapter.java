/*
 * Renders PmsEquipmentRecord entries as draggable list rows, each describing one stock movement.
 * skutype picks the direction. The value "入库" takes store, counterpart type and counterpart agent
 * from the from-side fields, colours the count blue11 and shows "+1台". Any other value, empty
 * included, uses the to-side fields, red and "-1台". Labels tv3, tv4 and tv6 are rewritten on every
 * bind to match the chosen direction.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsEquipmentRecord;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class EquipCrklsAdapter extends BaseItemDraggableAdapter<PmsEquipmentRecord, BaseViewHolder> {
    private Context mContext;
    private String typeString;
    private boolean isShow = false;
    public int checkedNum = 0;

    public EquipCrklsAdapter(Context ctx,int layoutId, @Nullable List<PmsEquipmentRecord> data) {
        super(layoutId, data);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmsEquipmentRecord item) {
        if (item != null) {
            StringUtils.setText(helper.getView(R.id.sbh_tv),item.getEquipmentno());

            // state_tv shows skutype prefixed with "设备", or "无" when skutype is empty.
            if(StringUtils.isEmpty(item.getSkutype())){
                StringUtils.setText(helper.getView(R.id.state_tv),"无");
            }else{
                StringUtils.setText(helper.getView(R.id.state_tv),"设备"+item.getSkutype());
            }

            // Both branches set the same views: store, three labels, the count text and colour,
            // type and agent. A reused row that changes direction is therefore fully overwritten.
            if("入库".equals(item.getSkutype())){
                StringUtils.setText(helper.getView(R.id.store_tv), item.getFromstoreId());
                StringUtils.setText(helper.getView(R.id.tv4),"出库方");
                StringUtils.setText(helper.getView(R.id.tv3),"出库方类型");
                StringUtils.setText(helper.getView(R.id.tv6),"入库时间");
                ((TextView)helper.getView(R.id.count_tv)).setTextColor(mContext.getResources().getColor(R.color.blue11));
                StringUtils.setText(helper.getView(R.id.count_tv), "+1台");
                // Only the counterpart type and agent get the "无" fallback. Store, time and
                // category are set as they are.
                if(StringUtils.isEmpty(item.getFromtype())){
                    StringUtils.setText(helper.getView(R.id.cktype_tv), "无");
                }else{
                    StringUtils.setText(helper.getView(R.id.cktype_tv), item.getFromtype());
                }
                if(StringUtils.isEmpty(item.getFromagent())){
                    StringUtils.setText(helper.getView(R.id.ckf_tv), "无");
                }else{
                    StringUtils.setText(helper.getView(R.id.ckf_tv), item.getFromagent());
                }
            }else{
                StringUtils.setText(helper.getView(R.id.store_tv), item.getStoreId());
                StringUtils.setText(helper.getView(R.id.tv6),"出库时间");
                StringUtils.setText(helper.getView(R.id.tv4),"接受方");
                StringUtils.setText(helper.getView(R.id.tv3),"接受方类型");
                ((TextView)helper.getView(R.id.count_tv)).setTextColor(mContext.getResources().getColor(R.color.red));
                StringUtils.setText(helper.getView(R.id.count_tv), "-1台");
                if(StringUtils.isEmpty(item.getTotype())){
                    StringUtils.setText(helper.getView(R.id.cktype_tv), "无");
                }else{
                    StringUtils.setText(helper.getView(R.id.cktype_tv), item.getTotype());
                }
                if(StringUtils.isEmpty(item.getToagent())){
                    StringUtils.setText(helper.getView(R.id.ckf_tv), "无");
                }else{
                    StringUtils.setText(helper.getView(R.id.ckf_tv), item.getToagent());
                }
            }
            // Time and category are written for both directions after the branch.
            StringUtils.setText(helper.getView(R.id.rktime_tv), item.getCreatetime());
            StringUtils.setText(helper.getView(R.id.equiptype_tv), item.getCategory());
        }
    }
}
