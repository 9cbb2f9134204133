package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.VendingMachineInfoBean;

/**
 * Vending machine screen: its info, and the answer to reducing or adding a commodity.
 */
public interface VendingMachineView extends IBaseView {
    void showVendingMachineInfo(VendingMachineInfoBean vendingMachineInfo);

    void reduceOrAddSuccess();
}
