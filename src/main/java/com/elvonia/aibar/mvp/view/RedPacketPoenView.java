/*
 * The success and error callbacks both receive an EquipListBean; no separate untyped error
 * callback is declared.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.EquipListBean;

public interface RedPacketPoenView extends IBaseView {
    void showRedPacket(EquipListBean redPacketBean);
    void erroRedPacket(EquipListBean redPacketBean);
}
