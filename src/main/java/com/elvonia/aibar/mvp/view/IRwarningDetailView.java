/*
 * Condition data (RWConditionBean) and list data (RwaringListInfoBean) arrive through separate
 * callbacks; errors come as a plain Object and layout state as an int.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RWConditionBean;
import com.elvonia.aibar.entity.RwaringListInfoBean;

//告警详情
public interface IRwarningDetailView extends IBaseView {
    void showInfo(RWConditionBean rWConditionBean);
    void showListInfo(RwaringListInfoBean rwaringListInfoBean);

    void showInfoErro(Object errorMsg);

    void showlayout(int state);
}
