/*
 * Adds two calls to IBaseView: an Object error and a no-argument showCommodity signal.
 */
package com.elvonia.aibar.mvp.view;

public interface ICheckParticularsView extends IBaseView{
    void showInfoErro(Object message);

    void showCommodity();
}
