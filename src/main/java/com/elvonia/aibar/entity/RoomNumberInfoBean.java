/*
 * Answer with pasrList, a list of PasrListBean rows, plus retCode and retMessage. Each row is made
 * of read-only strings: bindType with bindTypeName, buildingNum, floorNum, equitmentId, qrId,
 * remark and roomName.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RoomNumberInfoBean {
    private List<PasrListBean> pasrList;
    private int retCode;
    private String retMessage;

    public List<PasrListBean> getPasrList() {
        return pasrList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * This row differs from RoomNumberListBeans.PasrListBean: it has buildingNum and floorNum but
     * no id or createTime, so the two types are not interchangeable.
     */
    public static class PasrListBean {
        private String bindType;
        private String bindTypeName;
        private String buildingNum;
        private String equitmentId;
        /**
         * floorNum and buildingNum are Strings, so any numeric use needs parsing first.
         */
        private String floorNum;
        private String qrId;
        private String remark;
        private String roomName;

        public String getBindType() {
            return bindType;
        }

        public String getBindTypeName() {
            return bindTypeName;
        }

        public String getBuildingNum() {
            return buildingNum;
        }

        public String getEquitmentId() {
            return equitmentId;
        }

        public String getFloorNum() {
            return floorNum;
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
