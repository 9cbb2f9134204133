/*
 * Answer pairing one PlanBean header with planlist, a list of PlanlistBean rows, plus retCode and
 * retMessage. Only PlanlistBean is Serializable, so single rows can go into a Bundle or Intent
 * extra on their own, while the header and the outer answer cannot.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;
import java.util.List;

public class SchemeDetailsBean {
    private PlanBean plan;
    private List<PlanlistBean> planlist;
    private int retCode;
    private String retMessage;

    public PlanBean getPlan() {
        return plan;
    }

    public List<PlanlistBean> getPlanlist() {
        return planlist;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * removing members changes it, and older serialized rows then cannot be read back.
     */
    public static class PlanlistBean implements Serializable {
        private String commodity_id;
        private String commodity_name;
        private String door_number;
        private String id;
        /**
         * quantity and door_number are Strings, so they must be parsed before summing or
         * comparing.
         */
        private String quantity;

        public String getCommodity_id() {
            return commodity_id;
        }

        /**
         * commodity_id and commodity_name are the only writable fields. They let a row's commodity
         * be replaced in place while id, door_number and quantity keep the values they were given.
         */
        public void setCommodity_id(String commodity_id) {
            this.commodity_id = commodity_id;
        }

        public String getCommodity_name() {
            return commodity_name;
        }

        public void setCommodity_name(String commodity_name) {
            this.commodity_name = commodity_name;
        }

        public String getDoor_number() {
            return door_number;
        }

        public String getId() {
            return id;
        }

        public String getQuantity() {
            return quantity;
        }
    }

    public static class PlanBean {
        private String describe;
        private String door_number;
        private String equip_model;
        /**
         * max_door_quantity is text rather than a number, so it needs parsing before any limit
         * check against quantities.
         */
        private String max_door_quantity;
        private String modelname;
        private String name;

        public String getDescribe() {
            return describe;
        }

        public String getDoor_number() {
            return door_number;
        }

        public String getEquip_model() {
            return equip_model;
        }

        public String getMax_door_quantity() {
            return max_door_quantity;
        }

        public String getModelname() {
            return modelname;
        }

        public String getName() {
            return name;
        }
    }
}
