/*
 * Delivers one BReplenisherListBean, an Object error, or an int to showlayout, on top of
 * IBaseView's calls.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.BReplenisherListBean;

public interface IBTeamListView extends IBaseView{
    void showInfo(BReplenisherListBean mBReplenisherListBean);

    void showInfoErro(Object message);

    void showlayout(int view);
}
