/*
 * Wraps a list of plan entries with a return code and a message. The outer class has getters only,
 * so a fresh instance yields a null list and code 0.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class PlatformSchemeBean {
    private List<PlanlistBean> planlist;
    private int retCode;
    private String retMessage;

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
     * Plan entry whose four String fields are read-only, while checked and show are mutable flags
     * that start false. Because these flags are the only state a caller can change, code working
     * with a list of entries can mark them without altering the received fields.
     */
    public static class PlanlistBean {
        private String equip_model;
        private String id;
        private String modelname;
        private String name;
        private boolean checked;
        private boolean show;

        public String getEquip_model() {
            return equip_model;
        }

        public String getId() {
            return id;
        }

        public String getModelname() {
            return modelname;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
