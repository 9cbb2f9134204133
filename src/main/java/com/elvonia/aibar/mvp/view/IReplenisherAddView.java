/*
 * Form data arrives in two parts, a ReplenisherStoresBean and a list of RoleBean; a submit outcome
 * arrives as a SubmitCallBean or as an error object of no fixed type.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReplenisherStoresBean;
import com.elvonia.aibar.entity.RoleBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

/**
 * 补货人员 添加
 */

public interface IReplenisherAddView extends IBaseView {
    void showReplenisherStores(ReplenisherStoresBean replenisherStoresBean);
    //所有权限
    void getRoleInfo(List<RoleBean> roleBeans);
    void callSuccess(SubmitCallBean submitCallBean);

    void callErro(Object errorMsg);
}
