/*
 * showInfo and showNewPassInfo take no data; errors arrive as a plain Object.
 */
package com.elvonia.aibar.mvp.view;

/**
 * 设置交易密码
 */

public interface ISetTradePassView extends IBaseView {
    void showInfo();
    void showNewPassInfo();
    void showInfoErro(Object errorMsg);
}
