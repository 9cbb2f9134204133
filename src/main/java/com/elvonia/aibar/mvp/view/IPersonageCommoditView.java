/*
 * Delivers a PersonageCommodityBean, an error call with no detail, or a bare showView signal.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PersonageCommodityBean;

public interface IPersonageCommoditView extends IBaseView{
    void showInfo(PersonageCommodityBean pcommodityBean);

    void showInfoErro();

    void showView();
}
