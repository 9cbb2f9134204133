/*
 * A MessageListBean arrives on both the success and error paths; a third callback takes an untyped
 * error.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.MessageListBean;

public interface MessageListView  extends IBaseView {
    void requestSuccess(MessageListBean messageListBean);
    void requestError(MessageListBean messageListBean);

    void showInfoErro(Object errorMsg);
}
