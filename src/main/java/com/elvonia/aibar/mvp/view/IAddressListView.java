/*
 * Address list contract: receives a list of PmsAgentAddress, an error object, and an int code
 * through showlayout.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.PmsAgentAddress;

import java.util.List;

public interface IAddressListView extends IBaseView {

    void showInfo(List<PmsAgentAddress> info);

    void showInfoErro(Object msg);

    void showlayout(int code);

}
