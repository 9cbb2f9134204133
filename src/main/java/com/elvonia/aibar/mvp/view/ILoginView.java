/*
 * Reports login as an Exception or a LoginBean, and hands an OrigineBean to selectOrganize.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LoginBean;
import com.elvonia.aibar.entity.OrigineBean;

public interface ILoginView extends IBaseView{

    void loginFailed(Exception e);

    void loginSucceed(LoginBean loginBean);

    void selectOrganize(OrigineBean origineBean);
}
