/*
 * Equipment statistics query contract: success and failure both carry an EquipmentStatisticsBean,
 * and errors may be any object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipmentStatisticsBean;

public interface EquipmentStatisticsCenterView extends IBaseView {
    void querySuccess(EquipmentStatisticsBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(EquipmentStatisticsBean bean);
}
