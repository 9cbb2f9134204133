package com.elvonia.aibar.entity;

import java.util.List;

public class RwarningStoreListBeans {
    private String outStockRate;
    private String pid;
    private List<PmsAgentStoreInfoListBean> pmsAgentStoreInfoList;
    private int retCode;
    private String retMessage;
    private String selectStockOutCommodity;
    private String stockOutEquipmentCount;

    public String getOutStockRate() {
        return outStockRate;
    }

    public String getPid() {
        return pid;
    }

    public List<PmsAgentStoreInfoListBean> getPmsAgentStoreInfoList() {
        return pmsAgentStoreInfoList;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public String getSelectStockOutCommodity() {
        return selectStockOutCommodity;
    }

    public String getStockOutEquipmentCount() {
        return stockOutEquipmentCount;
    }

    public static class PmsAgentStoreInfoListBean {
        private String address;
        private String headPortrait;
        private String storeId;
        private String storeName;

        public String getAddress() {
            return address;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
