/*
 * Holds a status code and message together with one UserInfoBean and two lists, and has no logic
 * beyond getters and setters. Every getter returns the stored reference itself, so a caller that
 * changes a returned list or nested bean changes this object too. Fields start at their Java
 * defaults: retCode is 0 and every reference is null until a setter runs, so readers must
 * null-check the lists and agentInfo.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class HomeInfoBean {

    private UserInfoBean agentInfo;
    /**
     * Zero until set, so an unset bean cannot be told apart from one whose code was set to 0.
     */
    private int retCode;
    private String retMessage;
    /**
     * The element types PmsOrganize and PmsAssembly are not declared in this file; each list is
     * stored as given, without a copy, and may be null.
     */
    private List<PmsOrganize> pmsOrganizes;
    private List<PmsAssembly> pmsAssemblies;

    public UserInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(UserInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }



    /**
     * Returns the same list instance held in the field, so adding or removing through it edits
     * this bean's contents.
     */
    public List<PmsOrganize> getPmsOrganizes() {
        return pmsOrganizes;
    }

    public void setPmsOrganizes(List<PmsOrganize> pmsOrganizes) {
        this.pmsOrganizes = pmsOrganizes;
    }

    public List<PmsAssembly> getPmsAssemblies() {
        return pmsAssemblies;
    }

    public void setPmsAssemblies(List<PmsAssembly> pmsAssemblies) {
        this.pmsAssemblies = pmsAssemblies;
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

    /**
     * Static nested class, so it needs no HomeInfoBean instance. It shares its simple name with
     * LoginBean.UserInfoBean but is a separate type with more fields (transferPerm, code,
     * isReplace, isRestaurant, isExpress), so the two are not assignable to each other and code
     * that uses both must qualify the name.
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
         * Flag-like values such as isRestaurant, isExpress and isReplace are Strings, not
         * booleans; this class applies no format, so callers compare text and must allow for null.
         */
        private String isRestaurant;
        private String isExpress;
        /**
         * The only numeric field of the nested bean; it defaults to 0 when never set.
         */
        private int sort;
        private String parentid;
        private String transferPerm;
        private String code;
        private String isReplace;

        public String getTransferPerm() {
            return transferPerm;
        }

        public void setTransferPerm(String transferPerm) {
            this.transferPerm = transferPerm;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIsReplace() {
            return isReplace;
        }

        public void setIsReplace(String isReplace) {
            this.isReplace = isReplace;
        }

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

        public String getIsExpress() {
            return isExpress;
        }

        public void setIsExpress(String isExpress) {
            this.isExpress = isExpress;
        }

        public String getIsRestaurant() {
            return isRestaurant;
        }

        public void setIsRestaurant(String isRestaurant) {
            this.isRestaurant = isRestaurant;
        }
    }


}
