/*
 * Screen contract with only an error message and a save-success signal.
 */
package com.elvonia.aibar.mvp.view;

public interface BusinessServicesView extends IBaseView {
    void showErrorMsg(String msg);
    void saveBusinessServicesSuccess();
}
