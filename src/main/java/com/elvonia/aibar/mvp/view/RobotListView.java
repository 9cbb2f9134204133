/*
 * Robot list screen: the list, an error message, and showHB with a transferPerm string.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RobotListBean;

public interface RobotListView extends IBaseView {
    void showRobotList(RobotListBean robotListBean);

    void showErrorMsg(String errorMsg);

    void showHB(String transferPerm);
}
