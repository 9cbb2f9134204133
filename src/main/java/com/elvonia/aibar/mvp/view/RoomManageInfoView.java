/*
 * Room info screen: QR code, saving, updating, room number info, unbinding, replacing a binding
 * and the lay types each have their own callback.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.QRCodeBean;
import com.elvonia.aibar.entity.RoomNumberInfoBean;

public interface RoomManageInfoView extends IBaseView {
    void getQRCode(QRCodeBean qrCodeBean);

    void saveSuccess();

    void updateSuccess();

    void showRoomNumberInfo(RoomNumberInfoBean roomNumberInfoBean);

    void unBindSuccess();

    void replaceBindSuccess();

    void showLayType(LayTypeBean layTypeBean);
}
