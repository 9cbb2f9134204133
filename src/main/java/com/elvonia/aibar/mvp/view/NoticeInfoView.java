/*
 * A successful save carries no data; failures arrive as a message String.
 */
package com.elvonia.aibar.mvp.view;

public interface NoticeInfoView extends IBaseView {
    void showErrorMsg(String errorMsg);

    void saveNoticeInfoSuccess();
}
