package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenishmentCommodityBean;

/**
 * Spreading (stocking) submit outcome: the replenishment records of a successful submit.
 */
public interface SpreadingGoodsView extends IBaseView {
    void resultSuccess(ReplenishmentCommodityBean commodityBean);
}
