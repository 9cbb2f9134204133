package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.InvitationFromInfoBeans;

public interface InvitationInfoDetailsView extends IBaseView {
    /**
     * Failure arrives as a String message, not an Object.
     */
    void showErrorMsg(String errorMsg);

    void todoSuccess(InvitationFromInfoBeans invitationFromInfoBeans);
}
