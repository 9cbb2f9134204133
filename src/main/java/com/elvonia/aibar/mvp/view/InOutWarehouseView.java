/*
 * Warehouse records and warehouse types load through separate success callbacks; failures arrive
 * as Strings through showErrorMsg and showInOutWarehouseTypeFail.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.InOutWarehouseListBeans;
import com.elvonia.aibar.entity.InOutWarehouseTypeBean;

public interface InOutWarehouseView extends IBaseView {
    void showInOutWarehouse(InOutWarehouseListBeans inOutWarehouseListBeans);

    void showErrorMsg(String errorMsg);

    void showInOutWarehouseType(InOutWarehouseTypeBean inOutWarehouseTypeBean);

    void showInOutWarehouseTypeFail(String message);
}
