/*
 * Answer with pasrList, a list of rows, a pasrListCount kept apart from that list, and retCode and
 * retMessage. All of its fields are read-only.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RoomNumberListBeans {
    private List<PasrListBean> pasrList;
    /**
     * pasrListCount is a String, so it must be parsed before any arithmetic. It is not derived
     * from pasrList.size() here, and nothing links the two.
     */
    private String pasrListCount;
    private int retCode;
    private String retMessage;

    public List<PasrListBean> getPasrList() {
        return pasrList;
    }

    public String getPasrListCount() {
        return pasrListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * This row type carries id and createTime. It shares its simple name with
     * RoomNumberInfoBean.PasrListBean, so refer to it through the outer class to pick the right
     * one.
     */
    public static class PasrListBean {
        private String bindType;
        private String bindTypeName;
        private String createTime;
        private String equitmentId;
        private String id;
        private String qrId;
        private String remark;
        private String roomName;

        public String getBindType() {
            return bindType;
        }

        public String getBindTypeName() {
            return bindTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEquitmentId() {
            return equitmentId;
        }

        public String getId() {
            return id;
        }

        public String getQrId() {
            return qrId;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoomName() {
            return roomName;
        }
    }
}
