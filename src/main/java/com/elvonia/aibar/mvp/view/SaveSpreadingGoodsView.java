package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HomeCommodityBean;

/**
 * Equipment-commodities outcome: the commodities, or a code with its message for a dialog.
 */
public interface SaveSpreadingGoodsView extends IBaseView {
    void showCommodity(HomeCommodityBean bean);

    void showDialog(int type, String message);
}
