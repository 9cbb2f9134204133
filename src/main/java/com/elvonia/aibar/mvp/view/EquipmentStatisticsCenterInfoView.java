/*
 * Query contract for equipment statistics detail: passes an EquipmentStatisticsCenterInfoBean on
 * success, and through erroAddPlatform on failure.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipmentStatisticsCenterInfoBean;

public interface EquipmentStatisticsCenterInfoView extends IBaseView {
    void querySuccess(EquipmentStatisticsCenterInfoBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(EquipmentStatisticsCenterInfoBean bean);
}
