/*
 * The view gets a SaleDetailBean or an untyped error; showView is a separate callback that takes
 * no arguments.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SaleDetailBean;

/**
 * 销售入口-销售详情
 */
public interface ISaleDetailView extends IBaseView {
    void showSaleDetail(SaleDetailBean saleDetailBean);
    void showInfoErro(Object errorMsg);
    void showView();
}
