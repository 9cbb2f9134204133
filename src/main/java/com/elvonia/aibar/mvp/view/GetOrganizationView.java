/*
 * Query contract that passes a GetOrganizationBean on success and on failure, with object-typed
 * error messages.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.GetOrganizationBean;

public interface GetOrganizationView extends IBaseView {
    void querySuccess(GetOrganizationBean bean);

    void showInfoErro(Object msg);

    void erroAddPlatform(GetOrganizationBean bean);
}
