/*
 * Success and error both deliver a RedPacketBean, and showlayout takes an int state.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.RedPacketBean;

public interface RedPacketView extends IBaseView {
    void showRedPacket(RedPacketBean redPacketBean);
    void erroRedPacket(RedPacketBean redPacketBean);
    void showlayout(int state);
}
