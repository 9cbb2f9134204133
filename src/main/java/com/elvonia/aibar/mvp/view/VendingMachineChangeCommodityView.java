package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ChageCommodityListBeans;

/**
 * Changing a machine's commodity: the own and the platform commodity lists, or why there is none.
 */
public interface VendingMachineChangeCommodityView extends IBaseView {
    void showSelfCommodityList(ChageCommodityListBeans list);

    void showNoSelfCommodityList(String erro);

    void showPlatformCommodityList(ChageCommodityListBeans list);

    void showNoPlatformCommodityList(String erro);
}
