/*
 * Page data and pay data arrive through separate success callbacks, while a failure arrives as an
 * Exception through getFailed.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RHomePageBean;
import com.elvonia.aibar.entity.RHomePayBean;

//首页
public interface IRHomePageView extends IBaseView {
    void getSucceed(RHomePageBean bean);

    void getHomePaySucceed(RHomePayBean object);
    void getFailed(Exception msg);
}
