/*
 * The view shows one ReInfoBean, and a delete outcome arrives through delectSuccess with a
 * SubmitCallBean or through delectErro with an untyped object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ReInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;

//补货人员员详情
public interface IRepkenisherDelectView extends IBaseView {
    void showInfo(ReInfoBean reInfoBeans);
    //解除绑定
    void delectSuccess(SubmitCallBean submitCallBean);
    void delectErro(Object obj);
}
