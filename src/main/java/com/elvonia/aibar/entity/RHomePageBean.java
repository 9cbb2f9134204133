/*
 * Combines a home payment bean and a version upgrade response into one object; both references
 * stay null until their setters are called, and they are stored without copying.
 */
package com.elvonia.aibar.entity;

public class RHomePageBean {
    private RHomePayBean homePayBean;
    private VersionUpResponseBean versionUpResponseBean;

    public RHomePayBean getHomePayBean() {
        return homePayBean;
    }

    public void setHomePayBean(RHomePayBean homePayBean) {
        this.homePayBean = homePayBean;
    }

    public VersionUpResponseBean getVersionUpResponseBean() {
        return versionUpResponseBean;
    }

    public void setVersionUpResponseBean(VersionUpResponseBean versionUpResponseBean) {
        this.versionUpResponseBean = versionUpResponseBean;
    }
}
