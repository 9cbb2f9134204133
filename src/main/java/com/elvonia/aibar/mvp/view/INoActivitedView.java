/*
 * Delivers a NotTeamInfoBean through showInfo, or an Object error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.NotTeamInfoBean;

public interface INoActivitedView extends IBaseView{
    void showInfo(NotTeamInfoBean notTeamInfoBean);

    void showInfoErro(Object message);
}
