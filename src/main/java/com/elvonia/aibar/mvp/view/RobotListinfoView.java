/*
 * Robot list info screen: shows the info bean and reports a successful update.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RobotListinfoBean;

public interface RobotListinfoView extends IBaseView {
    void showRobotListInfo(RobotListinfoBean robotListinfoBean);

    void updateSuccess();
}
