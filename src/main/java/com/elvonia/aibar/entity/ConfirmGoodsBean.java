/*
 * Holds a result code, a message and a list of PlanlistBean entries, each a read-only set of flag,
 * id, model name, name and plan id strings.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class ConfirmGoodsBean {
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

    public static class PlanlistBean {
        /**
         * The flag is text, so tests on it compare strings rather than booleans.
         */
        private String flag;
        private String id;
        private String modelname;
        private String name;
        /**
         * plan_id is distinct from id; each entry carries both, and nothing here relates the two.
         */
        private String plan_id;

        public String getFlag() {
            return flag;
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

        public String getPlan_id() {
            return plan_id;
        }
    }
}
