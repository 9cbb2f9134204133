/*
 * Holds a status code and message, the ActivatedNum and NotActivatedNum counts as strings, a list
 * of InfoBean rows under Activated, and a list of ReplenisherInfoBean. The accessors only store
 * and return references, and nothing checks that ActivatedNum matches the size of the Activated
 * list. InfoBean is an inner, non-static class, so each of its instances is tied to an enclosing
 * TeamInfoBean.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class TeamInfoBean {

    private int retCode;
    private String retMessage;
    /**
     * The counts are strings that default to null, not 0, so callers must parse them before adding
     * or comparing.
     */
    private String ActivatedNum;
    private String NotActivatedNum;
    /**
     * Starts null, so a caller iterating it must check for a missing list first.
     */
    private List<InfoBean> Activated;


    /**
     * Separate from Activated, so setting one list leaves the other unchanged.
     */
    private List<ReplenisherInfoBean> replenisherList;

    public List<ReplenisherInfoBean> getReplenisherList() {
        return replenisherList;
    }

    public void setReplenisherList(List<ReplenisherInfoBean> replenisherList) {
        this.replenisherList = replenisherList;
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

    public String getActivatedNum() {
        return ActivatedNum;
    }

    public void setActivatedNum(String ActivatedNum) {
        this.ActivatedNum = ActivatedNum;
    }

    public List<InfoBean> getActivated() {
        return Activated;
    }

    public void setActivated(List<InfoBean> Activated) {
        this.Activated = Activated;
    }

    public String getNotActivatedNum() {
        return NotActivatedNum;
    }

    public void setNotActivatedNum(String NotActivatedNum) {
        this.NotActivatedNum = NotActivatedNum;
    }

    /**
     * Not static, so code outside this class creates one from an existing TeamInfoBean as
     * outerInstance.new InfoBean(), and each instance keeps a reference to that outer object.
     */
    public class InfoBean{

        /**
         * Mirrors TeamBean's core fields but has no headPortrait, taskSets, roleName or isRole, so
         * those values are not available per row.
         */
        private String accountName;
        private String addtime;
        private String agentLevel;
        private String agentName;
        private String doorPhoto;
        private String fenrunThan;
        private String id;
        private String mobilePhone;
        /**
         * Text, so ordering by it as a string puts "10" before "2".
         */
        private String sort;
        private String leaderName;

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getDoorPhoto() {
            return doorPhoto;
        }

        public void setDoorPhoto(String doorPhoto) {
            this.doorPhoto = doorPhoto;
        }

        public String getFenrunThan() {
            return fenrunThan;
        }

        public void setFenrunThan(String fenrunThan) {
            this.fenrunThan = fenrunThan;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
