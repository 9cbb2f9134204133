/*
 * Covers two flows: loading MemberBean rows, with error and int layout-state callbacks, and a
 * submit whose outcome is a SubmitCallBean or an untyped error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.SubmitCallBean;

import java.util.List;

/**
 * 补货列表
 */

public interface IReplenishListView extends IBaseView {
    void showInfo(List<MemberBean> memberBeans);
    void showInfoErro(Object errorMsg);
    void showlayout(int state);
    //提交数据补货
    void subSuccess(SubmitCallBean submitCallBean);
    void subErro(Object errorMsg);
}
