/*
 * The view gets one SaleOrderInfo for the overview, or an error passed as an untyped object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SaleOrderInfo;

/**
 * 销售入口-数据概览
 */
public interface ISaleDataView extends IBaseView {
    void showSaleData(SaleOrderInfo saleOrderInfo);
    void showInfoErro(Object errorMsg);
}
