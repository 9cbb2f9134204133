/*
 * Reports an Exception through getFailed, or a LoginBean.UserInfoBean through getVerifiedSucceed.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LoginBean;

public interface IForgetPassView extends IBaseView{

    void getFailed(Exception e);

    void getVerifiedSucceed(LoginBean.UserInfoBean userInfoBean);
}
