/*
 * Holds a status code and message, a token, a phone number, a nested UserInfoBean, two lists of
 * PmsAppBusinessBean and a scan flag, all with plain accessors. The user field has two setters,
 * setUser and setUserInfoBean, which write the same field, so whichever is called last wins and
 * getUser returns that value. The class is not Serializable, unlike HotelRestaurantInfoBeans and
 * KeepBean.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class LoginBean {

    private UserInfoBean user;
    private int retCode;
    private String retMessage;
    private String token;
    /**
     * A top-level phone number distinct from the nested user's mobilePhone; the two are stored
     * separately and never synchronised.
     */
    private String mobilePhone;
    /**
     * menu and services share an element type but are separate lists; each getter returns its
     * stored instance, so edits through it change this bean.
     */
    private List<PmsAppBusinessBean> menu;
    private List<PmsAppBusinessBean> services;
    /**
     * A String rather than a boolean, so callers must compare text and allow for null until it is
     * set.
     */
    private String isShowScan;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public List<PmsAppBusinessBean> getMenu() {
        return menu;
    }

    public void setMenu(List<PmsAppBusinessBean> menu) {
        this.menu = menu;
    }

    public List<PmsAppBusinessBean> getServices() {
        return services;
    }

    public void setServices(List<PmsAppBusinessBean> services) {
        this.services = services;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public UserInfoBean getUser() {
        return user;
    }

    /**
     * Writes the same field as setUser, so the two are interchangeable and the later call
     * overwrites the earlier one.
     */
    public void setUserInfoBean(UserInfoBean user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsShowScan() {
        return isShowScan;
    }

    public void setIsShowScan(String isShowScan) {
        this.isShowScan = isShowScan;
    }

    /**
     * Separate from HomeInfoBean.UserInfoBean despite the shared simple name. It lacks
     * transferPerm, code, isReplace, isRestaurant and isExpress, and neither type can be assigned
     * to the other.
     */
    public static class UserInfoBean {

        private String id;
        private String agentNumber;
        private String merchantNumber;
        private String mobilePhone;
        private String agentName;
        private String shortName;
        private String agentLevel;
        private String classify;
        /**
         * The only numeric field of the nested bean; it reads 0 when never set.
         */
        private int sort;
        private String parentid;

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }


}
