/*
 * Binding results arrive as a SubmitCallBean or an untyped error, while account details arrive
 * separately as an AlipayBean.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.AlipayBean;
import com.elvonia.aibar.entity.SubmitCallBean;

/**
 * 提现类型
 */

public interface ITXTypeView extends IBaseView {
    //账号绑定
    void callSuccess(SubmitCallBean submitCallBean);
    void callErro(Object errorMsg);

    //账号信息
    void showInfo(AlipayBean picBeans);

}
