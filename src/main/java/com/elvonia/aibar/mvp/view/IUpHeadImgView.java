/*
 * The result arrives as a SubmitCallBean through showInfo, and errors arrive as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.SubmitCallBean;

//修改头像
public interface IUpHeadImgView extends IBaseView {
    void showInfo(SubmitCallBean submitCallBean);

    void showInfoErro(Object errorMsg);
}
