/*
 * Groups equipment details in EquipBean, a plan in PlanBean, a list of per-door commodity lines in
 * DetaillistBean, and a result code and message. The outer class and all three nested types
 * implement Serializable, so the whole object can be serialized as long as the held list is itself
 * serializable. Only the result code and message have setters, so the status can be overwritten
 * while the detail parts stay read-only.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceActivationBean implements Serializable {
    /**
     * Null unless filled; getDetaillist returns this reference itself, not a copy.
     */
    private List<DetaillistBean> detaillist;
    private EquipBean equip;
    private PlanBean plan;
    private int retCode;
    private String retMessage;

    public List<DetaillistBean> getDetaillist() {
        return detaillist;
    }

    public EquipBean getEquip() {
        return equip;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public int getRetCode() {
        return retCode;
    }

    /**
     * One of only two setters in the class; together with setRetMessage it lets the status be
     * replaced after the object exists.
     */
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
     * Field names use underscores, unlike the camelCase in EquipBean, and the getters keep that
     * form, for example getDoor_number.
     */
    public static class DetaillistBean implements Serializable {
        private String commodity_name;
        private String door_number;
        /**
         * Quantity and door number are strings and must be parsed before counting, for example "3"
         * to 3.
         */
        private String quantity;
        private String commodity_id;

        public String getCommodity_name() {
            return commodity_name;
        }

        public String getDoor_number() {
            return door_number;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getCommodity_id() {
            return commodity_id;
        }
    }

    public static class EquipBean implements Serializable {
        private String boardType;
        private String category;
        private String checkey;
        private String equipmentNumber;
        private String location;
        private String mac;
        private String modelId;

        public String getBoardType() {
            return boardType;
        }

        public String getCategory() {
            return category;
        }

        public String getCheckey() {
            return checkey;
        }

        public String getEquipmentNumber() {
            return equipmentNumber;
        }

        public String getLocation() {
            return location;
        }

        public String getMac() {
            return mac;
        }

        public String getModelId() {
            return modelId;
        }
    }

    /**
     * Holds plan details without an id, so this object alone cannot match a plan back by id.
     */
    public static class PlanBean implements Serializable {
        private String flag;
        private String modelname;
        private String name;

        public String getFlag() {
            return flag;
        }

        public String getModelname() {
            return modelname;
        }

        public String getName() {
            return name;
        }
    }
}
