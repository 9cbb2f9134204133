/*
 * From-invitation and To-invitation data arrive through separate callbacks and share one error
 * callback that takes a String.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.entity.InvitationToInfoBeans;

public interface InvitationInfoView extends IBaseView {
    void showErrorMsg(String errorMsg);

    void showInvitationFromInfo(InvitationFromInfoBeans invitationFromInfoBeans);

    void showInvitationToInfo(InvitationToInfoBeans invitationToInfoBeans);

}
