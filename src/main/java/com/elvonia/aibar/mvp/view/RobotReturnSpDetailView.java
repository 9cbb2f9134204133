/*
 * Robot return detail: shows the return list and passes on the message of an agree or refuse.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RobotReturnSpBean;

public interface RobotReturnSpDetailView extends IBaseView {
    void showRobotReturnList(RobotReturnSpBean robotReturnSpBean);

    void agreeRefuseSuccess(String retMessage);
}
