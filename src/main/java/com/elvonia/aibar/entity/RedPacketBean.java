/*
 * Read-only result holding a list of reward entries with a return code and a message. Entry fields
 * use snake_case names except storeId, and every entry field is a String, including price,
 * quantity, status and both times.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class RedPacketBean {
    private int retCode;
    private String retMessage;
    private List<RewardlistBean> rewardlist;

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public List<RewardlistBean> getRewardlist() {
        return rewardlist;
    }

    /**
     * Because receive_price and quantity are text, totals across entries need parsing, and a null
     * or non-numeric value will make standard number parsing throw.
     */
    public static class RewardlistBean {
        private String agent_name;
        private String equipment_id;
        private String id;
        private String quantity;
        private String receive_price;
        /**
         * Held as text, so branching on the status is a string comparison.
         */
        private String receive_status;
        private String receive_time;
        private String remark;
        private String replace_time;
        private String storeId;

        public String getAgent_name() {
            return agent_name;
        }

        public String getEquipment_id() {
            return equipment_id;
        }

        public String getId() {
            return id;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getReceive_price() {
            return receive_price;
        }

        public String getReceive_status() {
            return receive_status;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getReplace_time() {
            return replace_time;
        }

        public String getStoreId() {
            return storeId;
        }
    }
}
