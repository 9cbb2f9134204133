/*
 * Reports an Exception on failure, or one of three results: a HomePageBean, a HomePayBean through
 * getHomePaySucceed, or a HomeInfoBean through getHomePageInfo.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.HomeInfoBean;
import com.elvonia.aibar.entity.HomePageBean;
import com.elvonia.aibar.entity.HomePayBean;

public interface IHomePageView extends IBaseView{
    void getFailed(Exception e);

    void getSucceed(HomePageBean homePageBean);

    void getHomePaySucceed(HomePayBean homePageBean);

    void getHomePageInfo(HomeInfoBean homeInfoBean);

}
