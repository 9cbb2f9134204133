package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenishmentCommodityBean;

/**
 * Whether the device's doors hold goods: showSpreadingIsCommodity on code 0, otherwise the whole
 * bean goes to nullSpreadingIsCommodity.
 */
public interface SpreadingIsCommodityView extends IBaseView {
    void showSpreadingIsCommodity(ReplenishmentCommodityBean bean);

    void nullSpreadingIsCommodity(ReplenishmentCommodityBean bean);
}
