/*
 * The view gets a TeamListBean, an untyped error, an int layout state, and a not-activated count
 * passed as a String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.TeamListBean;

//团队信息
public interface ITeaminfoView extends IBaseView {
    void showInfo(TeamListBean picBeans);
    void showInfoErro(Object errorMsg);
    void showlayout(int state);

    void setNotActivatedNum(String num);
}
