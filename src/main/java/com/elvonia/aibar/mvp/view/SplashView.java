/*
 * Success carries the LoginBean, while loginFailed takes no argument.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LoginBean;

/**
 * 启动页自动登录
 */
public interface SplashView extends IBaseView {
    void loginSucceed(LoginBean loginBean);

    void loginFailed();
}
