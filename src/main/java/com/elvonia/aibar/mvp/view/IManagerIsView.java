/*
 * Both calls take the same ManagerIsDeliverBean type, told apart only by method name.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.ManagerIsDeliverBean;

public interface IManagerIsView extends IBaseView{

    void nullManagerIsCommodity(ManagerIsDeliverBean data);

    void showManagerIsCommodity(ManagerIsDeliverBean data);
}
