package com.elvonia.aibar.entity;

import java.util.List;

public class SelectNoActiviteBean {
    private List<InfoBean> notActivatedAgent;
    private String notActivatedAgentNum;
    private List<InfoBean> notActivatedCommercial;
    private String notActivatedCommercialNum;
    private int retCode;
    private String retMessage;

    public List<InfoBean> getNotActivatedAgent() {
        return notActivatedAgent;
    }

    public String getNotActivatedAgentNum() {
        return notActivatedAgentNum;
    }

    public List<InfoBean> getNotActivatedCommercial() {
        return notActivatedCommercial;
    }

    public String getNotActivatedCommercialNum() {
        return notActivatedCommercialNum;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class InfoBean {
        private String addtime;
        private String agentName;
        private String doorPhoto;
        private String id;
        private String leaderName;
        private String mobilePhone;

        public String getAddtime() {
            return addtime;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getDoorPhoto() {
            return doorPhoto;
        }

        public String getId() {
            return id;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
