/*
 * Pairs one HomePayBean with one VersionUpResponseBean and does nothing else; both start null and
 * the getters hand back the stored objects unchanged, so callers must null-check each part.
 */
package com.elvonia.aibar.entity;

public class HomePageBean {
    private HomePayBean homePayBean;
    private VersionUpResponseBean versionUpResponseBean;

    public HomePayBean getHomePayBean() {
        return homePayBean;
    }

    public void setHomePayBean(HomePayBean homePayBean) {
        this.homePayBean = homePayBean;
    }

    public VersionUpResponseBean getVersionUpResponseBean() {
        return versionUpResponseBean;
    }

    public void setVersionUpResponseBean(VersionUpResponseBean versionUpResponseBean) {
        this.versionUpResponseBean = versionUpResponseBean;
    }
}
