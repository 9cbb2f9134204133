/*
 * Read-only result holding a list of device entries, plus a count, a return code, a message and a
 * transferPerm String. The count is a String kept apart from the list, so it need not match the
 * list's size and needs parsing for numeric use. Each entry carries eleven read-only Strings and
 * one mutable checked flag.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RobotListBean {
    private List<PrListDTO> prList;
    private String prListCount;
    private int retCode;
    private String retMessage;
    /**
     * Kept as text and not interpreted here; any decision based on it is made by the reader
     * comparing the string.
     */
    private String transferPerm;

    public List<PrListDTO> getPrList() {
        return prList;
    }

    public String getPrListCount() {
        return prListCount;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getTransferPerm() {
        return transferPerm;
    }

    public static class PrListDTO {
        private String createTimeStr;
        /**
         * Status comes as both a raw value and a display name, as model does with modelText. This
         * class does not keep either pair consistent, so each field is returned exactly as filled.
         */
        private String distributeStatus;
        private String distributeStatusName;
        private String id;
        private String merchantName;
        private String model;
        private String modelText;
        private String nikename;
        private String remark;
        private String robotNumber;
        private String storeName;
        /**
         * Starts false and is the only entry field with a setter, so marking entries changes none
         * of the received data.
         */
        private boolean checked;

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getDistributeStatus() {
            return distributeStatus;
        }

        public String getDistributeStatusName() {
            return distributeStatusName;
        }

        public String getId() {
            return id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getModel() {
            return model;
        }

        public String getModelText() {
            return modelText;
        }

        public String getNikename() {
            return nikename;
        }

        public String getRemark() {
            return remark;
        }

        public String getRobotNumber() {
            return robotNumber;
        }

        public String getStoreName() {
            return storeName;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
