/*
 * Declares twelve result callbacks on top of IBaseView's. Ten of them carry one entity bean each.
 * saveResetCodeSuccess and saveReplaceCodeRJSuccess take no argument.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BluetoothIdBean;
import com.elvonia.aibar.entity.BluetoothMesBean;
import com.elvonia.aibar.entity.BluetoothOldkeyBean;
import com.elvonia.aibar.entity.BluetoothRevertBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;

public interface IBluetoothView extends IBaseView {
    void getDevOldKey(BluetoothOldkeyBean oldkeyBean);

    /**
     * resetSuccess takes the same BluetoothIdBean type as getBlueToothId, so an implementer knows
     * which result arrived from the method called, not from the argument type.
     */
    void resetSuccess(BluetoothIdBean bluetoothBean);

    void getBlueToothId(BluetoothIdBean bluetoothBean);

    /**
     * saveBlueToothSec, upBlueToothId and getReplennishCode all take a BluetoothMesBean, so each
     * needs its own handling even though the argument type is the same.
     */
    void saveBlueToothSec(BluetoothMesBean oldkeyBean);

    void upBlueToothId(BluetoothMesBean oldkeyBean);

    void revertBlueToothId(BluetoothRevertBean bluetoothBean);

    void blueToothPower(SubmitCallBean submitCallBean);

    void saveResetCodeSuccess();

    void getReplennishCode(BluetoothMesBean bluetoothMesBean);

    /**
     * replenishmentSuccess and showSuccess both receive a ReplenishmentCommodityBean.
     */
    void replenishmentSuccess(ReplenishmentCommodityBean commodityBean);

    void showSuccess(ReplenishmentCommodityBean commodityBean);

    void saveReplaceCodeRJSuccess();
}
