/*
 * Room management list: the room number list, an error message, and the lay types for filtering or
 * display.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.RoomNumberListBeans;

public interface RoomManageListView extends IBaseView {
    void showRoomManageList(RoomNumberListBeans roomNumberListBeans);

    void showErrorMsg(String errorMsg);

    void showLayType(LayTypeBean layTypeBean);
}
