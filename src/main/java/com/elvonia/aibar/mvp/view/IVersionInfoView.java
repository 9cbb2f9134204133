/*
 * The view gets a VersionUpResponseBean, or on failure only a message String rather than an
 * exception.
 */
package com.elvonia.aibar.mvp.view;

import com.elvonia.aibar.entity.VersionUpResponseBean;

//版本信息
public interface IVersionInfoView extends IBaseView {
    void getVersion(VersionUpResponseBean versionUpResponseBean);
    void getVersionError(String msg);
}
