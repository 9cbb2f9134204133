/*
 * Signals success or failure without data, since both showInfo and showInfoErro take no arguments.
 */
package com.elvonia.aibar.mvp.view;

public interface ICommodityCommitView extends IBaseView{
    void showInfo();

    void showInfoErro();
}
