/*
 * Reports an Exception through getFailed, or a HomePayBean through getSucceed.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HomePayBean;

public interface IHomePayView extends IBaseView{

    void getFailed(Exception e);

    void getSucceed(HomePayBean homePayBean);
}
